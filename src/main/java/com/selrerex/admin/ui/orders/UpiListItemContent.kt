/*
 * Draws the entry at index of items by handing that UpiId to UpiIdCard together with three new
 * callback objects bound to viewModel, upiId and that entry.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.viewmodels.UpiViewModel

class UpiListItemContent(
    private val items: List<Any?>,
    private val viewModel: UpiViewModel,
    private val upiId: String
) : Function4<androidx.c.b.d.c, Int, androidx.c.e.k, Int, Unit> {
    override fun invoke(
        lazyItem: androidx.c.b.d.c,
        index: Int,
        composer: androidx.c.e.k,
        changed: Int
    ) {
        var dirty = changed

        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.b(lazyItem)) 0x4 else 0x2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 0x20 else 0x10
        }
        // With changed = 0 and both composer checks false, dirty = 0x12, and 0x12 and 0x93 is
        // 0x12, not 0x92, so the card is drawn; skipping also needs bit 0x80 set in changed.
        if ((dirty and 0x93) == 0x92 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
            }
            // index must lie within items and the element must be a UpiId, or this line throws.
            val upi = items[index] as UpiId
            composer.b(371197851)
            com.selrerex.admin.ui.orders.UpiIdCard(
                upi,
                com.selrerex.admin.ui.orders.SetUpiActiveAction(viewModel, upiId, upi),
                com.selrerex.admin.ui.orders.ToggleUpiBusinessAction(viewModel, upiId, upi),
                com.selrerex.admin.ui.orders.DeleteUpiAction(viewModel, upi),
                composer,
                0xe and ((0xe and dirty) shr 0x3)
            )
            composer.h()
            if (androidx.c.e.m.a()) {
            }
        }
    }
}
