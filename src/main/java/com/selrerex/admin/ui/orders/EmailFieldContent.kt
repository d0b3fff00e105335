/*
 * Supplies "Email Address" to bG.a, and re-runs whenever (changed and 0x0b) is not 2 or
 * composer.c() returns false.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

internal object EmailFieldContent : Function2<k, Int, Unit> {
  public override fun invoke(composer: k, changed: Int) {
    if (changed and 0x0b != 2 || !composer.c()) {
      bG.a("Email Address", null, 0L, 0L, null,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, composer, 6, 0, 131070)
    } else {
      composer.m()
    }
  }
}
