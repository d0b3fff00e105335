// Stands in for the program's own API server, which can't be had here: cash register, expenses and
// their templates, inventory, and the reports computed from what the server holds.
package stubs.server

import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.header
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.addJsonObject
import java.time.LocalDate

private fun isPayIn(type: String) = type.uppercase().let { "IN" in it.split('_', ' ', '-') || it == "DEPOSIT" }

private fun dateOf(value: String?, default: LocalDate): String =
    value?.let { runCatching { LocalDate.parse(it.trim()).toString() }.getOrNull() ?: badRequest("Invalid date: $it") } ?: default.toString()

private fun amountOf(value: String): String = money(value.toDoubleOrNull()?.takeIf { it >= 0 } ?: badRequest("Invalid amount: $value"))

/** What the drawer should hold: the float, plus cash orders paid while open, plus pay-ins, less pay-outs. */
private fun Place.expected(session: CashSessionRec): String {
    val until = session.closedAt ?: "9999"
    val cashSales = orders.filter { it.isPaid && it.paymentMethod == "CASH" && (it.paidAt ?: "") >= session.openedAt && (it.paidAt ?: "") <= until }
        .sumOf { it.totalAmount.amount() }
    val moves = session.transactions.sumOf { if (isPayIn(it.transactionType)) it.amount.amount() else -it.amount.amount() }
    return money(session.openingFloat.amount() + cashSales + moves)
}

private fun Place.openSession() = cashSessions.lastOrNull { it.status == "OPEN" }?.also { it.expectedClosingAmount = expected(it) }

private fun Place.paidOrders(start: String, end: String) =
    orders.filter { it.isPaid && it.currentStatus?.name != "Cancelled" && it.createdAt.take(10) in start..end }

private fun Place.registerMoves(start: String, end: String, payIn: Boolean) = cashSessions.flatMap { it.transactions }
    .filter { it.createdAt.take(10) in start..end && isPayIn(it.transactionType) == payIn }.sumOf { it.amount.amount() }

/** Active templates with nothing logged from them in the period are still to be paid. */
private fun Place.projected(start: String, end: String) =
    templates.filter { t -> t.isActive && expenses.none { it.template == t.id && it.date in start..end } }

private fun Place.salesReport(start: String, end: String): JsonObject {
    val paid = paidOrders(start, end)
    val items = paid.flatMap { it.items }.filter { it.status?.name != "Cancelled" }.groupBy { it.nameAtOrder }
        .map { (name, lines) -> Triple(name, lines.sumOf { it.quantity }, lines.sumOf { it.lineTotal }) }
        .sortedByDescending { it.second }
    return buildJsonObject {
        put("start_date", start); put("end_date", end)
        put("total_sales", money(paid.sumOf { it.totalAmount.amount() })); put("total_orders", paid.size)
        putJsonArray("top_selling_items") {
            items.take(10).forEach { (name, qty, sales) -> addJsonObject { put("name_at_order", name); put("quantity", qty); put("total_sales", money(sales)) } }
        }
        putJsonArray("detailed_orders") {
            orders.filter { it.createdAt.take(10) in start..end }.sortedBy { it.createdAt }.forEach { o ->
                addJsonObject {
                    put("order_id", o.id); put("type", o.orderType); put("identifier", o.tableIdentifier ?: o.tokenNumber?.let { "Token $it" })
                    put("time", o.createdAt); put("status", if (o.isPaid && o.currentStatus?.name != "Cancelled") "PAID" else o.currentStatus?.name ?: "Pending")
                    put("amount", o.totalAmount.amount())
                }
            }
        }
    }
}

private fun Place.analytics(start: String, end: String): JsonObject {
    val paid = paidOrders(start, end)
    val sales = paid.sumOf { it.totalAmount.amount() }
    val payIns = registerMoves(start, end, true); val payOuts = registerMoves(start, end, false)
    val logged = expenses.filter { it.date in start..end }
    val wages = wages(start, end).sumOf { it.str("calculated_wages").amount() }
    val recurring = projected(start, end).sumOf { it.defaultAmount.amount() }
    val revenue = sales + payIns
    val spent = logged.sumOf { it.amount.amount() } + payOuts + wages + recurring
    val breakdown = logged.groupBy { it.category.uppercase() }.mapValues { (_, list) -> list.sumOf { it.amount.amount() } }.toMutableMap()
    if (payOuts > 0) breakdown["REGISTER_PAY_OUTS"] = payOuts
    if (wages > 0) breakdown["STAFF_WAGES"] = wages
    if (recurring > 0) breakdown["PROJECTED_RECURRING"] = recurring
    val products = paid.flatMap { it.items }.filter { it.status?.name != "Cancelled" }.groupBy { it.nameAtOrder }
    return buildJsonObject {
        put("start_date", start); put("end_date", end)
        putJsonObject("revenue") { put("order_sales", money(sales)); put("register_pay_ins", money(payIns)); put("total", money(revenue)) }
        putJsonObject("expenses") {
            put("logged_fixed", money(logged.sumOf { it.amount.amount() })); put("register_pay_outs", money(payOuts))
            put("staff_wages", money(wages)); put("projected_recurring", money(recurring)); put("total", money(spent))
        }
        put("net_profit", money(revenue - spent))
        put("profit_margin_percentage", if (revenue > 0) Math.round((revenue - spent) / revenue * 10000) / 100.0 else 0.0)
        putJsonArray("expense_breakdown") {
            breakdown.forEach { (category, amount) ->
                addJsonObject {
                    put("category", category)
                    put("category_display", category.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) })
                    put("amount", money(amount))
                }
            }
        }
        putJsonArray("product_performance") {
            products.forEach { (name, lines) ->
                val qty = lines.sumOf { it.quantity }; val income = lines.sumOf { it.lineTotal }
                // Cost comes from the inventory item linked to the menu item, when there is one.
                val unitCost = inventory.firstOrNull { inv -> inv.menuItemId != null && lines.any { it.menuItem?.toLong() == inv.menuItemId } }?.costPrice ?: 0.0
                val cost = unitCost * qty
                addJsonObject {
                    put("name", name); put("quantity_sold", qty); put("revenue", money(income)); put("cost", money(cost))
                    put("profit", money(income - cost)); put("margin_percentage", if (income > 0) Math.round((income - cost) / income * 10000) / 100.0 else 0.0)
                }
            }
        }
    }
}

/** A one-font PDF of [lines], about fifty to a page. */
private fun pdf(lines: List<String>): ByteArray {
    val pages = lines.chunked(50).ifEmpty { listOf(emptyList()) }
    val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val pageIds = pages.map { page ->
        val text = page.joinToString("") { line ->
            "(" + line.filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj T* "
        }
        val stream = "BT /F1 10 Tf 14 TL 40 800 Td $text ET"
        objects += "<< /Length ${stream.length} >>\nstream\n$stream\nendstream"
        objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size} 0 R >>"
        objects.size
    }
    objects[1] = "<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${pageIds.size} >>"
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

private fun reportRows(name: String, report: JsonObject): List<List<String>> {
    val rows = mutableListOf(listOf("Sales report", name), listOf("From", report.str("start_date")!!), listOf("To", report.str("end_date")!!),
        listOf("Total sales", report.str("total_sales")!!), listOf("Paid orders", report.str("total_orders")!!), emptyList(), listOf("Item", "Quantity", "Sales"))
    (report["top_selling_items"] as List<*>).map { it as JsonObject }.forEach { rows += listOf(it.str("name_at_order")!!, it.str("quantity")!!, it.str("total_sales")!!) }
    rows += listOf(emptyList(), listOf("Order", "Type", "Table/Token", "Time", "Status", "Amount"))
    (report["detailed_orders"] as List<*>).map { it as JsonObject }.forEach {
        rows += listOf(it.str("order_id")!!, it.str("type")!!, it.str("identifier").orEmpty(), it.str("time")!!, it.str("status")!!, it.str("amount")!!)
    }
    return rows
}

fun Route.moneyRoutes() {
    // ---- cash register ----
    get("restaurants/{rid}/cash-register/current") {
        val t = bearer(); val r = rid()
        reply { place(t, r).openSession() ?: fail(HttpStatusCode.NotFound, "No active cash register session") }
    }
    post("restaurants/{rid}/cash-register/open") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        val float = amountOf(body.str("opening_float") ?: badRequest("opening_float is required."))
        reply(HttpStatusCode.Created) {
            val place = place(t, r)
            if (place.openSession() != null) badRequest("A cash register session is already open.")
            val user = user(sessionOf(t).userId)
            CashSessionRec(newId(), place.info.id, user.id, user.name ?: user.phone, openingFloat = float, expectedClosingAmount = float, notes = body.str("notes"))
                .also { place.cashSessions += it }
        }
    }
    post("restaurants/{rid}/cash-register/close") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        val actual = amountOf(body.str("actual_closing_amount") ?: badRequest("actual_closing_amount is required."))
        reply {
            val place = place(t, r)
            val session = place.openSession() ?: fail(HttpStatusCode.NotFound, "No active cash register session")
            val user = user(sessionOf(t).userId)
            session.apply {
                closedAt = now(); closedBy = user.id; closedByName = user.name ?: user.phone
                actualClosingAmount = actual; status = "CLOSED"; body.str("notes")?.let { notes = it }
                expectedClosingAmount = place.expected(this)
            }
        }
    }
    post("restaurants/{rid}/cash-register/transaction") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        val type = body.str("transaction_type")?.uppercase() ?: badRequest("transaction_type is required.")
        val amount = amountOf(body.str("amount") ?: badRequest("amount is required."))
        if (amount.amount() <= 0) badRequest("Amount must be greater than zero.")
        reply(HttpStatusCode.Created) {
            val session = place(t, r).openSession() ?: fail(HttpStatusCode.NotFound, "No active cash register session")
            CashTxRec(newId(), session.id, type, amount, body.str("description").orEmpty()).also { session.transactions += it }
        }
    }
    get("restaurants/{rid}/cash-register/history") {
        val t = bearer(); val r = rid()
        reply { val place = place(t, r); place.openSession(); place.cashSessions.reversed() }
    }

    // ---- expenses and templates ----
    get("restaurants/{rid}/expenses") {
        val t = bearer(); val r = rid()
        val start = dateOf(q("start_date"), LocalDate.of(2000, 1, 1)); val end = dateOf(q("end_date"), LocalDate.of(9999, 12, 31))
        reply {
            val place = place(t, r)
            buildJsonObject {
                put("actual", wire.encodeToJsonElement(place.expenses.filter { it.date in start..end }.sortedByDescending { it.date }))
                put("projected", wire.encodeToJsonElement(place.projected(start, end)))
            }
        }
    }
    post("restaurants/{rid}/expenses") { saveExpense(null) }
    put("restaurants/{rid}/expenses/{eid}") { saveExpense(longParam("eid")) }
    delete("restaurants/{rid}/expenses/{eid}") {
        val t = bearer(); val r = rid(); val id = longParam("eid")
        noContent { if (!place(t, r).expenses.removeIf { it.id == id }) notFound("Expense") }
    }
    get("restaurants/{rid}/expense-templates") { val t = bearer(); val r = rid(); reply { place(t, r).templates } }
    post("restaurants/{rid}/expense-templates") { saveTemplate(null) }
    put("restaurants/{rid}/expense-templates/{tid}") { saveTemplate(longParam("tid")) }
    delete("restaurants/{rid}/expense-templates/{tid}") {
        val t = bearer(); val r = rid(); val id = longParam("tid")
        noContent { if (!place(t, r).templates.removeIf { it.id == id }) notFound("Expense template") }
    }

    // ---- inventory ----
    get("restaurants/{rid}/inventory") {
        val t = bearer(); val r = rid(); val barcode = q("barcode"); val low = q("low_stock") == "true"
        reply { place(t, r).inventory.filter { (barcode == null || it.sku == barcode) && (!low || it.stockQuantity <= it.minStockLevel) } }
    }
    post("restaurants/{rid}/inventory") { saveInventory(null) }
    put("restaurants/{rid}/inventory/{id}") { saveInventory(longParam("id")) }
    delete("restaurants/{rid}/inventory/{id}") {
        val t = bearer(); val r = rid(); val id = longParam("id")
        noContent { if (!place(t, r).inventory.removeIf { it.id == id }) notFound("Inventory item") }
    }
    get("restaurants/{rid}/inventory/lookup") {
        val t = bearer(); val r = rid(); val barcode = q("barcode") ?: badRequest("barcode is required.")
        reply { place(t, r).inventory.firstOrNull { it.sku == barcode } ?: notFound("Item with barcode $barcode") }
    }

    // ---- reports ----
    get("restaurants/{rid}/reports/sales") {
        val t = bearer(); val r = rid()
        val start = dateOf(q("start_date"), LocalDate.now()); val end = dateOf(q("end_date"), LocalDate.now())
        reply { place(t, r).salesReport(start, end) }
    }
    get("restaurants/{rid}/reports/sales/download") {
        val t = bearer(); val r = rid()
        val start = dateOf(q("start_date"), LocalDate.now()); val end = dateOf(q("end_date"), LocalDate.now())
        val format = q("file_format")?.lowercase() ?: "xlsx"
        val (name, report) = locked { place(t, r).let { it.info.name to it.salesReport(start, end) } }
        val rows = reportRows(name, report)
        // Spreadsheet formats get CSV text, which spreadsheet programs open; "pdf" gets a PDF.
        val (bytes, type, ext) = if (format == "pdf") Triple(pdf(rows.map { it.joinToString("   ") }), ContentType.Application.Pdf, "pdf")
        else Triple(rows.joinToString("\n") { row -> row.joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" } }.toByteArray(), ContentType.Text.CSV, "csv")
        call.response.header(HttpHeaders.ContentDisposition, ContentDisposition.Attachment.withParameter(ContentDisposition.Parameters.FileName, "sales_${start}_$end.$ext").toString())
        call.respondBytes(bytes, type)
    }
    get("restaurants/{rid}/reports/analytics") {
        val t = bearer(); val r = rid()
        val end = dateOf(q("end_date"), LocalDate.now()); val start = dateOf(q("start_date"), LocalDate.parse(end).withDayOfMonth(1))
        reply { place(t, r).analytics(start, end) }
    }
}

private suspend fun io.ktor.server.routing.RoutingContext.saveExpense(id: Long?) {
    val t = bearer(); val r = rid(); val body = call.body<ExpenseRec>()
    if (body.name.isBlank()) badRequest("Expense name is required.")
    val amount = amountOf(body.amount); val date = dateOf(body.date, LocalDate.now())
    reply(if (id == null) HttpStatusCode.Created else HttpStatusCode.OK) {
        val place = place(t, r)
        val old = id?.let { place.expenses.firstOrNull { it.id == id } ?: notFound("Expense") }
        val template = body.template?.let { tid -> place.templates.firstOrNull { it.id == tid } ?: notFound("Expense template") }
        val saved = body.copy(id = old?.id ?: newId(), restaurant = place.info.id, amount = amount, date = date,
            category = body.category.uppercase(), templateName = template?.name, createdAt = old?.createdAt ?: now())
        if (old != null) place.expenses[place.expenses.indexOf(old)] = saved else place.expenses += saved
        saved
    }
}

private suspend fun io.ktor.server.routing.RoutingContext.saveTemplate(id: Long?) {
    val t = bearer(); val r = rid(); val body = call.body<TemplateRec>()
    if (body.name.isBlank()) badRequest("Template name is required.")
    val amount = amountOf(body.defaultAmount)
    reply(if (id == null) HttpStatusCode.Created else HttpStatusCode.OK) {
        val place = place(t, r)
        val old = id?.let { place.templates.firstOrNull { it.id == id } ?: notFound("Expense template") }
        val saved = body.copy(id = old?.id ?: newId(), restaurant = place.info.id, defaultAmount = amount,
            category = body.category.uppercase(), createdAt = old?.createdAt ?: now())
        if (old != null) place.templates[place.templates.indexOf(old)] = saved else place.templates += saved
        saved
    }
}

private suspend fun io.ktor.server.routing.RoutingContext.saveInventory(id: Long?) {
    val t = bearer(); val r = rid(); val body = call.body<InventoryRec>()
    if (body.name.isBlank()) badRequest("Item name is required.")
    if (body.stockQuantity < 0 || body.minStockLevel < 0 || body.costPrice < 0) badRequest("Quantities and prices cannot be negative.")
    reply(if (id == null) HttpStatusCode.Created else HttpStatusCode.OK) {
        val place = place(t, r)
        val old = id?.let { place.inventory.firstOrNull { it.id == id } ?: notFound("Inventory item") }
        val sku = body.sku?.trim()?.takeIf { it.isNotEmpty() }
        if (sku != null && place.inventory.any { it.sku == sku && it.id != old?.id }) badRequest("Another item already has barcode $sku.")
        val saved = body.copy(id = old?.id ?: newId(), restaurantId = place.info.id, sku = sku, createdAt = old?.createdAt ?: now(), updatedAt = now())
        if (old != null) place.inventory[place.inventory.indexOf(old)] = saved else place.inventory += saved
        saved
    }
}
