/*
 * Builds the content for a PIN-lock prompt whose only input is a name field. PinLockContent hands
 * the dismiss callback, a confirm child, a dismiss child, a title from PinLockComposables and the
 * name-field child to androidx.c.d.c.a. The confirm and name-field children share the two holders
 * pinState and showError, reading and writing them only through PinLockScreen. Typing stores the
 * text and clears the error flag. Confirming either passes a non-blank name to onSubmit or sets
 * the flag, which then marks the field and shows the "Name Required" text.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.q
import androidx.c.d.aO
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * Holds both callbacks and both holders only to pass them on to the children it wraps.
 */
internal class PinLockContent(
    private val onBack: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val pinState: ac<String>,
    private val showError: ac<Boolean>
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // With changed = 2, 2 and 0xb is 2, so composer.c() decides whether composer.m() replaces
        // the body; with changed = 3 the result is 3, so the children are always rebuilt.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            val onDismissRequest = onBack
            // Each child wrapper gets its own integer constant, while all three pass true and 54;
            // the confirm child receives both holders because it reads the name and can raise the
            // error flag.
            val confirmButton = androidx.c.e.d.c.a(-2085387451, true,
                    PinLockConfirmButton(onSubmit, pinState, showError), composer, 54) as Function2<k, Int, Unit>
            val dismissButton = androidx.c.e.d.c.a(-927855161, true,
                    PinLockDismissButton(onBack), composer, 54) as Function2<k, Int, Unit>
            // The arguments are positional: the dismiss callback first, confirm second, dismiss
            // fourth, title sixth and the name field seventh, with nulls and zeros filling the
            // other slots.
            androidx.c.d.c.a(onDismissRequest, confirmButton, null, dismissButton, null,
                    PinLockComposables.dialogTitle(),
                    androidx.c.e.d.c.a(808443274, true, PinLockNameField(pinState, showError), composer, 54) as Function2<k, Int, Unit>,
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276)
        }
    }
}

internal class PinLockConfirmButton(
    private val onSubmit: (String) -> Unit,
    private val pinState: ac<String>,
    private val showError: ac<Boolean>
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Matched by composer.h() once the click handler has been chosen, so the handler
            // lookup sits between the two calls.
            composer.b(668783912)
            val submitChanged = composer.b(onSubmit)
            val remembered = composer.r()
            val onClick: () -> Unit
            // The click handler is re-created only when the submit callback changes
            if (submitChanged || remembered == k.a.a()) {
                // A blank name such as "  " only sets showError to true and never calls onSubmit;
                // "abc" calls onSubmit("abc").
                val created: () -> Unit = {
                    if (!PinLockScreen.getNameInput(pinState).isBlank()) {
                        onSubmit(PinLockScreen.getNameInput(pinState))
                    } else {
                        PinLockScreen.setShowError(showError, true)
                    }
                }
                // The else branch below casts composer.r() back to this lambda type, which depends
                // on this being the value stored here.
                composer.a(created as Any)
                onClick = created
            } else {
                onClick = remembered as () -> Unit
            }
            composer.h()
            androidx.c.d.k.a(onClick, null, false, null, null, null, null, null, null,
                    PinLockComposables.confirmButtonText(), composer, 805306368, 510)
        }
    }
}

/**
 * Only forwards onBack, so dismissing leaves pinState and showError as they were.
 */
internal class PinLockDismissButton(
    private val onBack: () -> Unit
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Uses k.c instead of the k.a that the confirm button uses, with the same argument
            // layout and trailing ints.
            androidx.c.d.k.c(onBack, null, false, null, null, null, null, null, null,
                    PinLockComposables.dismissButtonText(), composer, 805306368, 510)
        }
    }
}

internal class PinLockNameField(
    private val pinState: ac<String>,
    private val showError: ac<Boolean>
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Column holding the name field and its error hint
            val columnModifier: l_2 = l_2.b
            // composer.n() below is matched by composer.p() at the end of this method, so the
            // field and the hint emitted in between fall inside that pair.
            val measurePolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val compositeKeyHash = O.d(composer, 0)
            val localMap = composer.s()
            val materialized = i_2.a(composer, columnModifier)
            val factory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.o()
            }
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash as Any)
                composer.a(compositeKeyHash, setCompositeKeyHash)
            }
            bb.a(composer, materialized, androidx.c.f.l.g.a.c())
            val name = PinLockScreen.getNameInput(pinState)
            // Unlike the confirm handler, only the check against k.a.a() decides whether a new
            // lambda is built; no argument change is tested.
            composer.b(379197442)
            val remembered = composer.r()
            val onValueChange: (String) -> Unit
            if (remembered == k.a.a()) {
                // Every edit clears the error flag, so with showError true, typing "a" stores "a"
                // and sets showError to false.
                val created: (String) -> Unit = { value ->
                    PinLockScreen.setNameInput(pinState, value)
                    PinLockScreen.setShowError(showError, false)
                }
                composer.a(created)
                onValueChange = created
            } else {
                onValueChange = remembered as (String) -> Unit
            }
            composer.h()
            // The error argument is showError && blank: after a blank confirm it is true, and
            // after any edit it becomes false.
            aO.a(name, onValueChange, null, false, false, null, PinLockComposables.nameFieldLabel(), null, null, null, null,
                    null, null,
                    PinLockScreen.isShowError(showError) && PinLockScreen.getNameInput(pinState).isBlank(), null, null,
                    null, true, 0, 0, null, null, null, composer, 1572912, 12582912, 0, 8249276)
            composer.b(379205259)
            // showError becomes true only through the confirm handler when the name is blank, and
            // any edit resets it, so this test and the field's error argument agree.
            if (PinLockScreen.isShowError(showError)) {
                val errorColor = at.a(composer, at.b).w()
                bG.a("Name Required", null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        at.b(composer, at.b).l(), composer, 6, 0, 65530)
            }
            composer.h()
            // Closes the composer.n() from the start of the method; the composer.h() above closes
            // the composer.b(379205259) that surrounds the hint whether or not the hint is drawn.
            composer.p()
        }
    }
}
