/*
 * Builds the Apple sign-in button body as one shared Function3 object. It passes the ic_apple
 * drawable and "Apple Logo" to al.a, then calls a.a, then passes the "Apple" text to bG.a, all
 * with the same composer.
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
import com.selrerex.admin.resources.ic_apple
import com.selrerex.admin.resources.Res
import org.jetbrains.a.a.g

internal object AppleButtonContent : Function3<`as`, k, Int, Unit> {
  public override fun invoke(
    scope: `as`,
    composer: k,
    changed: Int
  ) {
    // Both tests must pass to skip: changed = 17 masks to 17, not 16, so the calls below run.
    if (changed and 0x51 == 16 && composer.c()) {
      composer.m()
    } else {
      al.a(g.a(Res.drawable.ic_apple, composer, 0), "Apple Logo", av.c(l_2.b, d.c(18.0F)), j.f(), composer, 3512, 0)
      a.a(av.a(l_2.b, d.c(8.0F)), composer, 6)
      bG.a("Apple", null, 0L, O.n(14),
          null, o.e(), null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 199686, 0, 131030)
    }
  }
}
