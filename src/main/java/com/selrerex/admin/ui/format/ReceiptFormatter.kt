/*
 * Builds a plain-text receipt as one string from restaurant details, an optional receipt config,
 * order data and item lines. One flag chooses between a fixed default layout and a config-driven
 * one. The header and order sections branch on that flag, while the item list and the total are
 * shared by both layouts. In the custom layout, each header line appears only when its config
 * switch is true and the restaurant value is present, and the tax and safety labels come from the
 * country lookup. A footer and four trailing newlines close the output.
 */
package com.selrerex.admin.ui.format

import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity

object ReceiptFormatter {
    @JvmStatic
    fun formatReceipt(
        restaurant: RestaurantEntity?,
        config: ReceiptConfigEntity?,
        orderId: String,
        token: Int?,
        orderType: String,
        table: String?,
        grandTotal: Double,
        items: List<Pair<String, Int>>
    ): String {
        val sb = StringBuilder()

        // 1. Resolve Config properties (handling defaults if no config exists)
        val isDefault = config == null || config.layoutType == "DEFAULT"
        
        // 2. Print Header
        if (isDefault) {
            sb.append("\n================================\n")
            if (restaurant != null) {
                sb.append("      ${restaurant.name}\n")
                restaurant.address?.let { sb.append("      $it\n") }
                restaurant.phoneNumber?.let { sb.append("      Phone: $it\n") }
            }
            sb.append("================================\n\n")
        } else {
            // Custom layout formatting
            sb.append("\n================================\n")
            // This branch is reached only with a non-null config whose layoutType is not DEFAULT,
            // so these config?. checks never see a null config; a null restaurant suppresses every
            // restaurant-derived line.
            if (config?.showLogo == true) {
                sb.append("            [LOGO]\n")
            }
            if (config?.showRestaurantName == true && restaurant != null) {
                sb.append("      ${restaurant.name}\n")
            }
            if (config?.showAddress == true && restaurant != null && !restaurant.address.isNullOrEmpty()) {
                sb.append("      ${restaurant.address}\n")
            }
            if (config?.showPincode == true && restaurant != null && !restaurant.pincode.isNullOrEmpty()) {
                sb.append("      Zip: ${restaurant.pincode}\n")
            }
            if (config?.showPhone == true && restaurant != null && !restaurant.phoneNumber.isNullOrEmpty()) {
                sb.append("      Phone: ${restaurant.phoneNumber}\n")
            }
            
            // Identity fields, labeled per the restaurant's country.
            val spec = TaxIdRegistry.forCountry(restaurant?.country)
            // The tax line prints the gstin value and the safety line prints the fssaiNumber
            // value, each under the country-specific label; a null or empty value drops its line.
            if (config?.showTaxNumber == true
                && restaurant != null
                && !restaurant.gstin.isNullOrEmpty()
            ) {
                sb.append("      ${spec.taxLabel}: ${restaurant.gstin}\n")
            }
            if (config?.showSafetyNumber == true
                && restaurant != null
                && !restaurant.fssaiNumber.isNullOrEmpty()
            ) {
                sb.append("      ${spec.safetyLabel}: ${restaurant.fssaiNumber}\n")
            }
            
            sb.append("================================\n\n")
        }

        // 3. Print Order Details
        if (isDefault) {
            if (table != null) {
                sb.append("  Table: $table\n")
            }
            sb.append("  Order Type: $orderType\n")
            // Without a token, the first four characters of orderId are used instead, e.g. orderId
            // "A1B2C3" gives "ORDER #A1B2"; shorter ids print whole.
            sb.append("  ORDER #${token ?: orderId.take(4)}\n")
            sb.append("--------------------------------\n\n")
        } else {
            if (config?.showOrderId == true) {
                sb.append("  Order ID: $orderId\n")
            }
            if (config?.showToken == true && token != null) {
                sb.append("  Token: $token\n")
            }
            if (table != null) {
                sb.append("  Table: $table\n")
            }
            sb.append("--------------------------------\n\n")
        }

        // 4. Print Items
        for ((dishName, quantity) in items) {
            sb.append("${quantity}x $dishName\n")
        }

        // 5. Print Total
        sb.append("\n--------------------------------\n")
        // The total uses Double's default string form, so 250.0 prints as Rs.250.0, with no
        // rounding to two decimal places.
        sb.append("GRAND TOTAL: Rs.$grandTotal\n")
        sb.append("================================\n")

        // 6. Footer
        val footerText = if (isDefault) "Thank you! Visit again!" else config?.footerMessage ?: ""
        // A custom layout with a null or empty footerMessage produces no footer line, while the
        // default layout always adds its fixed thank-you text.
        if (footerText.isNotEmpty()) {
            sb.append("\n        $footerText\n")
        }
        
        // Trailing blank lines
        sb.append("\n\n\n\n")

        return sb.toString()
    }
}
