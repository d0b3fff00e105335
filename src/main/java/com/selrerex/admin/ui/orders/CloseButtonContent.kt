/*
 * Mirrors BackIconContent but passes j.a(a_2.a()) and "Close" to al.a; with changed = 2, only
 * composer.c() decides.
 */
package com.selrerex.admin.ui.orders

import androidx.c.c.a.a_2
import androidx.c.c.a.b.j
import androidx.c.d.al
import androidx.c.e.k

internal object CloseButtonContent : Function2<k, Int, Unit> {
  public override fun invoke(composer: k, changed: Int) {
    if (changed and 0x0b != 2 || !composer.c()) {
      al.a(j.a(a_2.a()), "Close", null, 0L, composer,
          48, 12)
    } else {
      composer.m()
    }
  }
}
