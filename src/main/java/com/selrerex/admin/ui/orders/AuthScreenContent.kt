/*
 * Shows the owner login screen for the current AuthScreenState inside one column. PhoneEntry gets
 * the phone step, OtpEntry gets the OTP step, and any other state gets a loading indicator or the
 * phone step again. Each step reads OwnerAuthUiState through OwnerAuthScreen.body(uiState) and
 * passes user actions to the model through the reference classes or lambdas. Submitting a phone
 * number stores it in phoneText, then calls startOAuthLogin. Its first callback passes its string
 * to loginWithCognito, and its second sets requestFlag to true.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.ui.format.startOAuthLogin
import com.selrerex.admin.ui.viewmodels.AuthScreenState
import com.selrerex.admin.ui.viewmodels.OwnerAuthUiState
import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel

// Content for each authentication step, laid out in a centered column.
internal class AuthScreenContent(
    private val model: OwnerAuthViewModel,
    private val uiState: aW<OwnerAuthUiState>,
    private val phoneText: ac<String>,
    private val requestFlag: ac<Boolean>
) : Function4<androidx.c.a.b_2, AuthScreenState, androidx.c.e.k, Int, Unit> {

    override fun invoke(backHandler: androidx.c.a.b_2, screenState: AuthScreenState, composer: androidx.c.e.k, changed: Int) {
        val columnModifier = av.a(l_2.b, 0.0f, 1)
        val horizontalAlignment = androidx.c.f.b_2.a.n()
        val verticalArrangement = androidx.c.b.c.d.e()
        val columnPolicy = androidx.c.b.c.q.a(verticalArrangement, horizontalAlignment, composer, 54)
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnNodeModifier = i_2.a(composer, columnModifier)
        val createColumn = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(createColumn)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        // The key hash is written only when composer.b() is true or composer.r() returns a
        // different value, so an unchanged hash skips both writes.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnNodeModifier, androidx.c.f.l.g.a.c())
        // Each branch opens composer.b with its own integer key, and the single composer.h() after
        // the chain closes whichever one ran.
        if (screenState is AuthScreenState.PhoneEntry) {
            composer.b(1632306982)
            // PhoneNumberChangeRef and RequestOtpRef are built from model, so typing goes to
            // onPhoneNumberChange and the step's request action goes to requestOtp.
            OwnerAuthScreen.PhoneNumberStep(OwnerAuthScreen.body(uiState), PhoneNumberChangeRef(model), RequestOtpRef(model),
                { phone: String ->
                    OwnerAuthScreen.setPhoneText(phoneText, phone)
                    // setPhoneText runs first, so phoneText already holds the submitted number
                    // when either login callback fires.
                    startOAuthLogin(phone,
                        { value: String -> model.loginWithCognito(value) },
                        { _: String -> OwnerAuthScreen.setRequestFlag(requestFlag, true) })
                }, composer, 0)
        } else if (screenState is AuthScreenState.OtpEntry) {
            composer.b(1632341855)
            OwnerAuthScreen.OtpStep(OwnerAuthScreen.body(uiState),
                { otp: String ->
                    model.onOtpChange(otp)
                    // A complete four-digit code is verified right away
                    if (otp.length == 4) {
                        // onOtpChange has already stored the code, so every entry is recorded but
                        // only length exactly 4 verifies: "123" and "12345" are just stored, while
                        // "1234" is stored and then verified.
                        model.verifyOtp()
                    }
                }, VerifyOtpRef(model), composer, 0)
        } else {
            // Reached by every AuthScreenState that is neither PhoneEntry nor OtpEntry.
            composer.b(-936420797)
            if (OwnerAuthScreen.body(uiState).isLoading) {
                composer.b(-936402166)
                // Uses the same colour constant as the cursor bar and active underline in
                // OtpDigitsContent.
                aR.a(null, androidx.c.f.g.l.a(4293675161L), 0.0f, 0L, 0, composer, 48, 29)
                composer.h()
            } else {
                composer.b(-936230612)
                // Same targets as the PhoneEntry branch, through the separate Retry reference
                // classes, with an identical submit lambda.
                OwnerAuthScreen.PhoneNumberStep(OwnerAuthScreen.body(uiState), PhoneNumberChangeRetryRef(model), RequestOtpRetryRef(model),
                    { phone: String ->
                        OwnerAuthScreen.setPhoneText(phoneText, phone)
                        startOAuthLogin(phone,
                            { value: String -> model.loginWithCognito(value) },
                            { _: String -> OwnerAuthScreen.setRequestFlag(requestFlag, true) })
                    }, composer, 0)
                composer.h()
            }
        }
        composer.h()
        composer.p()
    }
}
