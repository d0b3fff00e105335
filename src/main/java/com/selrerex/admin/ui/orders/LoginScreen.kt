/*
 * Shows a screen where the user picks one of four workflows. WorkflowContent reads the available
 * width and uses a two-panel row at 850 dp or more, or a single scrolling column below that. Both
 * layouts reuse RolePickerRow, which ties four labelled RoleButton instances to the caller's four
 * callbacks in order, and RoleExplanationSection, which lists a title and description for each
 * role through RoleInfoItem. No state is held here: each tap goes straight to its onRole callback,
 * so the caller decides what follows.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Filled Material3 button with fixed colors and a bold 15 sp label. The disabled colors keep the
 * same hue at 70% alpha, and they apply only when a caller passes enabled = false, since
 * RolePickerRow relies on the default of true.
 */
@Composable
internal fun RoleButton(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.heightIn(min = 52.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ChefPrimary,
            contentColor = Color.Black,
            disabledContainerColor = ChefPrimary.copy(alpha = 0.7f),
            disabledContentColor = Color.Black.copy(alpha = 0.7f),
        ),
    ) {
        Text(label, fontWeight = FontWeight.Bold, fontSize = 15.sp)
    }
}

/**
 * The four callbacks map by position to the All-In-One, Captain, Runner and Kitchen buttons in
 * both layouts.
 */
@Composable
internal fun WorkflowContent(
    onRole1: () -> Unit,
    onRole2: () -> Unit,
    onRole3: () -> Unit,
    onRole4: () -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // maxWidth is the largest width offered by the parent, and exactly 850 dp counts as wide.
        // For example, a parent 800 dp wide gets the stacked column, and one 1000 dp wide gets the
        // split panels.
        val wide = maxWidth >= 850.dp
        if (wide) {
            // Wide layout: split panel
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 48.dp, vertical = 32.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left panel: branding
                Column(
                    modifier = Modifier.weight(1.2f).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The left panel gets 1.2 of 2.5 weight shares of the row width left after the
                    // 96 dp horizontal padding and the 1 dp separator. At the 850 dp threshold
                    // that is (850 − 96 − 1) × 1.2 / 2.5 ≈ 361 dp, so the fixed 340 dp brand still
                    // fits at the narrowest wide width.
                    ChefBrand(modifier = Modifier.size(340.dp))
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = "CHEF ORDERS",
                        color = Color.White,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 2.sp
                    )
                    Text(
                        text = "Smart POS & Kitchen Management System",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }

                // Vertical separator between the panels
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight(0.6f)
                        .background(Color.White.copy(alpha = 0.1f))
                )

                // Right panel: workflow selection
                Column(
                    modifier = Modifier
                        .weight(1.3f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The right panel scrolls, so these top and bottom spacers keep a 24 dp gap at
                    // each end of the scrolled content.
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = "Select your workflow to continue",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                    // This gets the same callbacks in the same order as the narrow layout, so each
                    // label triggers the same action in both layouts.
                    RolePickerRow(onRole1, onRole2, onRole3, onRole4)
                    Spacer(Modifier.height(24.dp))
                    RoleExplanationSection()
                    Spacer(Modifier.height(24.dp))
                }
            }
        } else {
            // Narrow layout: compact stack
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(16.dp))
                // LoginHeader appears only in the narrow layout; the wide layout shows the two
                // title texts in the left panel instead.
                LoginHeader()
                Spacer(Modifier.height(32.dp))
                // The brand is drawn at 240 dp here, against 340 dp in the wide layout, to fit
                // smaller screens.
                ChefBrand(modifier = Modifier.size(240.dp))
                Spacer(Modifier.height(32.dp))
                RolePickerRow(onRole1, onRole2, onRole3, onRole4)
                Spacer(Modifier.height(32.dp))
                RoleExplanationSection()
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun RolePickerRow(
    onRole1: () -> Unit,
    onRole2: () -> Unit,
    onRole3: () -> Unit,
    onRole4: () -> Unit,
) {
    // widthIn comes before fillMaxWidth, so the row takes the full width up to 640 dp. SpaceEvenly
    // then splits any leftover space into equal gaps around the four buttons, which are not
    // weighted.
    Row(
        modifier = Modifier
            .widthIn(max = 640.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The order of the buttons here decides which label triggers which callback, so changing
        // it rewires the actions.
        RoleButton(
            label = "All-In-One",
            modifier = Modifier.padding(6.dp),
            onClick = onRole1,
        )
        RoleButton(
            label = "Captain",
            modifier = Modifier.padding(6.dp),
            onClick = onRole2,
        )
        RoleButton(
            label = "Runner",
            modifier = Modifier.padding(6.dp),
            onClick = onRole3,
        )
        RoleButton(
            label = "Kitchen",
            modifier = Modifier.padding(6.dp),
            onClick = onRole4,
        )
    }
}

@Composable
private fun RoleExplanationSection() {
    // The background and the border use the same 16 dp rounded shape, so the tint and the outline
    // line up. padding comes last in the chain, so it acts as inner spacing between the border and
    // the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 640.dp)
            .background(
                ChefTextSub.copy(alpha = 0.05f),
                RoundedCornerShape(16.dp),
            )
            .border(
                1.dp,
                ChefTextSub.copy(alpha = 0.1f),
                RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
    ) {
        Text(
            text = "RECOMMENDED SETUPS",
            color = ChefPrimary,
            fontSize = 11.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 1.sp
        )
        Spacer(Modifier.height(12.dp))
        // The entries follow the same order and titles as the buttons in RolePickerRow.
        RoleInfoItem(
            title = "All-In-One",
            desc = "Recommended for small restaurants. Handles Order Creation, Payment Settlement, and Customer Co-ordination from a single screen."
        )
        RoleInfoItem(
            title = "Captain",
            desc = "Optimal for high-turnover venues. Delegate Payment Settlement and Customer-Facing tasks to your dedicated staff at the terminal."
        )
        RoleInfoItem(
            title = "Runner",
            desc = "Designed for floor automation. Optimizes service speed by isolating Food Delivery logic to a dedicated Runner device."
        )
        RoleInfoItem(
            title = "Kitchen",
            desc = "Dedicated preparation interface. optimized for screens in prep areas to manage the kitchen production cycle efficiently."
        )
    }
}

@Composable
private fun RoleInfoItem(title: String, desc: String) {
    // Each entry adds 12 dp below itself. After the last entry, that 12 dp stacks with the
    // section's own 16 dp inner padding.
    Column(modifier = Modifier.padding(bottom = 12.dp)) {
        Text(
            text = title,
            color = ChefTextMain,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // A 15 sp line height on 11 sp text gives the longer descriptions a little extra space
        // between wrapped lines.
        Text(
            text = desc,
            color = ChefTextSub,
            fontSize = 11.sp,
            lineHeight = 15.sp
        )
    }
}
