/*
 * Renders the top of a restaurant dashboard: a language picker and, when the subscription is
 * ending or has ended, a warning banner with an action button. DashboardContent reads the
 * restaurant from the dashboard view model's UI state and passes it to computeSubscriptionState.
 * It shows SubscriptionBanner only when that function returns a non-null state, and the banner's
 * button writes the remembered tab index. computeSubscriptionState holds no Compose state, so it
 * can be called outside composition. ToggleRow is a separate on/off button driven by a caller-held
 * loading flag.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Shows a button labelled On or Off, tinted by the checked flag; while isLoading is true it is
 * disabled and shows a small spinner instead of the label, so onToggle cannot fire again until the
 * caller clears the flag.
 */
@Composable
fun ToggleRow(checked: Boolean, isLoading: Boolean, onToggle: () -> Unit) {
    val bg = if (checked) Color(0xFF16A34A) else MaterialTheme.colorScheme.error
    OutlinedButton(
        onClick = onToggle,
        enabled = !isLoading,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = bg)
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(if (checked) "On" else "Off")
        }
    }
}

@Composable
private fun LanguagePicker() {
    // Controls whether the dropdown is open; the button opens it, and both dismissal and a
    // selection close it.
    var expanded by remember { mutableStateOf(false) }
    // This is read from TokenManager on first composition; picking a language saves it there.
    var current by remember { mutableStateOf(TokenManager.getLanguageCode()) }
    /** Languages offered in the picker, as language code to native name. */
    val options = listOf(
        "en" to "English",
        "hi" to "हिंदी",
        "ta" to "தமிழ்",
        "te" to "తెలుగు",
        "kn" to "ಕನ್ನಡ",
        "ml" to "മലയാളം",
        "mr" to "मराठी",
        "bn" to "বাংলা",
        "or" to "ଓଡ଼ିଆ"
    )
    Box {
        TextButton(onClick = { expanded = true }) {
            // Shows the stored language code in upper case, for example "ta" becomes "TA", not the
            // native name.
            Text(current.uppercase())
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Selecting an item first updates the local state, so the button label changes right
            // away, and then saves the code through TokenManager.
            options.forEach { (code, label) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        current = code
                        TokenManager.saveLanguageCode(code)
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
fun DashboardContent(navController: NavController, title: String) {
    // Each of the three view models is resolved through Koin with title as its parameter.
    val viewModel: RestaurantDashboardViewModel = koinInject(parameters = { parametersOf(title) })
    val categoryVm: CategoryViewModel = koinInject(parameters = { parametersOf(title) })
    val reportsVm: ReportsViewModel = koinInject(parameters = { parametersOf(title) })
    // Recomposes whenever the view model emits a new UI state, which re-runs the banner check
    // below.
    val state by viewModel.uiState.collectAsState()
    // rememberSaveable keeps the tab index across configuration changes; 0 is the Menu entry.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }

    val tabs = listOf(
        BottomNavigationItem("Menu", Icons.Default.Menu),
        BottomNavigationItem("Tables", Icons.Default.Place),
        BottomNavigationItem("Orders", Icons.Default.List),
        BottomNavigationItem("Counter", Icons.Default.ShoppingCart),
        BottomNavigationItem("Reports", Icons.Default.Info),
        BottomNavigationItem("Settings", Icons.Default.Settings)
    )

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The restaurant stays null until it has loaded, so no banner shows while loading or after
        // a failed first load.
        val restaurant = state.restaurant
        val subState = computeSubscriptionState(restaurant)
        Column(modifier = Modifier.fillMaxSize()) {
            LanguagePicker()
            if (subState != null) {
                // Index 5 is the Settings entry in tabs, so the banner button sets the tab index
                // to Settings.
                SubscriptionBanner(subState, onClick = { selectedTab = 5 })
            }
        }
    }
}

/**
 * Returns the banner state for the restaurant's subscription, or null when no banner applies:
 * no restaurant, Indian restaurants on the regional host, ad-supported free plans, missing
 * subscription data, an unparsable end date, or more than three days left.
 */
internal fun computeSubscriptionState(restaurant: Restaurant?): SubscriptionStatus? {
    // The checks run in order, and the first one that matches returns null, so no banner shows.
    if (restaurant == null) return null
    // Uppercasing with Locale.ROOT makes "in" and "IN" compare the same whatever the device
    // locale.
    val isIndia = restaurant.country.uppercase(Locale.ROOT) == "IN"
    val isRegionalHost = ApiConfig.host == "www.regional-host.example"
    if (isIndia && isRegionalHost) return null
    if (restaurant.planType == "FREE_AD_SUPPORTED") return null
    val status = restaurant.subscriptionStatus ?: return null
    val endDate = restaurant.subscriptionEndDate ?: return null
    // Strip fractional seconds, offsets and the UTC marker before parsing
    val cleaned = endDate.substringBefore(".").substringBefore("+").removeSuffix("Z")
    // A new formatter is built on each call and is never shared, and its time zone is set to UTC,
    // so the remaining fields are read as UTC.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // A parse failure is caught and becomes null, which returns no banner rather than treating the
    // date as expired.
    val date = try {
        format.parse(cleaned)
    } catch (e: Exception) {
        null
    } ?: return null
    // Milliseconds from now until the end date; zero or less means the end date has passed.
    val remaining = date.time - Date().time
    // A PAST_DUE status skips this branch even when the end date is still ahead, so it always
    // gives Expired.
    if (remaining > 0L && status != "PAST_DUE") {
        // Dividing by 8.64E7, which is 24 × 60 × 60 × 1000 ms in a day, and rounding up counts a
        // part day as a full day. For example, 129,600,000 ms gives 1.5, which rounds up to 2 and
        // returns ExpiringSoon(2). A value of 3.01 days rounds up to 4 and returns null.
        val daysLeft = ceil(remaining / 8.64E7).toInt()
        return if (daysLeft <= 3) SubscriptionStatus.ExpiringSoon(daysLeft) else null
    }
    // Reached when the end date has passed or the status is PAST_DUE.
    return SubscriptionStatus.Expired
}

@Composable
fun SubscriptionBanner(state: SubscriptionStatus, onClick: () -> Unit) {
    // The colour, text and label branches all match on the same two variants, so each state has
    // its own consistent look.
    val bgColor = when (state) {
        is SubscriptionStatus.Expired -> MaterialTheme.colorScheme.errorContainer
        is SubscriptionStatus.ExpiringSoon -> Color(0xFFFFF7ED)
    }
    val textColor = when (state) {
        is SubscriptionStatus.Expired -> MaterialTheme.colorScheme.onErrorContainer
        is SubscriptionStatus.ExpiringSoon -> Color(0xFFC2410C)
    }
    val borderColor = when (state) {
        is SubscriptionStatus.Expired -> MaterialTheme.colorScheme.error
        is SubscriptionStatus.ExpiringSoon -> Color(0xFFFDBA74)
    }
    val message = when (state) {
        is SubscriptionStatus.Expired ->
            "Your subscription/trial has expired. Please upgrade or renew your plan to prevent service disruption."
        is SubscriptionStatus.ExpiringSoon -> {
            // Because daysLeft comes from rounding a positive value up, it is at least 1, so the
            // values shown here are 1, 2 or 3.
            val whenText = if (state.daysLeft <= 1) "today or tomorrow" else "in ${state.daysLeft} days"
            "Your subscription/trial is expiring $whenText. Upgrade or renew now to keep your service active."
        }
    }
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.medium,
        color = bgColor,
        contentColor = textColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the message take up the space the button leaves, wrapping instead of
            // pushing the button off the row.
            Text(text = message, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.width(8.dp))
            // The button swaps the banner's colours, using the text colour as its fill and the
            // background colour for its label, so it stands out against the banner.
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(containerColor = textColor, contentColor = bgColor)
            ) {
                Text(if (state is SubscriptionStatus.Expired) "Renew" else "Upgrade")
            }
        }
    }
}
