/*
 * Renders the caption for the subscription warning's button.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal class SubscriptionActionLabel(
    private val status: SubscriptionStatus
) : Function3<`as`, k, Int, Unit> {

   override fun invoke(rowScope: `as`, composer: k, changed: Int) {
      if ((changed and 81) == 16 && composer.c()) {
         composer.m()
      } else {
         // Expired gives "Renew Now". Any other status, which in this sealed hierarchy can only be
         // ExpiringSoon, gives "Upgrade" whatever its daysLeft.
         val title: String = if (status is SubscriptionStatus.Expired) "Renew Now" else "Upgrade"
         bG.a(title, null, 0L, androidx.b.O.n(12), null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
      }
   }
}
