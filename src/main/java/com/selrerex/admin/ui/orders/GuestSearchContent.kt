/*
 * Builds a submit control whose click passes the values in nameState and countState to submit,
 * after submitSearch has normalised them. The click lambda is stored through the composer and
 * reused until composer.b(submit) reports a change, so a new lambda is built only when submit
 * changes or nothing is stored yet. The control is enabled only when showProgress is false and
 * errorState yields null. Its label is drawn by PrintButtonContent.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k

import kotlin.Unit

internal class GuestSearchContent(
    private val submit: (String?, Int?) -> Unit,
    private val showProgress: Boolean,
    private val nameState: ac<String>,
    private val countState: ac<Int>,
    private val errorState: ac<String>
) : Function2<k, Int, Unit> {
    // Blank text and non-positive counts are passed on as null.
    private fun submitSearch(onSubmit: (String?, Int?) -> Unit, textState: ac<String>, amountState: ac<Int>) {
        // Example: text "  Ann " with count 3 gives ("Ann", 3), and text "   " with count 0 gives
        // (null, null).
        onSubmit.invoke(
            if (!getTextValue(textState).isBlank()) getTextValue(textState).trim() else null,
            if (getIntValue(amountState) > 0) getIntValue(amountState) else null
        )
    }

    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        composer.b(945863039)
        val submitChanged = composer.b(submit)
        val remembered = composer.r()
        val onClick: Function0<*>
        if (!submitChanged && remembered !== k.a.a()) {
            onClick = remembered as Function0<*>
        } else {
            val created = { submitSearch(submit, nameState, countState) }
            composer.a(created as Any)
            onClick = created
        }
        composer.h()
        androidx.c.d.k.a(onClick, null, !showProgress && getErrorValue(errorState) == null, null,
            androidx.c.d.i.a.a(androidx.c.f.g.l.a(4283215696L), 0L, 0L, 0L, composer, 6 or (androidx.c.d.i.b shl 12), 14),
            null, null, null, null,
            androidx.c.e.d.c.a(1347080388, true, PrintButtonContent(showProgress), composer, 54) as Function3<*, *, *, *>,
            composer, 805306368, 490)
    }
}
