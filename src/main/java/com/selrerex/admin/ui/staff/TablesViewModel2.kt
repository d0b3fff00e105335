/*
 * Exposes the table list of a single restaurant, taken from the table repository.
 */
package com.selrerex.admin.ui.staff

import androidx.e.w
import androidx.e.x

import com.selrerex.admin.data.repository.TableRepository

import kotlinx.coroutines.a.O
import kotlinx.coroutines.a.h

class TablesViewModel2(
    private val tableRepository: TableRepository,
    private val restaurantId: String
) : w() {

    /**
     * Built once at construction from getTables(restaurantId), so a different restaurant needs a
     * new instance.
     */
    val tables = h.a(
        tableRepository.getTables(restaurantId),
        x.a(this@TablesViewModel2),
        O.a.a(O.a, 5000L, 0L, 2),
        emptyList()
    )
}
