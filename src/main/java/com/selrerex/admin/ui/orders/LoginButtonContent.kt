/*
 * Supplies the "Login" label to bG.a with the same trailing arguments as CancelButtonContent, so
 * the two differ only in text.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal object LoginButtonContent : Function3<`as`, k, Int, Unit> {
  public override fun invoke(
    scope: `as`,
    composer: k,
    changed: Int
  ) {
    if (changed and 0x51 == 16 && composer.c()) {
      composer.m()
    } else {
      bG.a("Login", null, 0L, 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 131070)
    }
  }
}
