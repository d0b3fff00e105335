/*
 * Gives staff and chefs their phone-and-OTP sign-in. Each screen collects its own view model's
 * state and hands it, with that view model's handlers, to the shared PhoneOtpSignIn form. It then
 * watches one state field for the signal to leave. The form shows either the number step or the
 * code step, chosen by isOtpStep, over LoginArtBackground, and both steps use SignInButton. Before
 * navigating, each screen tells its view model that it is navigating, then clears the back stack
 * so the sign-in screens are not returned to with Back.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selrerex.admin.resources.Res
import com.selrerex.admin.resources.chef_login
import com.selrerex.admin.resources.staff_login
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.AuthScreenState
import com.selrerex.admin.ui.viewmodels.ChefAuthViewModel
import com.selrerex.admin.ui.viewmodels.StaffAuthViewModel
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

/**
 * Staff sign-in by phone and OTP. Once the staff member's restaurants are found, the restaurant
 * list opens.
 */
@Composable
fun StaffAuthScreen(navController: NavController) {
    val model: StaffAuthViewModel = koinInject()
    // Read with by, so each new state recomposes the screen.
    val state by model.uiState.collectAsState()

    // Reruns whenever navigationTarget changes. Only the value SHOW_LIST leads to the dashboard;
    // any other value keeps the screen in place.
    LaunchedEffect(state.navigationTarget) {
        if (state.navigationTarget == "SHOW_LIST") {
            model.onNavigationComplete()
            navController.navigate(Route.DashboardRoute.route) { popUpTo(0) { inclusive = true } }
        }
    }

    // isOtpStep is true only in the OtpEntry state, so every other screen state shows the phone
    // step.
    PhoneOtpSignIn(
        title = "STAFF LOGIN",
        art = Res.drawable.staff_login,
        phoneNumber = state.phoneNumber,
        otp = state.otp,
        isOtpStep = state.currentScreenState == AuthScreenState.OtpEntry,
        isLoading = state.isLoading,
        errorMessage = state.error,
        onPhoneNumberChange = model::onPhoneNumberChange,
        onRequestOtp = model::requestOtp,
        onOtpChange = model::onOtpChange,
        onVerifyOtp = model::verifyOtp,
        onBack = { navController.popBackStack() }
    )
}

/**
 * Chef sign-in by phone and OTP. The chef's first restaurant opens in the chef dashboard.
 */
@Composable
fun ChefAuthScreen(navController: NavController) {
    val model: ChefAuthViewModel = koinInject()
    val state by model.uiState.collectAsState()

    // Reruns whenever navigateToRestaurantId changes. Null means stay. Any id is turned into a
    // string to open that restaurant's chef dashboard, for example 42 gives
    // withRestaurantId("42").
    LaunchedEffect(state.navigateToRestaurantId) {
        val restaurantId = state.navigateToRestaurantId
        if (restaurantId != null) {
            model.onNavigationComplete()
            navController.navigate(Route.ChefDashboardRoute.withRestaurantId(restaurantId.toString())) {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // Uses the same form as the staff screen, with the kitchen title and art.
    PhoneOtpSignIn(
        title = "KITCHEN LOGIN",
        art = Res.drawable.chef_login,
        phoneNumber = state.phoneNumber,
        otp = state.otp,
        isOtpStep = state.currentScreenState == AuthScreenState.OtpEntry,
        isLoading = state.isLoading,
        errorMessage = state.error,
        onPhoneNumberChange = model::onPhoneNumberChange,
        onRequestOtp = model::requestOtp,
        onOtpChange = model::onOtpChange,
        onVerifyOtp = model::verifyOtp,
        onBack = { navController.popBackStack() }
    )
}

/**
 * The two steps of a phone sign-in on the login art: the phone number with "GET OTP", then the
 * code, verified as soon as four digits are in, as on the owner's screen.
 */
@Composable
internal fun PhoneOtpSignIn(
    title: String,
    art: DrawableResource,
    phoneNumber: String,
    otp: String,
    isOtpStep: Boolean,
    isLoading: Boolean,
    errorMessage: String?,
    onPhoneNumberChange: (String) -> Unit,
    onRequestOtp: () -> Unit,
    onOtpChange: (String) -> Unit,
    onVerifyOtp: () -> Unit,
    onBack: () -> Unit,
) {
    LoginArtBackground(art) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, color = ChefTextMain, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 2.sp)

            val fieldColors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = ChefTextMain,
                unfocusedTextColor = ChefTextMain,
                focusedBorderColor = ChefPrimary,
                unfocusedBorderColor = ChefTextSub,
                focusedLabelColor = ChefPrimary,
                unfocusedLabelColor = ChefTextSub,
                cursorColor = ChefPrimary
            )
            val fieldModifier = Modifier.widthIn(max = 360.dp).fillMaxWidth()

            // Only one step is in the composition at a time, so leaving the OTP step drops its
            // focus requester and its effect.
            if (!isOtpStep) {
                // The keyboard asks for phone input, but the field does not filter or limit what
                // is typed.
                OutlinedTextField(
                    value = phoneNumber,
                    onValueChange = onPhoneNumberChange,
                    label = phoneNumberLabelLambda,
                    prefix = countryCodeLabelLambda,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    colors = fieldColors,
                    modifier = fieldModifier
                )
                // Enabled only with exactly ten characters and no request loading.
                SignInButton(label = "GET OTP", isLoading = isLoading, enabled = phoneNumber.length == 10, onClick = onRequestOtp)
            } else {
                val otpFocus = remember { FocusRequester() }
                // The requester is remembered for each entry into the OTP step. The effect runs
                // once after the field holding it is composed, so the code field gets focus on
                // arrival.
                LaunchedEffect(Unit) { otpFocus.requestFocus() }
                Text("Enter the OTP sent to +91 $phoneNumber", color = ChefTextSub, fontSize = 14.sp)
                // onOtpChange runs first, so the new code is passed on before verification is
                // requested. Only an edit that leaves exactly four characters starts verification:
                // a pasted four-character code does, but typing a fifth character does not.
                OutlinedTextField(
                    value = otp,
                    onValueChange = { code ->
                        onOtpChange(code)
                        // A complete four-digit code is verified right away.
                        if (code.length == 4) onVerifyOtp()
                    },
                    label = { Text("OTP") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    colors = fieldColors,
                    modifier = fieldModifier.focusRequester(otpFocus)
                )
                // Verifies by hand for codes of four or more characters. The button is also off
                // while loading.
                SignInButton(label = "Login", isLoading = isLoading, enabled = otp.length >= 4, onClick = onVerifyOtp)
            }

            // A null error shows nothing.
            if (errorMessage != null) {
                Text(errorMessage, color = Color(0xFFFF6B6B), fontSize = 13.sp, modifier = Modifier.widthIn(max = 360.dp))
            }

            // Back calls onBack, and both screens pop their own entry.
            TextButton(onClick = onBack, content = backToLoginLambda)
        }
    }
}

/**
 * The sign-in art under the same dark veil as the PIN lock, so white text stays readable.
 */
@Composable
internal fun LoginArtBackground(art: DrawableResource, content: @Composable BoxScope.() -> Unit) {
    // The layers are drawn in order: the solid base colour, then the art cropped to fill, then the
    // same colour at 85% alpha over the art, and the content last, on top.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF070B19))) {
        Image(
            painter = painterResource(art),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF070B19).copy(alpha = 0.85f)))
        // Runs in the BoxScope, so callers can align their content within the full-screen box.
        content()
    }
}

@Composable
private fun SignInButton(label: String, isLoading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // The button is off when enabled is false or while loading, and then it uses the dimmed
    // disabled colours.
    Button(
        onClick = onClick,
        enabled = enabled && !isLoading,
        modifier = Modifier.widthIn(max = 360.dp).fillMaxWidth().heightIn(min = 52.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ChefPrimary,
            contentColor = Color.Black,
            disabledContainerColor = ChefPrimary.copy(alpha = 0.4f),
            disabledContentColor = Color.Black.copy(alpha = 0.5f),
        ),
    ) {
        // While loading, a 24dp spinner takes the label's place, so the button shows no text until
        // loading ends.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.Black)
        } else {
            Text(label, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        }
    }
}
