/*
 * Assembles the counter point of sale. CounterScreen wires the counter and category view models
 * into MenuScreenContent and draws the add-category and printer dialogs on top, driven by a
 * remembered flag and by the counter state's showPrinterDialog. TabletLayout and MobileLayout both
 * delegate to CounterLayout and differ only in whether the live-orders column is requested;
 * CounterLayout owns the selected category and the checkout flag. The objects and callable classes
 * wrap composables as plain functions that take a Composer and run through runComposable, so they
 * can be passed where lambda types are expected.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.category.MenuComposables
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.CounterUiState
import com.selrerex.admin.ui.viewmodels.CounterViewModel
import org.koin.compose.koinInject
import shim.composableWithReceiver
import shim.runComposable

/**
 * The Counter tab: the takeaway point of sale. Categories, menu grid and carts come from
 * MenuScreenContent; the "add category" popup it raises is shown here.
 */
@Composable
fun CounterScreen(navController: NavController, restaurant: Restaurant, categoryViewModel: CategoryViewModel) {
    // The counter view model comes from Koin, while the category model is passed in by the caller.
    val counterViewModel = koinInject<CounterViewModel>()
    val categoryState = categoryViewModel.uiState.collectAsState()
    val uiState = counterViewModel.uiState.collectAsState()
    // Null until the first keystroke. The text is not reset after saving, so reopening the popup
    // shows the last name typed.
    val categoryText = remember { mutableStateOf<String?>(null) }
    val isCategoryPopupVisible = remember { mutableStateOf(false) }

    MenuScreenContent(
        hostNavigator = navController,
        restaurant = restaurant,
        counterModel = counterViewModel,
        categoryModel = categoryViewModel,
        categoryState = categoryState,
        uiState = uiState,
        categoryText = categoryText,
        isCategoryPopupVisible = isCategoryPopupVisible,
    )
    // Drawn after MenuScreenContent, so it sits above it. It stays up until confirm or dismiss
    // sets the flag to false.
    if (isCategoryPopupVisible.value) {
        AddCategoryDialog(categoryText, isCategoryPopupVisible, categoryViewModel)
    }
    // Shown whenever the counter state asks for it; the dialog itself clears the flag through
    // setShowPrinterDialog(false).
    if (uiState.value.showPrinterDialog) {
        CounterPrinterDialog(counterViewModel)
    }
}

/** The Counter screen's members its compiled body calls. */
object CounterScreen {
    /** The category picked in the category column (0 = all, 1 = favourites, 2.. = categories). */
    fun selectedCategoryIndex(state: MutableIntState): Int = state.intValue

    /** The bar between two panes; dragging it hands the horizontal drag amount to [onDrag]. */
    fun DragHandle(onDrag: (Float) -> Unit, composer: Composer, changed: Int) = composer.runComposable {
        // An 8 dp wide, full-height strip. The drag amount arrives as a delta per event, so a
        // caller that resizes panes must add up the deltas itself.
        Box(
            Modifier.fillMaxHeight().width(8.dp).draggable(rememberDraggableState(onDrag), Orientation.Horizontal)
        ) {
            VerticalDivider(Modifier.align(Alignment.Center))
        }
    }
}

/** The live-orders column of the wide counter: the Orders board without its top bar. */
object PreviewPanel {
    /**
     * The caller must pass a NavHostController, because the cast throws ClassCastException for any
     * other NavController.
     */
    fun Content(navController: NavController, restaurantId: String, showTopBar: Boolean, composer: Composer, changed: Int, default: Int) =
        composer.runComposable { OrdersScreen(navController as NavHostController, restaurantId, showTopBar) }
}

/** One entry of the category column, as a lazy-list item. */
internal class CategoryChip(
    private val selectedIndex: Int,
    private val state: CategoryUiState,
    private val selectedCategoryState: MutableIntState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Calls the four-argument CategoryChip composable, not this class. It passes the item's index
     * along with the selected index fixed when this holder was built.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composer.runComposable { CategoryChip(index, selectedIndex, state, selectedCategoryState) }
}

/** The cart tabs above the ticket. */
internal class CartTabs(
    private val state: CounterUiState,
    private val selectedIndex: Int,
    private val viewModel: CounterViewModel,
) : (Composer, Int) -> Unit {
    /**
     * selectedIndex is fixed when the holder is built, so a different selection needs a new
     * CartTabs.
     */
    override fun invoke(composer: Composer, changed: Int) =
        composer.runComposable { CartSelector(state, selectedIndex, viewModel) }
}

/** The counter at tablet widths; [isVisibleSide] adds the live-orders column. */
@Composable
fun TabletLayout(
    hostNavigator: NavController,
    restaurant: Restaurant,
    categoryState: CategoryUiState,
    uiState: CounterUiState,
    counterModel: CounterViewModel,
    isVisibleSide: Boolean,
    categoryModel: CategoryViewModel,
    addNewCategory: () -> Unit,
) = CounterLayout(hostNavigator, restaurant, categoryState, uiState, counterModel, isVisibleSide, categoryModel, addNewCategory)

/** The counter at phone widths: no live-orders column. */
@Composable
fun MobileLayout(
    hostNavigator: NavController,
    restaurant: Restaurant,
    categoryState: CategoryUiState,
    uiState: CounterUiState,
    counterModel: CounterViewModel,
    categoryModel: CategoryViewModel,
    addNewCategory: () -> Unit,
) = CounterLayout(hostNavigator, restaurant, categoryState, uiState, counterModel, false, categoryModel, addNewCategory)

/**
 * The shared body for both widths: an Add Category button above a weighted box that fills the rest
 * of the column with CounterScreenContent.
 */
@Composable
private fun CounterLayout(
    hostNavigator: NavController,
    restaurant: Restaurant,
    categoryState: CategoryUiState,
    uiState: CounterUiState,
    counterModel: CounterViewModel,
    isVisibleSide: Boolean,
    categoryModel: CategoryViewModel,
    addNewCategory: () -> Unit,
) {
    // Starts at 0, which selectedCategoryIndex documents as the "all" entry.
    val selectedCategory = remember { mutableIntStateOf(0) }
    // Set by the checkout callback handed to CounterScreenContent, and cleared by the dialog's
    // dismiss callback.
    var showCheckout by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = addNewCategory) { Text("Add Category") }
        val content = CounterScreenContent(
            isVisibleSide, categoryState, selectedCategory, counterModel, categoryModel, uiState,
            { showCheckout = true }, hostNavigator, restaurant
        )
        // weight(1f) gives the box all the height left under the button. The wrapper turns the
        // content holder into a lambda with BoxWithConstraintsScope as its receiver.
        BoxWithConstraints(Modifier.weight(1f), content = composableWithReceiver<BoxWithConstraintsScope>(content))
    }
    // Drawn after the column, so it appears on top. Success and cancel both close it through the
    // same callback.
    if (showCheckout) {
        CounterCheckoutDialog(restaurant, counterModel) { showCheckout = false }
    }
}

/**
 * Raised from MenuScreenContent through isCategoryPopupVisible.
 */
@Composable
private fun AddCategoryDialog(
    categoryText: MutableState<String?>,
    isVisible: MutableState<Boolean>,
    categoryViewModel: CategoryViewModel,
) {
    // Save is enabled only for non-blank text, which is what makes the !! on confirm hold. The
    // name is trimmed, so "  Drinks " is saved as "Drinks". Both buttons and a dismissal from
    // outside close the popup.
    AlertDialog(
        onDismissRequest = { isVisible.value = false },
        title = MenuComposables.newCategoryNameTitle,
        text = {
            OutlinedTextField(
                value = categoryText.value ?: "",
                onValueChange = { categoryText.value = it },
                label = MenuComposables.categoryNameLabel,
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(
                onClick = {
                    categoryViewModel.addCategory(categoryText.value!!.trim())
                    isVisible.value = false
                },
                enabled = !categoryText.value.isNullOrBlank(),
                content = MenuComposables.saveCategoryAction,
            )
        },
        dismissButton = { TextButton(onClick = { isVisible.value = false }, content = MenuComposables.cancelItemAction) },
    )
}
