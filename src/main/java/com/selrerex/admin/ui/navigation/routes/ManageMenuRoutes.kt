package com.selrerex.admin.ui.navigation.routes

/** The category manager opened by the Menu tab's "Categories" button. */
object ManageCategoriesRoute {
    const val route = "manage_categories_screen/{restaurantId}"
    fun createRoute(restaurantId: String) = "manage_categories_screen/$restaurantId"
}

/** The menu-item manager opened by the Menu tab's "Menu Items" button. */
object ManageMenuItemsRoute {
    const val route = "manage_menu_items_screen/{restaurantId}"
    fun createRoute(restaurantId: String) = "manage_menu_items_screen/$restaurantId"
}
