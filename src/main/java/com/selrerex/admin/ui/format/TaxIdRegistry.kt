package com.selrerex.admin.ui.format

import java.util.Locale

/**
 * Per-country labels, placeholders and optional regexes. A null regex leaves the format
 * unspecified.
 */
object TaxIdRegistry {

    private val configsByCountry = mapOf(
        "IN" to IdFormatSpec(
            countryCode = "IN",
            taxIdLabel = "GSTIN",
            certIdLabel = "FSSAI Number",
            taxIdPlaceholder = "15-character GSTIN (e.g. 29AAAAA1111A1Z1)",
            certIdPlaceholder = "14-digit FSSAI License Number",
            taxIdRegex = """^[0-9A-Z]{15}$""",
            certIdRegex = """^\d{14}$"""
        ),
        "US" to IdFormatSpec(
            countryCode = "US",
            taxIdLabel = "EIN / Tax ID",
            certIdLabel = "Health Permit ID",
            taxIdPlaceholder = "9-digit EIN (e.g. 12-3456789)",
            certIdPlaceholder = "Local Health Dept Permit Number",
            taxIdRegex = null,
            certIdRegex = null
        ),
        "UK" to IdFormatSpec(
            countryCode = "UK",
            taxIdLabel = "VAT Number",
            certIdLabel = "Food Safety ID",
            taxIdPlaceholder = "9-character VAT ID (e.g. GB123456789)",
            certIdPlaceholder = "Local Council Food Safety Reference",
            taxIdRegex = null,
            certIdRegex = null
        )
    )

    private val defaultConfig = IdFormatSpec(
        countryCode = "DEFAULT",
        taxIdLabel = "Tax Registration ID",
        certIdLabel = "Food Safety License",
        taxIdPlaceholder = "Tax Registration Number",
        certIdPlaceholder = "Food Safety/Health Department License",
        taxIdRegex = null,
        certIdRegex = null
    )

    /**
     * A null or unmatched code falls back to defaultConfig.
     */
    fun forCountry(countryCode: String?): IdFormatSpec {
        if (countryCode == null) return defaultConfig
        // Locale.ROOT keeps uppercasing independent of the device locale, so "in" finds IN
        // everywhere. No trimming is done.
        val cleanCode = countryCode.uppercase(Locale.ROOT)
        return configsByCountry[cleanCode] ?: defaultConfig
    }
}
