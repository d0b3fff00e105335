/*
 * Bound one-argument function reference whose invoke casts the stored receiver to
 * OwnerAuthViewModel and forwards the string to onPhoneNumberChange. AuthScreenContent builds it
 * from model for the PhoneEntry step.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhoneNumberChangeRef(obj: Any?) : FunctionReferenceImpl(
    1, obj, OwnerAuthViewModel::class.java, "onPhoneNumberChange", "onPhoneNumberChange(Ljava/lang/String;)V", 0
), Function1<String, Unit> {

    /**
     * If the object passed to the constructor is not an OwnerAuthViewModel, this cast throws
     * ClassCastException.
     */
    override fun invoke(p0: String) {
        (this.receiver as OwnerAuthViewModel).onPhoneNumberChange(p0)
    }
}
