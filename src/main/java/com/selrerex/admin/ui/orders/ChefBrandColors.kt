package com.selrerex.admin.ui.orders

import androidx.compose.ui.graphics.Color

// Brand colours of the sign-in screens. The pink is the one the OTP cursor, the spinners and the
// sign-in callback page use; the texts sit on the dark login background.
val ChefPrimary = Color(0xFFEC4899)
val ChefTextMain = Color(0xFFFFFFFF)
val ChefTextSub = Color(0xFF9CA3AF)
