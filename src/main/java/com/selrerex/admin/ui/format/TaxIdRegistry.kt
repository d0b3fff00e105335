/*
 * Maps a country code to the labels, placeholders and optional validation patterns used for tax
 * and food-safety IDs. Lookups uppercase the code first, and fall back to a generic spec for null
 * or unknown codes.
 */
package com.selrerex.admin.ui.format

import java.util.Locale

object TaxIdRegistry {

    /**
     * Keys are uppercase codes. Only IN carries patterns: tax needs exactly 15 uppercase letters
     * or digits, and safety needs exactly 14 digits. US and UK leave both patterns null.
     */
    private val configsByCountry = mapOf(
        "IN" to IdFormatSpec(
            countryCode = "IN",
            taxLabel = "GSTIN",
            safetyLabel = "FSSAI Number",
            taxPlaceholder = "15-character GSTIN (e.g. 29AAAAA1111A1Z1)",
            safetyPlaceholder = "14-digit FSSAI License Number",
            taxRegex = """^[0-9A-Z]{15}$""",
            safetyRegex = """^\d{14}$"""
        ),
        "US" to IdFormatSpec(
            countryCode = "US",
            taxLabel = "EIN / Tax ID",
            safetyLabel = "Health Permit ID",
            taxPlaceholder = "9-digit EIN (e.g. 12-3456789)",
            safetyPlaceholder = "Local Health Dept Permit Number",
            taxRegex = null,
            safetyRegex = null
        ),
        "UK" to IdFormatSpec(
            countryCode = "UK",
            taxLabel = "VAT Number",
            safetyLabel = "Food Safety ID",
            taxPlaceholder = "9-character VAT ID (e.g. GB123456789)",
            safetyPlaceholder = "Local Council Food Safety Reference",
            taxRegex = null,
            safetyRegex = null
        )
    )

    private val defaultConfig = IdFormatSpec(
        countryCode = "DEFAULT",
        taxLabel = "Tax Registration ID",
        safetyLabel = "Food Safety License",
        taxPlaceholder = "Tax Registration Number",
        safetyPlaceholder = "Food Safety/Health Department License",
        taxRegex = null,
        safetyRegex = null
    )

    fun forCountry(countryCode: String?): IdFormatSpec {
        if (countryCode == null) return defaultConfig
        // Locale.ROOT keeps the case mapping the same on every device locale, so "in" becomes
        // "IN". The code is not trimmed, so " in" falls back to the default spec.
        val cleanCode = countryCode.uppercase(Locale.ROOT)
        return configsByCountry[cleanCode] ?: defaultConfig
    }
}
