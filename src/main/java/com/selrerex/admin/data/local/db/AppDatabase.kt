/*
 * Abstract Room database base class. Its abstract accessors each return one DAO, for menu, orders,
 * tables, restaurants and receipt configs. Callers reach every table only through these DAOs.
 */
package com.selrerex.admin.data.local.db

import androidx.room.RoomDatabase
import com.selrerex.admin.data.local.db.dao.MenuDao
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.dao.ReceiptConfigDao
import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.dao.TableDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun menuDao(): MenuDao
    abstract fun orderDao(): OrderDao
    abstract fun tableDao(): TableDao
    abstract fun restaurantDao(): RestaurantDao
    abstract fun receiptConfigDao(): ReceiptConfigDao
}
