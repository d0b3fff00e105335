/*
 * Supplies the fixed "Delete" text to bG.a in a three-argument call with an `as` scope.
 * CategoryComposables wraps it as deleteLambda.
 */
package com.selrerex.admin.ui.category

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal object DeleteLabelLambda : Function3<`as`, k, Int, Unit> {
  override fun invoke(
    scope: `as`,
    composer: k,
    changed: Int
  ) {
    // changed 80 masks to 80, not 16, so bG.a runs. changed 16 masks to 16, and then a true
    // composer.c() picks composer.m().
    if ((changed and 0x51 != 16 || !composer.c())) {
      bG.a(
          "Delete", null, 0, 0, null, null, null, 0, null,
          null, 0, 0, false, 0, 0, null, null, composer,
          6, 0, 0x1FFFE
      )
    } else {
      composer.m()
    }
  }
}
