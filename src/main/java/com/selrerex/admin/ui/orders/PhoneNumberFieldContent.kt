/*
 * Passes "Phone Number" to bG.a with the same arguments as EmailFieldContent and
 * FullNameFieldContent, so the three differ only in their string.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

internal object PhoneNumberFieldContent : Function2<k, Int, Unit> {
  public override fun invoke(composer: k, changed: Int) {
    if (changed and 0x0b != 2 || !composer.c()) {
      bG.a("Phone Number", null, 0L, 0L, null,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, composer, 6, 0, 131070)
    } else {
      composer.m()
    }
  }
}
