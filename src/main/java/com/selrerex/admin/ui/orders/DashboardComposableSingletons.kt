package com.selrerex.admin.ui.orders

/**
 * The labels the compiled My Restaurants pieces ask for; they stand in RestaurantScreenActions.
 */
internal object DashboardComposableSingletons {
    fun offlineBanner(): Any = RestaurantScreenActions.offlineSyncContent

    fun retryButtonLabel(): Any = RestaurantScreenActions.retryConnectionContent

    fun createRestaurantButtonLabel(): Any = RestaurantScreenActions.addRestaurantContent

    fun deleteButtonLabel(): Any = RestaurantScreenActions.deleteRowContent

    fun dismissButtonLabel(): Any = RestaurantScreenActions.cancelRowContent
}
