/*
 * Builds two buttons and a dropdown: the first button calls viewModel.refreshOrders(), the second
 * calls setMenuExpanded(loadingFlag, true), and bk.a receives the value of
 * isMenuExpanded(loadingFlag), a close callback that calls setMenuExpanded(loadingFlag, false),
 * and content built from OrdersMenuItemsLambda. The single loadingFlag holder is read and written
 * by all three steps, so it carries the menu's expanded value from one pass to the next. The two
 * menu callbacks are fetched with composer.r() and only created when that returns the same object
 * as k.a.a().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.ak
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class OrdersContentLambda(
    private val viewModel: ChefViewModel,
    private val loadingFlag: ac<Boolean>
) : Function3<`as`, k, Int, Unit> {

    override fun invoke(
        rowScope: `as`,
        composer: k,
        changed: Int
    ) {
        // Only when changed masks to 0x10 under 0x51 does composer.c() get to route to
        // composer.m(); for example changed 0x11 masks to 0x11 and always builds the row.
        if ((changed and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            val vm = viewModel
            // The refresh lambda is created anew on every pass instead of being cached like the
            // two menu callbacks below.
            ak.a(
                { vm.refreshOrders() },
                null,
                false,
                null,
                null,
                OrderComposables.getRefreshOrdersButton(),
                composer,
                0x30000,
                0x1e
            )
            // The menu callbacks are stored in the composition so they keep their identity across recompositions.
            composer.b(1448648751)
            val openFlag = loadingFlag
            val cachedOpen = composer.r()
            val openMenu = (if (cachedOpen === k.a.a()) {
                val created: () -> Unit = { setMenuExpanded(openFlag, true) }
                composer.a(created as Any)
                created
            } else {
                cachedOpen
            }) as Function0<Unit>
            composer.h()
            ak.a(
                openMenu,
                null,
                false,
                null,
                null,
                OrderComposables.getMoreButton(),
                composer,
                0x30006,
                0x1e
            )
            val expanded = isMenuExpanded(loadingFlag)
            // This block uses key 1448654864, distinct from the 1448648751 of the open-menu block,
            // and is likewise closed by composer.h() once closeMenu is resolved.
            composer.b(1448654864)
            val closeFlag = loadingFlag
            val cachedClose = composer.r()
            val closeMenu = (if (cachedClose === k.a.a()) {
                val created: () -> Unit = { setMenuExpanded(closeFlag, false) }
                composer.a(created as Any)
                created
            } else {
                cachedClose
            }) as Function0<Unit>
            composer.h()
            // OrdersMenuItemsLambda is given the same viewModel and loadingFlag as this row, and
            // expanded is read after openMenu is resolved and before closeMenu.
            bk.a(
                expanded,
                closeMenu,
                null,
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                null,
                androidx.c.e.d.c.a(
                    -1111325803,
                    true,
                    OrdersMenuItemsLambda(viewModel, loadingFlag),
                    composer,
                    54
                ) as Function3<Any?, k, Int, Unit>,
                composer,
                48,
                48,
                2044
            )
        }
    }
}
