package com.selrerex.admin.ui.format

/**
 * Per-country labels and optional format rules for restaurant identity fields.
 */
data class IdFormatSpec(
    val countryCode: String,
    val taxLabel: String,          // short label shown on receipts
    val safetyLabel: String,       // short label for the food-safety number
    val taxPlaceholder: String,
    val safetyPlaceholder: String,
    val taxRegex: String?,         // null = no format check
    val safetyRegex: String?,
) {
    /**
     * The text reports the type as CountryLocalizationInfo rather than IdFormatSpec, so anything
     * matching on this output must use that name.
     */
    override fun toString(): String =
        "CountryLocalizationInfo(countryCode=$countryCode, taxLabel=$taxLabel, safetyLabel=$safetyLabel" +
            ", taxPlaceholder=$taxPlaceholder, safetyPlaceholder=$safetyPlaceholder, taxRegex=$taxRegex" +
            ", safetyRegex=$safetyRegex)"
}
