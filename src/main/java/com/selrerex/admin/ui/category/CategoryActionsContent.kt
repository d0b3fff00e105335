/*
 * Builds the category screen's three action buttons from flags and shared holders passed in at
 * construction. The toggle writes the editing holder that AddCategoryButtonLabel reads. The menu
 * builder button navigates using the view model's restaurant id. The upload button only posts a
 * snackbar message, and every message goes through snackbarState on the given scope.
 */
package com.selrerex.admin.ui.category

import androidx.c.b.c.`as`
import androidx.c.d.bp
import androidx.c.d.i
import androidx.c.e.ac
import androidx.c.e.d.c
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.l
import androidx.f.h
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Add-category toggle, menu builder and PDF upload buttons, equally weighted in a row. */
internal class CategoryActionsContent(
    private val isOffline: Boolean,
    private val isAtLimit: Boolean,
    private val scope: CoroutineScope,
    private val snackbarState: bp,
    private val editing: ac<Boolean>,
    private val navController: h,
    private val model: CategoryViewModel,
) : (androidx.c.b.b.a, k, Int) -> Unit {

    override fun invoke(boxScope: androidx.c.b.b.a, composer: k, changed: Int) {
        var modifier = changed
        // When the low bits of changed are zero, the box scope's state is folded in: 0b0100 if
        // composer.b(boxScope) is true, else 0b0010.
        if (changed and 0b1110 == 0) {
            modifier = modifier or if (composer.b(boxScope)) 0b0100 else 0b0010
        }
        // For example, modifier 0b0100 masks to 0 and modifier 0b0010 masks to 0b0010. Both differ
        // from 0b00010010, so the buttons are built.
        if (modifier and 0b01011011 != 0b00010010 || !composer.c()) {
            val function0 = { handleCancelClick(isAtLimit, scope, isOffline, snackbarState, editing) }
            val toggleModifier = `as`.a(boxScope as `as`, l.b, 1f, false, 2, null)
            // Greyed-out colors while offline or at the category limit
            val toggleColors = if (!isOffline && !isAtLimit) {
                // Each color branch sits between composer.b with its own key and composer.h, so
                // keep that pair together when editing either branch.
                composer.b(-793636833)
                val colors = i.a.d(composer, i.b)
                composer.h()
                colors
            } else {
                composer.b(-793638790)
                val colors = i.a.a(j.d(), 0L, 0L, 0L, composer, 6 or (i.b shl 12), 14)
                composer.h()
                colors
            }
            androidx.c.d.k.a(
                function0, toggleModifier, false, null, toggleColors, null, null, null, null,
                c.a(-852878404, true, AddCategoryButtonLabel(editing), composer, 54),
                composer, 805306368, 492
            )

            // The route carries model.restaurantId as read at click time, not as it was when the
            // row was built.
            val menuBuilderClick = { openRestaurantScreen(navController, model) }
            val menuBuilderModifier = `as`.a(boxScope as `as`, l.b, 1f, false, 2, null)
            androidx.c.d.k.b(
                menuBuilderClick, menuBuilderModifier, false, null, null, null, null, null, null,
                MenuComposables.templateAction, composer, 805306368, 508
            )

            val uploadClick = { showUploadNotice(scope, snackbarState) }
            val uploadModifier = `as`.a(boxScope as `as`, l.b, 1f, false, 2, null)
            androidx.c.d.k.b(
                uploadClick, uploadModifier, false, null, null, null, null, null, null,
                MenuComposables.uploadPdfAction, composer, 805306368, 508
            )
        } else {
            composer.m()
        }
    }

    private fun showUploadNotice(scope: CoroutineScope, snackbarState: bp) {
        // launch returns at once, so the click handler does not wait on the snackbar call.
        scope.launch {
            snackbarState.a("Upload PDF coming next!")
        }
    }

    private fun handleCancelClick(
        isAtLimit: Boolean,
        scope: CoroutineScope,
        isOffline: Boolean,
        snackbarState: bp,
        editing: ac<Boolean>,
    ) {
        // The limit check comes first. When isAtLimit and isOffline are both true, only the limit
        // message is posted and the editing flag stays unchanged.
        if (isAtLimit) {
            scope.launch { snackbarState.a("Category limit reached.") }
        } else if (isOffline) {
            scope.launch { snackbarState.a("Connect to internet to add categories.") }
        } else {
            // Writes the negation of the current flag, so true becomes false and the label returns
            // to "Add Category".
            CategoryScreen.writeAvailable(editing, (!CategoryScreen.isAvailable(editing)))
        }
    }

    private fun openRestaurantScreen(navController: h, model: CategoryViewModel) {
        navController.a(Route.MenuBuilderRoute.withRestaurantId(model.restaurantId))
    }
}
