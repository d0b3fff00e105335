/*
 * Matches AppleButtonContent call for call, differing only in the ic_google drawable, the "Google
 * Logo" text and the "Google" label, so layout edits to one button must be repeated in the other
 * to keep them alike.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.s.d
import com.selrerex.admin.resources.ic_google
import com.selrerex.admin.resources.Res
import org.jetbrains.a.a.g

/**
 * Logo, spacer and label of the Google sign-in button.
 */
internal object GoogleButtonContent : Function3<`as`, k, Int, Unit> {
  public override fun invoke(
    scope: `as`,
    composer: k,
    changed: Int
  ) {
    // changed = 80 masks to 80, not 16, so the three calls run.
    if (changed and 0x51 == 16 && composer.c()) {
      composer.m()
    } else {
      al.a(g.a(Res.drawable.ic_google, composer, 0), "Google Logo", av.c(l_2.b, d.c(18.0F)), j.f(), composer, 3512, 0)
      a.a(av.a(l_2.b, d.c(8.0F)), composer, 6)
      bG.a("Google", null, 0L, O.n(14),
          null, o.e(), null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 199686, 0, 131030)
    }
  }
}
