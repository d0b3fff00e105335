package com.selrerex.admin.ui.orders

import androidx.compose.ui.graphics.Color

// The expense ledger's accent colours and its amount format.

val BlueAccent = Color(0xFF3B82F6)
val BlueLight = Color(0xFFEFF6FF)

/** An amount as the ledger shows it: the rupee sign before the amount as the server sends it. */
internal fun String.toCurrency(): String = "₹$this"
