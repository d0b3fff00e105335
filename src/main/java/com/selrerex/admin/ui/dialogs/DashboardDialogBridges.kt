package com.selrerex.admin.ui.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrerex.admin.network.AdminBanner
import shim.isDefault
import shim.runComposable

// The PIN dialogs and the promotion slideshow as the compiled My Restaurants body (ui/orders/DashboardScreenContent.kt) calls
// them, with its composer.

fun PinPromptDialog(onSkip: () -> Unit, onRemindLater: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { PinPromptDialog(onSkip, onRemindLater) }

fun PinSetupDialog(onDismiss: () -> Unit, onPinSaved: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable { PinSetupDialog(onDismiss, onPinSaved) }

fun PromotionBannerSlideshow(banners: List<AdminBanner>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.runComposable { PromotionBannerSlideshow(banners, if (default.isDefault(1)) Modifier else modifier!!) }
