/*
 * Draws an animated backdrop of four soft coloured blobs on a Compose canvas. One infinite
 * transition sweeps a single phase value from 0 to 2π over 25 seconds. Every frame reads that
 * phase to move each blob's centre along its own sine and cosine path. Each blob is a circle
 * filled with a radial gradient that fades from a translucent colour to transparent, so
 * overlapping blobs blend.
 */
package com.selrerex.admin.ui.dialogs

import androidx.c.a.a.B
import androidx.c.a.a.Q
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Positions and radii are fractions of the drawn size, so the caller must give the canvas a size
 * through the modifier.
 */
@Composable
fun FluidBackground(modifier: Modifier = Modifier) {
    // Infinite, slow-breathing phase for the morphing blobs.
    val infinite = rememberInfiniteTransition(label = "fluidGradient")
    // Terms that use the phase directly complete whole cycles and end where they began, while
    // terms multiplied by 1.3, 0.8, 0.7 or 1.2 end at a different angle than they start.
    val phase by infinite.animateFloat(
        initialValue = 0f,
        targetValue = (2 * PI).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 25_000,
                easing = B.d(),
            ),
            repeatMode = Q.a,
        ),
        label = "phase",
    )

    // Blob colours: blue / purple / cyan / red.
    val blue   = Color(0xFF4285F4)
    val purple = Color(0xFF9B51E0)
    val cyan   = Color(0xFF00D2FF)
    val red    = Color(0xFFEA4335)

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height

        // Layered radial blobs that slowly morph as the phase advances; radii scale with the width.
        val blueCenter = Offset(x = w * (0.65f + 0.15f * sin(phase)), y = h * (0.25f + 0.12f * cos(phase)))
        val purpleCenter = Offset(x = w * (0.25f + 0.18f * cos(phase + 1.5f)), y = h * (0.65f + 0.15f * sin(phase + 1.5f)))
        val cyanCenter = Offset(x = w * (0.8f + 0.12f * sin(phase * 1.3f)), y = h * (0.75f + 0.1f * cos(phase * 0.8f)))
        val redCenter = Offset(x = w * (0.2f + 0.15f * sin(phase * 0.7f)), y = h * (0.2f + 0.14f * cos(phase * 1.2f)))

        // The gradient radius equals the circle radius, so the colour reaches full transparency
        // exactly at the circle's edge and leaves no hard rim.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(blue.copy(alpha = 0.45f), Color.Transparent),
                center = blueCenter,
                radius = w * 0.5f,
            ),
            radius = w * 0.5f,
            center = blueCenter,
        )
        // Later circles paint over earlier ones where they overlap, so this draw order sets the
        // layering.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(purple.copy(alpha = 0.4f), Color.Transparent),
                center = purpleCenter,
                radius = w * 0.55f,
            ),
            radius = w * 0.55f,
            center = purpleCenter,
        )
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(cyan.copy(alpha = 0.35f), Color.Transparent),
                center = cyanCenter,
                radius = w * 0.45f,
            ),
            radius = w * 0.45f,
            center = cyanCenter,
        )
        // Red is drawn last and sits on top of the other three blobs.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(red.copy(alpha = 0.35f), Color.Transparent),
                center = redCenter,
                radius = w * 0.4f,
            ),
            radius = w * 0.4f,
            center = redCenter,
        )
    }
}
