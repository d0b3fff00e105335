/*
 * Each object names one navigation destination by its route pattern. Patterns holding a
 * {restaurantId} or {userPhone} placeholder are the form a navigation graph registers. The
 * matching with… function builds the concrete string passed when navigating, so the literal prefix
 * in the pattern and in the builder must stay identical.
 */
package com.selrerex.admin.ui.navigation

// region Navigation Routes
sealed class Route(val route: String) {
    object LoginRoute : Route("login_screen")
    object PinLockRoute : Route("pin_lock_screen")
    object DashboardRoute : Route("dashboard_screen")
    object QrCodeScannerRoute : Route("qr_code_scanner_screen")
    /**
     * The id is inserted as given: "r1" yields "restaurant_dashboard_screen/r1". A value
     * containing a slash would add a path segment and no longer fit the single-segment pattern.
     */
    object RestaurantDashboardRoute : Route("restaurant_dashboard_screen/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "restaurant_dashboard_screen/$restaurantId"
    }
    object DisplayPairingRoute : Route("display_pairing_screen")
    object CustomerTokenDisplayRoute : Route("customer_token_display/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "customer_token_display/$restaurantId"
    }
    object OwnerAuthRoute : Route("owner_auth_screen")
    object StaffAuthRoute : Route("staff_auth_screen")
    object ChefAuthRoute : Route("chef_auth_screen")
    /**
     * userPhone is a query argument. A null phone gives "add_restaurant_screen?userPhone=", which
     * keeps the key but leaves its value empty.
     */
    object AddRestaurantRoute : Route("add_restaurant_screen?userPhone={userPhone}") {
        fun withUserPhone(userPhone: String?) =
            if (userPhone != null) "add_restaurant_screen?userPhone=$userPhone"
            else "add_restaurant_screen?userPhone="
    }
    object ChefRestaurantsRoute : Route("chef_restaurants_screen")
    object ChefDashboardRoute : Route("chef_dashboard_screen/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "chef_dashboard_screen/$restaurantId"
    }
    object MenuBuilderRoute : Route("menu_builder_screen/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "menu_builder_screen/$restaurantId"
    }
    object MenuScannerRoute : Route("menu_scanner_screen/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "menu_scanner_screen/$restaurantId"
    }
    object InventoryRoute : Route("inventory_screen/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "inventory_screen/$restaurantId"
    }
    object OrdersRoute : Route("orders/{restaurantId}") {
        fun withRestaurantId(restaurantId: String) = "orders/$restaurantId"
    }
}
// endregion
