/*
 * Supplies the fixed "Category" text to bG.a. CategoryComposables wraps this object as
 * categoryLambda.
 */
package com.selrerex.admin.ui.category

import androidx.c.d.bG
import androidx.c.e.k

internal object CategoryLabelLambda : Function2<k, Int, Unit> {
  override fun invoke(
    composer: k,
    changed: Int
  ) {
    // With changed 0 the masked value is 0, not 2, so the || short-circuits and bG.a runs without
    // consulting composer.c().
    if ((changed and 0xB != 2 || !composer.c())) {
      bG.a(
          "Category", null, 0, 0, null, null, null, 0, null,
          null, 0, 0, false, 0, 0, null, null, composer,
          6, 0, 0x1FFFE
      )
    } else {
      composer.m()
    }
  }
}
