/*
 * Draws the sign-in screens' brand pieces. ChefBrand shows the logo and takes its size and
 * placement from the caller's modifier. LoginHeader stacks the title over a one-line prompt, both
 * centred, in the ChefTextMain and ChefTextSub colours.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrerex.admin.resources.Res
import com.selrerex.admin.resources.ic_chef_orders_logo
import org.jetbrains.compose.resources.painterResource

/**
 * The product logo of the sign-in screens.
 */
@Composable
fun ChefBrand(modifier: Modifier = Modifier) {
    // The content description gives screen readers the product name, since the image has no other
    // text.
    Image(
        painter = painterResource(Res.drawable.ic_chef_orders_logo),
        contentDescription = "Chef Orders",
        modifier = modifier
    )
}

/**
 * Title texts of the narrow role picker, the same as the wide layout shows beside the logo.
 */
@Composable
fun LoginHeader() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "CHEF ORDERS",
            color = ChefTextMain,
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 2.sp
        )
        // The 4dp top padding spaces the prompt from the title. TextAlign.Center only matters when
        // the prompt wraps, because the Column already centres each child.
        Text(
            text = "Select your workflow to continue",
            color = ChefTextSub,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
