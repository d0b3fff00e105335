/*
 * Passes c.a(a_2.a()) and "Back" to al.a, unless the mask test and composer.c() both send it to
 * composer.m() instead.
 */
package com.selrerex.admin.ui.orders

import androidx.c.c.a.a_2
import androidx.c.c.a.b.c
import androidx.c.d.al
import androidx.c.e.k

internal object BackIconContent : Function2<k, Int, Unit> {
  public override fun invoke(composer: k, changed: Int) {
    if (changed and 0x0b != 2 || !composer.c()) {
      al.a(c.a(a_2.a()), "Back", null, 0L, composer,
          48, 12)
    } else {
      composer.m()
    }
  }
}
