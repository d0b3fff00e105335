/*
 * Draws the owner's sign-in over the login art and drives it from OwnerAuthViewModel's state.
 * AnimatedContent switches between the phone-number step and the OTP step as currentScreenState
 * changes, through AuthScreenContent, which reads the state and two screen-local states back
 * through the OwnerAuthScreen object. The phone step passes the number, the OTP request and a
 * Google or Apple choice to callbacks. The OTP step takes the code by typing or from the
 * clipboard. When the view model raises navigateToDashboard, the screen acknowledges it and the
 * dashboard replaces the back stack.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selrerex.admin.resources.Res
import com.selrerex.admin.resources.owner_login
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.AuthScreenState
import com.selrerex.admin.ui.viewmodels.OwnerAuthUiState
import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import org.koin.compose.koinInject
import shim.composable
import shim.rowContent
import shim.runComposable

/**
 * Owner sign-in: phone number and OTP, or Google/Apple through the hosted sign-in. The steps are
 * drawn by AuthScreenContent; a successful sign-in opens the restaurant list.
 */
@Composable
fun OwnerAuthScreen(navController: NavController) {
    val model: OwnerAuthViewModel = koinInject()
    // The State object is kept, not read with by, because AuthScreenContent takes the State itself
    // and reads it through OwnerAuthScreen.body. Reading value during composition makes this
    // screen recompose on each new state.
    val uiState = model.uiState.collectAsState()
    // The provider last tried, and whether its hosted sign-in failed.
    val phoneText = remember { mutableStateOf("") }
    // Set through OwnerAuthScreen.setRequestFlag. While it is true, the failure line below names
    // phoneText's value.
    val requestFlag = remember { mutableStateOf(false) }

    // Keyed on the flag, so the effect reruns each time the flag changes. The view model is told
    // through onNavigationComplete before navigating, and popUpTo(0) inclusive leaves the sign-in
    // screens off the back stack.
    LaunchedEffect(uiState.value.navigateToDashboard) {
        if (uiState.value.navigateToDashboard) {
            model.onNavigationComplete()
            navController.navigate(Route.DashboardRoute.route) { popUpTo(0) { inclusive = true } }
        }
    }

    // AuthScreenContent is built with the model, the State and both local states, and it serves as
    // the AnimatedContent body for every step.
    @Suppress("UNCHECKED_CAST")
    val stepContent = AuthScreenContent(model, uiState, phoneText, requestFlag) as
        @Composable AnimatedContentScope.(AuthScreenState) -> Unit

    // LoginArtBackground draws the owner art under a dark veil and lays this column on top of it.
    LoginArtBackground(Res.drawable.owner_login) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("OWNER LOGIN", color = ChefTextMain, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 2.sp)
            // Each new currentScreenState is passed to stepContent, which draws the matching step,
            // and AnimatedContent animates from the old step to the new one.
            AnimatedContent(targetState = uiState.value.currentScreenState, content = stepContent)
            // The failure line is drawn under whichever step is current, for as long as
            // requestFlag stays true.
            if (requestFlag.value) {
                Text(
                    "Sign-in with ${phoneText.value} did not complete. Try again or use your phone number.",
                    color = Color(0xFFFF6B6B),
                    fontSize = 13.sp,
                    modifier = Modifier.widthIn(max = 360.dp)
                )
            }
            // Back pops this screen off the back stack. Its label comes from
            // LoginScreenComposables.lambda_5.
            TextButton(onClick = { navController.popBackStack() }, content = rowContent(LoginScreenComposables.lambda_5))
        }
    }
}

/**
 * The calls AuthScreenContent and OtpDigitsContent make into this screen, with the composer they
 * were compiled with.
 */
internal object OwnerAuthScreen {
    /**
     * AuthScreenContent reads the state through this during composition, so each new state
     * recomposes it.
     */
    fun body(uiState: State<OwnerAuthUiState>): OwnerAuthUiState = uiState.value

    /**
     * Writes the remembered phoneText that the failure line reads.
     */
    fun setPhoneText(phoneText: MutableState<String>, value: String) {
        phoneText.value = value
    }

    /**
     * Turns the failure line under the steps on or off.
     */
    fun setRequestFlag(requestFlag: MutableState<Boolean>, value: Boolean) {
        requestFlag.value = value
    }

    /**
     * OtpDigitsContent reads the blinking alpha through this whenever it draws, so the cursor
     * follows the animation.
     */
    fun cursorAlpha(floatState: State<Float>): Float = floatState.value

    /**
     * Gives the phone step with an explicit composer, in the form AuthScreenContent calls. changed
     * is not used.
     */
    fun PhoneNumberStep(
        state: OwnerAuthUiState,
        onPhoneNumberChange: (String) -> Unit,
        onRequestOtp: () -> Unit,
        onSocialLogin: (String) -> Unit,
        composer: Composer,
        changed: Int
    ) = composer.runComposable { OwnerPhoneNumberStep(state, onPhoneNumberChange, onRequestOtp, onSocialLogin) }

    /**
     * Gives the OTP step the same way. changed is not used.
     */
    fun OtpStep(
        state: OwnerAuthUiState,
        onOtpChange: (String) -> Unit,
        onVerifyOtp: () -> Unit,
        composer: Composer,
        changed: Int
    ) = composer.runComposable { OwnerOtpStep(state, onOtpChange, onVerifyOtp) }
}

/**
 * One width rule for the fields and buttons: full width, up to 360dp. The buttons chain heightIn
 * onto it, which builds a new Modifier and leaves this one unchanged.
 */
private val ownerFieldModifier = Modifier.widthIn(max = 360.dp).fillMaxWidth()

@Composable
private fun OwnerPhoneNumberStep(
    state: OwnerAuthUiState,
    onPhoneNumberChange: (String) -> Unit,
    onRequestOtp: () -> Unit,
    onSocialLogin: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedTextField(
            value = state.phoneNumber,
            onValueChange = onPhoneNumberChange,
            label = composable(LoginScreenComposables.lambda_2),
            prefix = composable(LoginScreenComposables.lambda_3),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = ChefTextMain,
                unfocusedTextColor = ChefTextMain,
                focusedBorderColor = ChefPrimary,
                unfocusedBorderColor = ChefTextSub,
                focusedLabelColor = ChefPrimary,
                unfocusedLabelColor = ChefTextSub,
                cursorColor = ChefPrimary
            ),
            modifier = ownerFieldModifier
        )
        // The OTP request needs exactly ten characters, so nine or eleven keep the button off.
        // isLoading also turns it off. The same flag goes to the button's content.
        val enabled = state.phoneNumber.length == 10
        Button(
            onClick = onRequestOtp,
            enabled = enabled && !state.isLoading,
            modifier = ownerFieldModifier.heightIn(min = 52.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ChefPrimary, disabledContainerColor = ChefPrimary.copy(alpha = 0.4f)),
        ) {
            // The button's content is drawn by OwnerOtpButtonContent from the state and the
            // enabled flag.
            androidx.c.b.c.`as`(this).OwnerOtpButtonContent(state, enabled)
        }
        Row(modifier = ownerFieldModifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each social button passes a fixed provider string, google or apple, to
            // onSocialLogin. Both are off while a request is loading.
            OutlinedButton(
                onClick = { onSocialLogin("google") },
                enabled = !state.isLoading,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = ChefTextMain),
                modifier = Modifier.weight(1f),
                content = rowContent(SignInComposables.googleButton)
            )
            OutlinedButton(
                onClick = { onSocialLogin("apple") },
                enabled = !state.isLoading,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = ChefTextMain),
                modifier = Modifier.weight(1f),
                content = rowContent(SignInComposables.appleButton)
            )
        }
        // Any error in the state is shown under the buttons.
        OwnerErrorText(state.error)
    }
}

@Composable
private fun OwnerOtpStep(
    state: OwnerAuthUiState,
    onOtpChange: (String) -> Unit,
    onVerifyOtp: () -> Unit,
) {
    val cursor = rememberInfiniteTransition(label = "otpCursor")
    // The alpha runs from 1 to 0 over 500 ms, then back again, forever, so one full blink takes a
    // second.
    val cursorAlpha = cursor.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse),
        label = "cursorAlpha"
    )
    val focusRequester = remember { FocusRequester() }
    // Focus is requested once, when this step enters composition, so the code can be typed without
    // a tap.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Enter the OTP sent to +91 ${state.phoneNumber}", color = ChefTextSub, fontSize = 14.sp)
        // OtpDigitsContent gets 4, the current code and the cursor-alpha State, and it draws the
        // field's look. The field does not limit input to four characters, and every edit goes to
        // onOtpChange.
        @Suppress("UNCHECKED_CAST")
        BasicTextField(
            value = state.otp,
            onValueChange = onOtpChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.focusRequester(focusRequester),
            decorationBox = OtpDigitsContent(4, state.otp, cursorAlpha) as
                @Composable (innerTextField: @Composable () -> Unit) -> Unit
        )
        // Paste replaces the code with up to four digits from the clipboard. When the clipboard
        // holds no digits, nothing changes.
        TextButton(
            onClick = { pastedDigits()?.let(onOtpChange) },
            content = rowContent(LoginScreenComposables.lambda_4)
        )
        // The code is verified only on a tap, and only when it is exactly four characters long and
        // no request is loading.
        Button(
            onClick = onVerifyOtp,
            enabled = state.otp.length == 4 && !state.isLoading,
            modifier = ownerFieldModifier.heightIn(min = 52.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ChefPrimary, contentColor = Color.Black, disabledContainerColor = ChefPrimary.copy(alpha = 0.4f)),
            content = rowContent(SignInComposables.loginButton)
        )
        OwnerErrorText(state.error)
    }
}

@Composable
private fun OwnerErrorText(errorMessage: String?) {
    // For null, nothing is emitted, so the column reserves no empty space.
    if (errorMessage != null) {
        Text(errorMessage, color = Color(0xFFFF6B6B), fontSize = 13.sp, modifier = Modifier.widthIn(max = 360.dp))
    }
}

/**
 * The first four digits of the text on the system clipboard, or null when it holds none.
 */
private fun pastedDigits(): String? = try {
    // Reads the system clipboard through AWT as plain text. The cast throws if the data is not a
    // String.
    val text = java.awt.Toolkit.getDefaultToolkit().systemClipboard
        .getData(java.awt.datatransfer.DataFlavor.stringFlavor) as String
    // Keeps only the digits, then the first four: "Code 12-345" gives "1234", and text with no
    // digits gives null.
    text.filter { it.isDigit() }.take(4).ifEmpty { null }
} catch (e: Exception) {
    // Any exception, such as a clipboard without text, gives null, so the paste button does
    // nothing.
    null
}
