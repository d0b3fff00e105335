/*
 * Supplies the "Cancel" label to bG.a as a shared Function3, and the scope parameter is never
 * read.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal object CancelButtonContent : Function3<`as`, k, Int, Unit> {
  public override fun invoke(
    scope: `as`,
    composer: k,
    changed: Int
  ) {
    // changed = 16 with composer.c() true skips the label.
    if (changed and 0x51 == 16 && composer.c()) {
      composer.m()
    } else {
      bG.a("Cancel", null, 0L, 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 131070)
    }
  }
}
