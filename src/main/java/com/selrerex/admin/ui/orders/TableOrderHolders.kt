/*
 * Wraps fixed labels, icons and composable bodies in objects of the function types the table order
 * screen's pieces invoke: with a Composer and a changed mask, plus a receiver for button content.
 * The private helpers cast Compose lambdas to those types, which the file-wide unchecked-cast
 * suppression covers. The class holders instead run their body through runComposable on the
 * composer they receive.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import shim.runComposable

// State setters and composable-lambda holders of the table order screen, as its compiled pieces
// (TableOrderScreenContent, CategoryTabsContent, CartItemRowContent) call them.

internal fun resetTabIndex(state: MutableIntState, index: Int) {
    // Writes the shared tab index; readers of the state pick up the new tab on recomposition.
    state.intValue = index
}

/** The submit button's label: OrderSubmitLabel (spinner while saving). */
internal class OrderSubmitContent(private val uiState: TableOrderUiState) : (`as`, Composer, Int) -> Unit {
    /**
     * Receives a scope and a changed mask but uses neither; the label is composed from the uiState
     * captured at construction, so new state needs a new holder.
     */
    override fun invoke(scope: `as`, composer: Composer, changed: Int) {
        composer.runComposable { OrderSubmitLabel(uiState) }
    }
}

/**
 * Unchecked cast with nothing verified: content of another shape fails only when the result is
 * invoked.
 */
private fun <T> compiled(content: Any): T = content as T

/**
 * For button content that runs with a row receiver, which the returned type names as `as`.
 */
private fun rowLabel(content: @Composable RowScope.() -> Unit): (`as`, Composer, Int) -> Unit = compiled(content)

private fun label(content: @Composable () -> Unit): (Composer, Int) -> Unit = compiled(content)

internal object TableOrderButtonContents {
    // Built once when the object is first used; each getter returns that same instance.
    private val splitBill = rowLabel { Text("Split Bill", fontWeight = FontWeight.SemiBold) }
    private val settleBill = rowLabel { Text("Settle Bill Now") }
    private val updateOrder = rowLabel { Text("Update Order") }

    fun firstActionContent(): (`as`, Composer, Int) -> Unit = splitBill

    fun secondActionContent(): (`as`, Composer, Int) -> Unit = settleBill

    fun disabledContent(): (`as`, Composer, Int) -> Unit = updateOrder
}

/**
 * Created once when the file's values are first initialised and shared by every cart row's
 * buttons.
 */
private val removeIcon = label { Icon(Icons.Default.Remove, contentDescription = "Decrease") }
private val addIcon = label { Icon(Icons.Default.Add, contentDescription = "Increase") }

internal fun OrderComposables.removeButtonIcon(): (Composer, Int) -> Unit = removeIcon

internal fun OrderComposables.addButtonIcon(): (Composer, Int) -> Unit = addIcon

/** A menu grid card's click: the item goes into the table's cart. */
internal fun MenuItemClickAction(viewModel: TableOrderViewModel, menuItem: MenuItemEntity): () -> Unit =
    addToCartAction(viewModel, menuItem)

/** A menu grid card's body: MenuItemCardBody (image, favourite toggle, name and price). */
internal class MenuItemCard(private val menuItem: MenuItemEntity, private val viewModel: CategoryViewModel) :
    (androidx.c.b.c.s, Composer, Int) -> Unit {
    // The scope and changed mask go unused; each call composes the card body for the captured item
    // and view model.
    override fun invoke(scope: androidx.c.b.c.s, composer: Composer, changed: Int) {
        composer.runComposable { MenuItemCardBody(menuItem, viewModel) }
    }
}
