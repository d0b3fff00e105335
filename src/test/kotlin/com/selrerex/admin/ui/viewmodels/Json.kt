/*
 * Builds the JSON reply bodies with snake_case keys for the fake API. Each function fills a fixed
 * template by string interpolation. Values are inserted without escaping, so callers pass plain
 * text with no quotes. A nullable argument left as null is written as the JSON literal null,
 * because the let returns null and the template prints it as "null".
 */
package com.selrerex.admin.ui.viewmodels

/** JSON bodies as the API sends them, for [TestApi] replies. */
object Json {
    /**
     * The menu_item id equals the line id. A non-null status is wrapped as an object with id -1.
     */
    fun item(id: Int, name: String, quantity: Int = 1, price: String = "20.00", status: String? = null) =
        """{"id":$id,"menu_item":$id,"name_at_order":"$name","quantity":$quantity,""" +
            """"status":${status?.let { """{"id":-1,"name":"$it","order_type":"Counter"}""" }},"price_at_order":"$price"}"""

    /**
     * A table is quoted only when present. total_amount is fixed at "40.00" whatever the items
     * are.
     */
    fun order(
        id: String,
        token: Int? = null,
        table: String? = null,
        paid: Boolean = false,
        completed: Boolean = false,
        status: String? = null,
        createdAt: String = "2026-12-16T10:00:00Z",
        // Item ids are keys across all orders, so each order gets its own by default.
        items: String = item(100 + id.hashCode().mod(10_000), "Masala Tea", 2),
        phone: String? = null,
    ) = """{"id":"$id","token_number":$token,"is_paid":$paid,"is_completed":$completed,""" +
        """"current_status":${status?.let { """{"id":1,"name":"$it","order_type":"Counter"}""" }},""" +
        """"order_type":"Counter","table_identifier":${table?.let { "\"$it\"" }},"items":[$items],""" +
        """"created_at":"$createdAt","total_amount":"40.00","guest_user_phone":${phone?.let { "\"$it\"" }}}"""

    /**
     * Both ids and names are optional, so Json.restaurant() alone serves the usual r1 restaurant.
     * gstin and fssai_number are null, so tests can swap them with string replace.
     */
    fun restaurant(id: String = "r1", name: String = "Spice Hut") =
        """{"id":"$id","name":"$name","address":"MG Road","phone_number":"+911234567890","currency_code":"INR",""" +
            """"is_active":true,"is_open":true,"owner_phone_number":"+919876543210","pincode":"560001","gstin":null,"fssai_number":null}"""

    /**
     * unique_identifier is derived from the id as "u-" plus the id.
     */
    fun table(id: String, name: String, occupied: Boolean = false) =
        """{"id":"$id","name":"$name","unique_identifier":"u-$id","restaurant_name":"Spice Hut",""" +
            """"is_occupied":$occupied,"guest_pin":null,"created_at":"2026-12-16T09:00:00Z"}"""

    /**
     * total_orders is fixed at 3 and the top-selling list is empty, so only the dates and the
     * total vary.
     */
    fun salesReport(start: String, end: String, total: String) =
        """{"start_date":"$start","end_date":"$end","total_sales":"$total","total_orders":3,"top_selling_items":[]}"""

    fun menuItem(id: Int, name: String, price: String = "120.00", available: Boolean = true, favorite: Boolean = false) =
        """{"id":$id,"name":"$name","description":null,"price":"$price","discount_price":null,"is_available":$available,""" +
            """"bogo_buy_quantity":null,"bogo_get_quantity":null,"parcel_charge_amount":null,"parcel_charge_per_quantity":null,""" +
            """"gst_percentage":null,"is_gst_inclusive":null,"is_favorite":$favorite}"""

    /**
     * items are expected to be menuItem strings. They are joined raw with commas into the
     * menu_items array.
     */
    fun category(id: Int, name: String, vararg items: String) =
        """{"id":$id,"name":"$name","is_active":true,"menu_items":[${items.joinToString(",")}]}"""
}
