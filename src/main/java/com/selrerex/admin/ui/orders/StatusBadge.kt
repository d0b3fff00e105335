/*
 * Shows either a 20dp progress indicator or an OPENED or CLOSED label.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import androidx.c.f.s.d

internal class StatusBadge(
    private val isOpen: Boolean,
    private val isOpenLabel: Boolean
) : Function3<`as`, k, Int, Unit> {

   override fun invoke(rowScope: `as`, composer: k, changed: Int) {
      if ((changed and 81) == 16 && composer.c()) {
         composer.m()
      } else if (isOpen) {
         // Progress indicator while the state is pending
         composer.b(-786167112)
         // isOpen takes precedence: while it is true, isOpenLabel is ignored and only the
         // indicator is drawn.
         aR.a(av.c(l_2.b, d.c(20.0f)), 0L, d.c(2.0f), 0L, 0, composer, 390, 26)
         composer.h()
      } else {
         composer.b(-786061154)
         // With isOpen false, the text depends on isOpenLabel alone: true gives "OPENED", false
         // gives "CLOSED".
         bG.a(if (isOpenLabel) "OPENED" else "CLOSED", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
         composer.h()
      }
   }
}
