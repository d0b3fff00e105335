/*
 * Supplies the "Paste OTP" label to bG.a together with l.a(4287323382L) and o.e(), both fixed for
 * every call; the scope parameter is never read.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.l
import androidx.c.f.r.b.o

internal object PasteOtpButtonContent : Function3<`as`, k, Int, Unit> {
  public override fun invoke(
    scope: `as`,
    composer: k,
    changed: Int
  ) {
    if (changed and 0x51 == 16 && composer.c()) {
      composer.m()
    } else {
      bG.a("Paste OTP", null, l.a(4287323382L), 0L,
          null, o.e(), null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 196998, 0, 131034)
    }
  }
}
