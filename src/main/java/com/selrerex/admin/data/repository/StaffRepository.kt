/*
 * Forwards staff, attendance, wage, biometric-device and geofence requests to the API client for
 * one restaurant at a time. It does no caching and keeps no state, so each result or thrown
 * exception comes straight from the client. Every method takes a restaurantId as the first
 * argument to the client. Only updateRestaurantGeofence builds its own request object, and the
 * other methods pass the caller's request on unchanged.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.network.BiometricCheckInRequest
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.GeofenceUpdateRequest
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.network.Staff
import com.selrerex.admin.network.StaffAttendance
import com.selrerex.admin.network.StaffAttendanceBulkSaveRequest
import com.selrerex.admin.network.StaffAttendanceSplitRequest
import com.selrerex.admin.network.StaffCreateRequest
import com.selrerex.admin.network.StaffDevice
import com.selrerex.admin.network.StaffDeviceRegisterRequest
import com.selrerex.admin.network.StaffWageCalculation

/**
 * Staff Repository
 * Handles staff management API calls
 */
class StaffRepository(
    private val apiClient: SelreRexApiClient
) {
    suspend fun getStaffList(restaurantId: String): List<Staff> {
        return apiClient.getStaffList(restaurantId)
    }

    suspend fun addStaff(restaurantId: String, request: StaffCreateRequest): Staff {
        return apiClient.addStaff(restaurantId, request)
    }

    /**
     * The same StaffCreateRequest type serves for both create and update. Staff are identified by
     * an Int id under a String restaurant id.
     */
    suspend fun updateStaff(restaurantId: String, staffId: Int, request: StaffCreateRequest): Staff {
        return apiClient.updateStaff(restaurantId, staffId, request)
    }

    /**
     * Nothing is returned, so a failed delete can only show up as an exception from the client.
     */
    suspend fun deleteStaff(restaurantId: String, staffId: Int) {
        apiClient.deleteStaff(restaurantId, staffId)
    }

    suspend fun getStaffAttendanceList(restaurantId: String): List<StaffAttendance> {
        return apiClient.getStaffAttendanceList(restaurantId)
    }

    suspend fun bulkSaveStaffAttendance(
        restaurantId: String,
        request: StaffAttendanceBulkSaveRequest
    ): List<StaffAttendance> {
        // Returns the attendance list that the server sends back after the bulk save.
        return apiClient.bulkSaveStaffAttendance(restaurantId, request)
    }

    suspend fun splitStaffHours(
        restaurantId: String,
        request: StaffAttendanceSplitRequest
    ): List<StaffAttendance> {
        return apiClient.splitStaffHours(restaurantId, request)
    }

    suspend fun calculateStaffWages(
        restaurantId: String,
        startDate: String,
        endDate: String
    ): List<StaffWageCalculation> {
        // startDate and endDate are passed on as plain strings without any parsing or checking
        // here, so their format is whatever the client and server accept.
        return apiClient.calculateStaffWages(restaurantId, startDate, endDate)
    }

    // Biometric / Device methods
    suspend fun registerDevice(
        restaurantId: String,
        request: StaffDeviceRegisterRequest
    ): StaffDevice {
        return apiClient.registerDevice(restaurantId, request)
    }

    suspend fun biometricCheckIn(
        restaurantId: String,
        request: BiometricCheckInRequest
    ): StaffAttendance {
        // Yields the single attendance record that the server creates for this check-in.
        return apiClient.biometricCheckIn(restaurantId, request)
    }

    // Geofence management
    suspend fun getRestaurantDetails(restaurantId: String): Restaurant {
        return apiClient.getRestaurantDetails(restaurantId)
    }

    /**
     * latitude and longitude may be null and are forwarded as they are, while radius is always
     * required. The updated Restaurant comes from the server and is not written to the
     * RestaurantDao table, so RestaurantRepository.restaurants will not show the change until that
     * table is written again.
     */
    suspend fun updateRestaurantGeofence(
        restaurantId: String,
        latitude: Double?,
        longitude: Double?,
        radius: Int
    ): Restaurant {
        return apiClient.updateRestaurantGeofence(
            restaurantId,
            GeofenceUpdateRequest(
                latitude = latitude,
                longitude = longitude,
                geofenceRadius = radius
            )
        )
    }
}
