/*
 * Passes the fixed text "+91 ", trailing space included, and j.f() to bG.a; the prefix is
 * hard-coded and never derived from input.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j

internal object CountryCodePrefixContent : Function2<k, Int, Unit> {
  public override fun invoke(composer: k, changed: Int) {
    if (changed and 0x0b != 2 || !composer.c()) {
      bG.a("+91 ", null, j.f(), 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, composer, 390, 0, 131066)
    } else {
      composer.m()
    }
  }
}
