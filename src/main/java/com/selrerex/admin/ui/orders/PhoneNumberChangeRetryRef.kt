/*
 * Same one-argument reference to OwnerAuthViewModel.onPhoneNumberChange as PhoneNumberChangeRef,
 * as its own class. AuthScreenContent uses it only in the fallback branch when the state is not
 * loading.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhoneNumberChangeRetryRef(obj: Any?) : FunctionReferenceImpl(
    1, obj, OwnerAuthViewModel::class.java, "onPhoneNumberChange", "onPhoneNumberChange(Ljava/lang/String;)V", 0
), Function1<String, Unit> {

    override fun invoke(p0: String) {
        (this.receiver as OwnerAuthViewModel).onPhoneNumberChange(p0)
    }
}
