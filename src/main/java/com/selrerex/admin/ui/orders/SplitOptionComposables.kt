/*
 * Wraps CloseButtonContent and the two split option objects through c.a, each with its own integer
 * and false, then casts them back. The options take an s scope, not the `as` scope that the
 * sign-in buttons use.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.e.d.c
import androidx.c.e.k

internal object SplitOptionComposables {

  val closeButton: Function2<k, Int, Unit> = c.a(
      424838276, false, CloseButtonContent
  ) as Function2<k, Int, Unit>

  val equalSplitOption: Function3<s, k, Int, Unit> = c.a(
      -1376264518, false, EqualSplitOptionContent
  ) as Function3<s, k, Int, Unit>

  val splitByItemOption: Function3<s, k, Int, Unit> = c.a(
      576752611, false, SplitByItemOptionContent
  ) as Function3<s, k, Int, Unit>

}
