/*
 * Builds a logout menu entry. invoke passes logoutMenuText and a click lambda to bk.a. On click,
 * the lambda sets the showLogout flag to false through setExpandFlag and then calls
 * viewModel.logout().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class LogoutButtonContent(
    private val viewModel: ChefViewModel,
    private val showLogout: ac<Boolean>
) : (s, k, Int) -> Unit {
    private fun logoutAndReset(model: ChefViewModel, flag: ac<Boolean>) {
        // The flag is set to false before logout() runs, so it is already false even if logout
        // throws.
        setExpandFlag(flag, false)
        model.logout()
    }

    override fun invoke(scope: s, composer: k, changed: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6 of changed. Only 0x10 in those bits, together with
        // composer.c() being true, skips building the entry.
        if ((changed and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            val text = OrdersComposableSingletons.logoutMenuText()
            val model = viewModel
            val flag = showLogout
            bk.a(text, { logoutAndReset(model, flag) }, null, null, null, false, null, null, null, composer, 6, 508)
        }
    }
}
