/*
 * Fills androidx.c.d.d.a with two pieces of content: RestaurantTitleText built from the uiState
 * holder, and OrdersContentLambda built from viewModel and loadingFlag, each wrapped by
 * androidx.c.e.d.c.a under its own fixed key, -1299296325 and 429032624.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class OrdersDialogLambda(
    private val uiState: aW<ChefUiState>,
    private val viewModel: ChefViewModel,
    private val loadingFlag: ac<Boolean>
) : Function2<k, Int, Unit> {

    override fun invoke(
        composer: k,
        changed: Int
    ) {
        // When changed masks to 0x2 under 0xb, composer.c() decides whether composer.m() runs
        // instead of the call below; for example changed 0x3 masks to 0x3 and always takes the
        // else branch.
        if ((changed and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            androidx.c.d.d.a(
                androidx.c.e.d.c.a(
                    -1299296325,
                    true,
                    RestaurantTitleText(uiState),
                    composer,
                    54
                ) as Function2<k, Int, Unit>,
                null,
                null,
                androidx.c.e.d.c.a(
                    429032624,
                    true,
                    OrdersContentLambda(viewModel, loadingFlag),
                    composer,
                    54
                ) as Function3<`as`, k, Int, Unit>,
                0.0f,
                null,
                null,
                null,
                composer,
                0xc06,
                0xf6
            )
        }
    }
}
