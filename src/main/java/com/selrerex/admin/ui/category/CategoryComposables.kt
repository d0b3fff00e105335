/*
 * Collects twelve label functions: ten take (k, Int) and two take (`as`, k, Int). Each is produced
 * by passing a distinct integer, false and one label object to androidx.c.e.d.c.a.
 */
package com.selrerex.admin.ui.category

import androidx.c.b.c.`as`
import androidx.c.e.k

/**
 * All the vals are initialized together the first time CategoryComposables is accessed, so each
 * androidx.c.e.d.c.a call here runs once rather than on every use.
 */
internal object CategoryComposables {
  /**
   * Type arguments are erased at run time, so this cast, like the others, checks only that the
   * result is a Function2. A mismatch in k or Int would show up later, at the call site.
   */
  val categoryLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(506563723, false, CategoryLabelLambda) as Function2<k, Int, Unit>
  val itemNameLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(230065948, false, ItemNameLabelLambda) as Function2<k, Int, Unit>
  val priceLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(578314629, false, PriceLabelLambda) as Function2<k, Int, Unit>
  val discountedPriceLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(-1191125234, false, DiscountedPriceLabelLambda) as Function2<k, Int, Unit>
  val buyQtyLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(959375786, false, BuyQtyLabelLambda) as Function2<k, Int, Unit>
  val getQtyLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(1179214931, false, GetQtyLabelLambda) as Function2<k, Int, Unit>
  val gstLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(1365399699, false, GstLabelLambda) as Function2<k, Int, Unit>
  val fiveLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(931706900, false, FiveLabelLambda) as Function2<k, Int, Unit>
  val parcelChargeLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(-1505413700, false, ParcelChargeLabelLambda) as Function2<k, Int, Unit>
  val perQtyLambda: Function2<k, Int, Unit> =
    androidx.c.e.d.c.a(1457533925, false, PerQtyLabelLambda) as Function2<k, Int, Unit>
  /**
   * deleteLambda and cancelLambda are cast to Function3 because DeleteLabelLambda and
   * CancelLabelLambda take an extra `as` argument before the composer.
   */
  val deleteLambda: Function3<`as`, k, Int, Unit> =
    androidx.c.e.d.c.a(1682879436, false, DeleteLabelLambda) as Function3<`as`, k, Int, Unit>
  val cancelLambda: Function3<`as`, k, Int, Unit> =
    androidx.c.e.d.c.a(-1062539592, false, CancelLabelLambda) as Function3<`as`, k, Int, Unit>
}
