/*
 * Supplies the fixed "5" text to bG.a. CategoryComposables wraps this object as fiveLambda.
 */
package com.selrerex.admin.ui.category

import androidx.c.d.bG
import androidx.c.e.k

internal object FiveLabelLambda : Function2<k, Int, Unit> {
  override fun invoke(
    composer: k,
    changed: Int
  ) {
    // Only a masked value of exactly 2 consults composer.c(). changed 3 masks to 3 and goes
    // straight to bG.a.
    if ((changed and 0xB != 2 || !composer.c())) {
      bG.a(
          "5", null, 0, 0, null, null, null, 0, null, null,
          0, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE
      )
    } else {
      composer.m()
    }
  }
}
