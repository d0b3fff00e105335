/*
 * Supplies "Split by Item" to bG.a with the same ag.a(l_2.b, d.c(16.0F)) and trailing arguments as
 * EqualSplitOptionContent, so spacing edits belong in both.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.s
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.s.d

internal object SplitByItemOptionContent : Function3<s, k, Int, Unit> {
  public override fun invoke(
    scope: s,
    composer: k,
    changed: Int
  ) {
    if (changed and 0x51 == 16 && composer.c()) {
      composer.m()
    } else {
      bG.a("Split by Item", ag.a(l_2.b, d.c(16.0F)), 0L, 0L, null,
          o.f(), null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 196662, 0, 131036)
    }
  }
}
