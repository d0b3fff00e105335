/*
 * Wraps ten content objects once each, passing each one with its own distinct integer and false to
 * c.a and casting the result back to that object's function type. The properties initialize in
 * declaration order when the object is first accessed, and later reads return the same stored
 * values. Its backButton wraps BackButtonContent, unlike TopBarComposables.backButton.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.e.d.c
import androidx.c.e.k

/**
 * Composable lambda singletons used by the sign-in form.
 */
internal object SignInComposables {
  /**
   * If c.a returns something that is not a Function2, this cast throws during object
   * initialization.
   */
  val backButton: Function2<k, Int, Unit> = c.a(
    -656938232, false, BackButtonContent) as Function2<k, Int, Unit>
  val phoneNumberField: Function2<k, Int, Unit> = c.a(
    1827662625, false, PhoneNumberFieldContent) as Function2<k, Int, Unit>
  val countryCodePrefix: Function2<k, Int, Unit> = c.a(
    824856624, false, CountryCodePrefixContent) as Function2<k, Int, Unit>
  val googleButton: Function3<`as`, k, Int, Unit> = c.a(
    293170388, false, GoogleButtonContent) as Function3<`as`, k, Int, Unit>
  val appleButton: Function3<`as`, k, Int, Unit> = c.a(
    1515604555, false, AppleButtonContent) as Function3<`as`, k, Int, Unit>
  val pasteOtpButton: Function3<`as`, k, Int, Unit> = c.a(
    1127279342, false, PasteOtpButtonContent) as Function3<`as`, k, Int, Unit>
  val loginButton: Function3<`as`, k, Int, Unit> = c.a(
    -2076993550, false, LoginButtonContent) as Function3<`as`, k, Int, Unit>
  val cancelButton: Function3<`as`, k, Int, Unit> = c.a(
    -1163386429, false, CancelButtonContent) as Function3<`as`, k, Int, Unit>
  val emailField: Function2<k, Int, Unit> = c.a(
    -437801875, false, EmailFieldContent) as Function2<k, Int, Unit>
  val fullNameField: Function2<k, Int, Unit> = c.a(
    1924850646, false, FullNameFieldContent) as Function2<k, Int, Unit>
}
