package com.selrerex.admin.ui.navigation.routes

import com.selrerex.admin.ui.navigation.Route

/** The restaurant's own dashboard, opened by the staff and chef dashboard's "Restaurant" menu entry. */
object RestaurantRoute {
    fun createRoute(restaurantId: String) = Route.RestaurantDashboardRoute.withRestaurantId(restaurantId)
}
