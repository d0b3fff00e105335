/*
 * Same zero-argument reference to OwnerAuthViewModel.requestOtp as RequestOtpRef, as its own
 * class. AuthScreenContent uses it only in the non-loading fallback branch.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequestOtpRetryRef(obj: Any?) : FunctionReferenceImpl(
    0, obj, OwnerAuthViewModel::class.java, "requestOtp", "requestOtp()V", 0
), Function0<Unit> {

    override fun invoke() {
        (this.receiver as OwnerAuthViewModel).requestOtp()
    }
}
