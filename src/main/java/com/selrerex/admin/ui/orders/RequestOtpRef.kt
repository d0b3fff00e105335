/*
 * Bound zero-argument function reference whose invoke casts the stored receiver to
 * OwnerAuthViewModel and calls requestOtp. AuthScreenContent builds it from model for the
 * PhoneEntry step.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequestOtpRef(obj: Any?) : FunctionReferenceImpl(
    0, obj, OwnerAuthViewModel::class.java, "requestOtp", "requestOtp()V", 0
), Function0<Unit> {

    override fun invoke() {
        (this.receiver as OwnerAuthViewModel).requestOtp()
    }
}
