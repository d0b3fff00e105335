/*
 * Request body carrying nullable latitude and longitude plus a required integer geofence radius.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The radius goes under the JSON key geofence_radius, while the coordinates keep their property
 * names.
 */
@Serializable
data class GeofenceUpdateRequest(
    val latitude: Double?,
    val longitude: Double?,
    @SerialName("geofence_radius")
    val geofenceRadius: Int
)
