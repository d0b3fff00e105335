/*
 * Acts as a two-argument function of a composer and a change mask. It emits a bar showing
 * inventoryTitle with a backButtonIcon button wired to the handler's e(). The mask test may end
 * the call early; otherwise a null handler emits nothing.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.ak
import androidx.c.e.k
import androidx.f.h

/**
 * Top app bar with a dismiss icon button, shown only when a handler is present.
 */
internal class ConditionalDismissContent(
    private val handler: h?
) : Function2<k?, Int, Unit> {
    override fun invoke(composer: k?, changed: Int) {
        // For changed = 2 the mask yields 2, and if composer.c() is true the method returns after
        // composer.m(); changed = 3 yields 3 and goes on.
        if ((changed and 0xB) == 2 && composer!!.c()) {
            composer.m()
            return
        }

        if (handler != null) {
            // TopAppBar with dismiss button
            androidx.c.d.d.a(
                InventoryComposables.inventoryTitle,
                null,
                androidx.c.e.d.c.a(
                    -627816652,
                    true,
                    { iconComposer: k, iconChanged: Int ->
                        if ((iconChanged and 0xB) == 2 && iconComposer.c()) {
                            iconComposer.m()
                        } else {
                            // handler is a private val already checked non-null, so the click
                            // lambda captures it without another check.
                            ak.a(
                                { onDismiss(handler) },
                                null,
                                false,
                                null,
                                null,
                                InventoryComposables.backButtonIcon,
                                iconComposer,
                                196608,
                                30
                            )
                        }
                    },
                    composer,
                    54
                ),
                null,
                0f,
                null,
                null,
                null,
                composer,
                390,
                250
            )
        }
    }

    private fun onDismiss(handler: h) {
        handler.e()
    }
}
