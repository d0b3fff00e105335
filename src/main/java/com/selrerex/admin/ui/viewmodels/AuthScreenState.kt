/*
 * Marks which of two auth steps is shown: phone entry or OTP entry.
 */
package com.selrerex.admin.ui.viewmodels

sealed interface AuthScreenState { object PhoneEntry : AuthScreenState; object OtpEntry : AuthScreenState }
