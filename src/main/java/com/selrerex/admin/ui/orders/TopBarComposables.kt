/*
 * Holds one c.a wrapper of BackIconContent, separate from SignInComposables.backButton, which
 * wraps BackButtonContent instead.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.d.c
import androidx.c.e.k

/**
 * ----------------------------------------
 *              Back Button
 * ----------------------------------------
 */

internal object TopBarComposables {

  val backButton: Function2<k, Int, Unit> = c.a(
      712907674, false, BackIconContent
  ) as Function2<k, Int, Unit>

}
