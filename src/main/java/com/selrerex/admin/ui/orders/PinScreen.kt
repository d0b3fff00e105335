/*
 * Shows a four-digit PIN lock screen and checks the typed digits against the PIN that TokenManager
 * has stored, calling onSuccess when they match. Digit and backspace keys edit the shared
 * pinDigits string. The fourth digit starts checkPin, which waits briefly and then either hands
 * control to the caller or clears the entry, shows an error message and sets errorShown. That flag
 * drives a LaunchedEffect that shakes the dot row sideways and then resets the flag. The "Forgot
 * PIN?" key only forwards to onForgotPin.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.dialogs.FluidBackground as ScreenBackground

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PinEntry(
    onSuccess: () -> Unit,
    onForgotPin: () -> Unit
) {
    // Holds between zero and four characters, because handleDigitPress refuses to append once the
    // length reaches 4. The dot row reads only its length.
    var pinDigits by remember { mutableStateOf("") }
    // A null value means no message is shown. Any digit or backspace press clears it again.
    var statusText by remember { mutableStateOf<String?>(null) }
    var errorShown by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // Read once and kept for as long as this composable stays in the composition, so a PIN changed
    // elsewhere while the screen is open is not picked up. A null from TokenManager becomes an
    // empty string.
    val correctPin = remember { TokenManager.getPin() ?: "" }
    // Used only in the header, and only when it is not empty.
    val savedPhone = remember { TokenManager.getPhoneNumber() ?: "" }

    // Shake animation
    val shakeOffset = remember { Animatable(0f) }
    // Keyed on errorShown, so the effect restarts each time the flag changes. When the reset below
    // sets it back to false, the effect runs again, but the if skips all the work.
    LaunchedEffect(errorShown) {
        if (errorShown) {
            val shakeSpec = tween<Float>(durationMillis = 50, easing = LinearEasing)
            // Offsets in dp that get smaller on each swing and end at 0, so the dots return to
            // centre. Seven steps of 50 ms each make a shake of about 350 ms.
            val shakeValues = listOf(20f, -20f, 15f, -15f, 8f, -8f, 0f)
            for (target in shakeValues) {
                shakeOffset.animateTo(target, animationSpec = shakeSpec)
            }
            // Resetting the flag means the next wrong PIN changes the key from false to true
            // again. If it stayed true, setting true again would not restart the effect, and no
            // shake would play.
            errorShown = false
        }
    }

    // Runs in the remembered coroutine scope, so the delay does not block composition. During the
    // 150 ms pause, the fourth dot's 150 ms colour tween can finish before the result is acted on.
    fun checkPin() {
        scope.launch {
            delay(150)
            // pinDigits is read after the delay. Digit presses during the pause are ignored
            // because the length is already 4, but a backspace can shorten the entry, so the value
            // compared is whatever is current then.
            if (pinDigits == correctPin) {
                onSuccess()
            } else {
                // Any exception from the haptic call is caught and ignored, so the message, the
                // shake and the clearing below still happen.
                try { haptic.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress) } catch (e: Exception) {}
                statusText = "Incorrect PIN. Please try again."
                errorShown = true
                // Clearing the entry empties every dot at once. The error text stays until the
                // next key press.
                pinDigits = ""
            }
        }
    }

    // Appends only while fewer than four digits are held, so extra presses do nothing. For
    // example, "123" plus "4" gives a length of 4 and calls checkPin once.
    fun handleDigitPress(digit: String) {
        if (pinDigits.length < 4) {
            pinDigits += digit
            statusText = null
            try { haptic.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove) } catch (e: Exception) {}
            // checkPin is called only on the press that brings the length to exactly four.
            if (pinDigits.length == 4) {
                checkPin()
            }
        }
    }

    // Does nothing on an empty entry, so no haptic fires there and the status text stays visible.
    fun handleBackspace() {
        if (pinDigits.isNotEmpty()) {
            pinDigits = pinDigits.dropLast(1)
            statusText = null
            try { haptic.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove) } catch (e: Exception) {}
        }
    }

    // The layers are stacked in order: the animated background, then a dark overlay at 85%
    // opacity, then the content column on top.
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenBackground(modifier = Modifier.fillMaxSize())
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF070B19).copy(alpha = 0.85f))
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("WELCOME BACK", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color.White, letterSpacing = 2.sp)
                Spacer(modifier = Modifier.height(8.dp))
                Text("Enter security PIN to unlock", fontSize = 14.sp, color = Color.White.copy(alpha = 0.6f))

                if (savedPhone.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Logged in as $savedPhone", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
                }
            }

            // PIN dots, moved sideways by the shake animation
            Column(
                modifier = Modifier.offset(x = shakeOffset.value.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Dot number index is filled when index < pinDigits.length. With two digits
                    // typed, dots 0 and 1 are filled and dots 2 and 3 stay empty.
                    repeat(4) { index ->
                        val isFilled = index < pinDigits.length
                        val dotColor by animateColorAsState(
                            targetValue = if (isFilled) MaterialTheme.colorScheme.primary else Color.White.copy(alpha = 0.2f),
                            animationSpec = tween(150)
                        )
                        // A damping ratio below 1 makes the spring overshoot slightly as a dot
                        // grows from 16 dp to 20 dp.
                        val dotSize by animateDpAsState(
                            targetValue = if (isFilled) 20.dp else 16.dp,
                            animationSpec = spring(dampingRatio = 0.6f, stiffness = 200f)
                        )
                        // Filled dots get a transparent border, so only empty dots show the faint
                        // outline.
                        Box(
                            modifier = Modifier
                                .size(dotSize)
                                .clip(CircleShape)
                                .background(dotColor)
                                .border(1.dp, if (isFilled) Color.Transparent else Color.White.copy(alpha = 0.4f), CircleShape)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Status text
                if (statusText != null) {
                    Text(
                        statusText!!,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    // Takes up vertical space in place of the message, so the layout moves less
                    // when the message appears or disappears.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // Number pad
            val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("LOGOUT", "0", "BACKSPACE"))

            // The pad is capped at 280 dp wide. SpaceBetween spreads each row's three 64 dp keys
            // across that width.
            Column(
                modifier = Modifier.widthIn(max = 280.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                rows.forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The two label strings "BACKSPACE" and "LOGOUT" become the special keys.
                        // Every other label is treated as a digit and passed unchanged to
                        // handleDigitPress.
                        row.forEach { key ->
                            when (key) {
                                "BACKSPACE" -> {
                                    Box(
                                        modifier = Modifier
                                            .size(64.dp)
                                            .clip(CircleShape)
                                            .background(Color.White.copy(alpha = 0.05f))
                                            .clickable { handleBackspace() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Icon(Icons.Default.Backspace, contentDescription = "Backspace", tint = Color.White)
                                    }
                                }
                                "LOGOUT" -> {
                                    // This key has no clip or background and never touches
                                    // pinDigits. It only calls onForgotPin.
                                    Box(
                                        modifier = Modifier
                                            .size(64.dp)
                                            .clickable { onForgotPin() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            "Forgot\nPIN?",
                                            fontSize = 11.sp,
                                            fontWeight = FontWeight.Bold,
                                            color = MaterialTheme.colorScheme.error,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 13.sp
                                        )
                                    }
                                }
                                else -> {
                                    Box(
                                        modifier = Modifier
                                            .size(64.dp)
                                            .clip(CircleShape)
                                            .background(Color.White.copy(alpha = 0.08f))
                                            .border(1.dp, Color.White.copy(alpha = 0.1f), CircleShape)
                                            .clickable { handleDigitPress(key) },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The label shown on the key is the same string that gets
                                        // appended to pinDigits.
                                        Text(key, fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color.White)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
