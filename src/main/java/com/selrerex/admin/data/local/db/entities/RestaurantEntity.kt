/*
 * Room row for the "restaurants" table, one per restaurant, keyed by its string id.
 */
package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built without country, isDeleted or englishName get "IN", false and null.
 */
@Entity(tableName = "restaurants")
data class RestaurantEntity(
    @PrimaryKey val id: String,
    val name: String,
    val address: String?,
    val phoneNumber: String?,
    val currencyCode: String,
    val isActive: Boolean,
    val isOpen: Boolean,
    val ownerPhoneNumber: String?,
    val pincode: String?,
    val gstin: String?,
    val fssaiNumber: String?,
    val englishName: String? = null,
    val country: String = "IN",
    val isDeleted: Boolean = false
)
