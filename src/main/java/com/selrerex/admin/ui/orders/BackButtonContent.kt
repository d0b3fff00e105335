package com.selrerex.admin.ui.orders

import androidx.c.c.a.a.a.a
import androidx.c.c.a.a_2.a.a_3
import androidx.c.d.al
import androidx.c.e.k
import androidx.c.f.g.j

/**
 * ----------------------------------------
 *             Sign In Screen
 * ----------------------------------------
 */
internal object BackButtonContent : Function2<k, Int, Unit> {
  public override fun invoke(composer: k, changed: Int) {
    // Skips only when nothing changed and the composer allows skipping.
    if (changed and 0x0b != 2 || !composer.c()) {
      // The trailing 4 sets only bit 2, leaving the null third argument at its default, while the
      // j.f() tint is passed explicitly.
      al.a(a.a(a_3.a), "Back", null, j.f(), composer, 3120,
          4)
    } else {
      composer.m()
    }
  }
}
