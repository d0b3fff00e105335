/*
 * Holds a printer's identifier and display name as one value.
 */
package com.selrerex.admin.ui.viewmodels

data class PrinterDevice(
    val id: String,
    val name: String
)
