/*
 * Drives ReportsScreen for restaurant r1 in Compose UI tests against the in-test API. It covers
 * the sales cards, a custom date range, the analytics tab, the expense ledger, recurring templates
 * and menu performance. serveReports answers every sales-report request with a total chosen by its
 * start date, so the figure on each card shows which range it asked for. Ledger tests register
 * expenses, templates and analytics together through serveLedger, and re-register a GET before the
 * click that writes, so the screen's reload returns the new list. Write checks look for JSON
 * fragments in the last recorded request body instead of comparing whole bodies.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.jupiter.api.BeforeEach
import io.ktor.http.HttpStatusCode
import kotlin.test.assertTrue
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalTestApi::class)
class ReportsScreenTest : ViewModelTestBase() {
    /**
     * Read once when the test instance is created; every date the handlers and assertions compare
     * is derived from it.
     */
    private val today = LocalDate.now()
    /**
     * Formats a date the way the picker's day labels are matched here: full month name, day
     * without padding, four-digit year. Locale.US keeps the month names in English whatever the
     * machine's locale.
     */
    private val day = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)

    @BeforeEach
    fun serveReports() {
        // One handler serves every range: a start of today gives 500.00, yesterday gives 300.00
        // and any other start gives 1200.00. getValue throws if start_date or end_date is missing,
        // so the request then fails.
        api.on("GET restaurants/r1/reports/sales/") { request ->
            val start = request.query.getValue("start_date")
            val total = when (start) {
                today.toString() -> "500.00"
                today.minusDays(1).toString() -> "300.00"
                else -> "1200.00"
            }
            Json.salesReport(start, request.query.getValue("end_date"), total)
        }
    }

    /**
     * The view model comes from the test's Koin with r1 as its parameter, the same id passed to
     * the screen.
     */
    private fun ComposeUiTest.showReports() =
        setContent { ReportsScreen("r1", koin.get<ReportsViewModel> { parametersOf("r1") }) }

    /**
     * Passes once at least one node shows the text, using an exact match.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Today's card shows 500.00 and yesterday's 300.00 from serveReports, and the custom card
     * shows its prompt until a range is picked.
     */
    @Test
    fun `today's and yesterday's sales show on their cards`() = runComposeUiTest {
        showReports()

        waitForText("₹500.00")
        waitForText("₹300.00")
        onNodeWithText("Select dates").assertExists()
    }

    @Test
    fun `a picked range loads its sales on the custom card`() = runComposeUiTest {
        showReports()
        waitForText("₹500.00")

        // The range is the first two days of this month, found in the picker by their formatted
        // labels using a substring match.
        val month = today.withDayOfMonth(1)
        onNodeWithContentDescription("Select Dates").performClick()
        onNodeWithText("From Date").performClick()
        onNodeWithText(day.format(month), substring = true).performClick()
        onNodeWithText("OK").performClick()
        onNodeWithText("To Date").performClick()
        onNodeWithText(day.format(month.plusDays(1)), substring = true).performClick()
        onNodeWithText("OK").performClick()
        onNodeWithText("Generate Report").performClick()

        // Any start other than today or yesterday is answered with 1200.00. The card then labels
        // the range as two ISO dates joined by "to".
        waitForText("₹1200.00")
        onNodeWithText("$month to ${month.plusDays(1)}").assertExists()
    }

    @Test
    fun `the analytics tab shows profit, trend, hours, top products, categories and expenses`() = runComposeUiTest {
        // The insert finishes before the screen composes, so its first read of the local database
        // already sees the order.
        runBlocking {
            val orderDao = koin.get<OrderDao>()
            // Order o1 of 120.0 is dated today at 12:30 UTC, with two Paneer Tikka; the test
            // expects the hourly bucket "12:00 (1 orders)" and today's date on the trend.
            orderDao.insertOrders(listOf(OrderEntity("o1", 1, 120.0, true, true, "Counter", "Completed", null, "${today}T12:30:00Z", "r1")))
            orderDao.insertOrderItems(listOf(OrderItemEntity(1, "o1", "Paneer Tikka", 2, 60.0, 5)))
        }
        api.on("GET restaurants/r1/expenses/") { """{"actual":[],"projected":[]}""" }
        api.on("GET restaurants/r1/expense-templates/") { "[]" }
        api.on("GET restaurants/r1/reports/analytics/") { analytics }
        showReports()

        // ₹-400.00 is net_profit, ₹900.00 the expenses total and ₹600.00 the Utilities amount, all
        // from analytics; the product line comes from the local order.
        waitForText("₹-400.00")
        onNodeWithText("₹900.00").assertExists()
        waitForText("Paneer Tikka ×2")
        onNodeWithText("12:00 (1 orders)").assertExists()
        onNodeWithText(today.toString()).assertExists()
        onNodeWithText("Utilities").assertExists()
        onNodeWithText("₹600.00").assertExists()
    }

    /**
     * Net profit -400.00 is revenue 500.00 minus expenses 900.00, and the margin -80.0 is -400 /
     * 500 × 100. product_performance is left empty so the menu performance test can replace it by
     * exact string match.
     */
    private val analytics =
            """{"start_date":"$today","end_date":"$today",""" +
                """"revenue":{"order_sales":"500.00","register_pay_ins":"0.00","total":"500.00"},""" +
                """"expenses":{"logged_fixed":"900.00","register_pay_outs":"0.00","staff_wages":"0.00","projected_recurring":"0.00","total":"900.00"},""" +
                """"net_profit":"-400.00","profit_margin_percentage":-80.0,""" +
                """"expense_breakdown":[{"category":"UTILITIES","category_display":"Utilities","amount":"600.00"}],"product_performance":[]}"""

    /**
     * One logged expense with id 5, used both as a POST response and as the ledger's list entry.
     */
    private val gas = """{"id":5,"name":"Gas","amount":"900.00","category":"UTILITIES","date":"2026-12-01"}"""

    /**
     * Registers the three GETs the ledger view loads. Calling it again changes the expenses list
     * for later loads while templates and analytics stay the same.
     */
    private fun serveLedger(expenses: String) {
        api.on("GET restaurants/r1/expenses/") { """{"actual":[$expenses],"projected":[]}""" }
        api.on("GET restaurants/r1/expense-templates/") { "[]" }
        api.on("GET restaurants/r1/reports/analytics/") { analytics }
    }

    private fun ComposeUiTest.openLedger() {
        showReports()
        // The ledger is a tab of ReportsScreen, opened by its label right after composing.
        onNodeWithText("Expense Ledger").performClick()
    }

    @Test
    fun `logging an expense sends the form and lists it`() = runComposeUiTest {
        serveLedger("")
        api.on("POST restaurants/r1/expenses/", HttpStatusCode.Created) { gas }
        openLedger()
        waitForText("No expenses logged in this date range.")

        onNodeWithText("Log Expense").performClick()
        onNodeWithText("Expense Name").performTextInput("Gas")
        onNodeWithText("Amount (₹)").performTextInput("900.00")
        // Registered after the form is filled but before Save, so the reload after the POST lists
        // Gas.
        serveLedger(gas)
        onNodeWithText("Save").performClick()

        waitForText("Gas")
        val sent = api.lastBody("POST restaurants/r1/expenses/")!!
        // Category was never touched, so RENT in the body is the form's default.
        assertTrue(""""name":"Gas"""" in sent && """"amount":"900.00"""" in sent && """"category":"RENT"""" in sent, sent)
    }

    @Test
    fun `editing an expense sends the change to its id`() = runComposeUiTest {
        serveLedger(gas)
        // Echoes the request body back as the saved expense.
        api.on("PUT restaurants/r1/expenses/5/") { it.body }
        openLedger()
        waitForText("Gas")

        onNodeWithContentDescription("Edit").performClick()
        onNodeWithText("Expense Name").performTextClearance()
        onNodeWithText("Expense Name").performTextInput("Gas cylinder")
        onNodeWithText("Save").performClick()

        waitUntil(timeoutMillis = 10_000) { api.lastBody("PUT restaurants/r1/expenses/5/") != null }
        assertTrue(""""name":"Gas cylinder"""" in api.lastBody("PUT restaurants/r1/expenses/5/")!!)
    }

    @Test
    fun `deleting an expense removes it from the ledger`() = runComposeUiTest {
        serveLedger(gas)
        api.on("DELETE restaurants/r1/expenses/5/", HttpStatusCode.NoContent) { "" }
        openLedger()
        waitForText("Gas")

        // The empty ledger is served before Delete, so the reload after the 204 shows the empty
        // message.
        serveLedger("")
        onNodeWithContentDescription("Delete").performClick()

        waitForText("No expenses logged in this date range.")
    }

    /**
     * A template with id 7, used by the template tests and as the projected bill.
     */
    private val rent = """{"id":7,"name":"Rent","default_amount":"20000.00","category":"RENT"}"""

    /**
     * Serves an empty ledger, then overrides the templates list with the given JSON, so the later
     * registration is the one answered.
     */
    private fun ComposeUiTest.openTemplates(templates: String) {
        serveLedger("")
        api.on("GET restaurants/r1/expense-templates/") { "[$templates]" }
        openLedger()
        onNodeWithText("Recurring Templates").performClick()
    }

    @Test
    fun `creating a template sends its name, amount and category`() = runComposeUiTest {
        api.on("POST restaurants/r1/expense-templates/", HttpStatusCode.Created) { rent }
        openTemplates("")

        onNodeWithText("Add").performClick()
        onNodeWithText("Template Name").performTextInput("Rent")
        onNodeWithText("Default Amount (₹)").performTextInput("20000.00")
        // The new list is served before Save, so the reload shows the created template with its
        // default amount and category.
        api.on("GET restaurants/r1/expense-templates/") { "[$rent]" }
        onNodeWithText("Save").performClick()

        waitForText("Default: ₹20000.00 • Rent")
        val sent = api.lastBody("POST restaurants/r1/expense-templates/")!!
        assertTrue(""""name":"Rent"""" in sent && """"default_amount":"20000.00"""" in sent && """"category":"RENT"""" in sent, sent)
    }

    @Test
    fun `editing a template sends the change to its id`() = runComposeUiTest {
        api.on("PUT restaurants/r1/expense-templates/7/") { it.body }
        openTemplates(rent)
        waitForText("Default: ₹20000.00 • Rent")

        onNodeWithContentDescription("Edit").performClick()
        onNodeWithText("Default Amount (₹)").performTextClearance()
        onNodeWithText("Default Amount (₹)").performTextInput("22000.00")
        onNodeWithText("Save").performClick()

        waitUntil(timeoutMillis = 10_000) { api.lastBody("PUT restaurants/r1/expense-templates/7/") != null }
        assertTrue(""""default_amount":"22000.00"""" in api.lastBody("PUT restaurants/r1/expense-templates/7/")!!)
    }

    @Test
    fun `deleting a template removes it from the list`() = runComposeUiTest {
        api.on("DELETE restaurants/r1/expense-templates/7/", HttpStatusCode.NoContent) { "" }
        openTemplates(rent)
        waitForText("Default: ₹20000.00 • Rent")

        // The list is emptied before Delete; the wait then polls until no node shows the template
        // line.
        api.on("GET restaurants/r1/expense-templates/") { "[]" }
        onNodeWithContentDescription("Delete").performClick()

        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Default: ₹20000.00 • Rent").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `a projected bill is logged from its template`() = runComposeUiTest {
        // The rent template is served as a projected expense, shown as "Expected" with its
        // category.
        api.on("GET restaurants/r1/expenses/") { """{"actual":[],"projected":[$rent]}""" }
        api.on("GET restaurants/r1/expense-templates/") { "[$rent]" }
        api.on("GET restaurants/r1/reports/analytics/") { analytics }
        api.on("POST restaurants/r1/expenses/", HttpStatusCode.Created) { it.body }
        openLedger()
        waitForText("Expected: ₹20000.00 • RENT")

        // Log Actual prefills the expense form from the template, so Save without typing sends
        // template 7 and its default 20000.00 as amount; the POST echoes that body.
        onNodeWithText("Log Actual").performClick()
        onNodeWithText("Save").performClick()

        waitUntil(timeoutMillis = 10_000) { api.lastBody("POST restaurants/r1/expenses/") != null }
        val sent = api.lastBody("POST restaurants/r1/expenses/")!!
        assertTrue(""""template":7""" in sent && """"amount":"20000.00"""" in sent, sent)
    }

    @Test
    fun `menu performance lists each item's quantity, revenue, cost and profit`() = runComposeUiTest {
        serveLedger("")
        api.on("GET restaurants/r1/reports/analytics/") {
            // Replaces the empty product list with one item. Its revenue 480.00, cost 200.00 and
            // profit 280.00 (480 minus 200) must each appear as a ₹ amount on the Menu Performance
            // tab.
            analytics.replace(
                """"product_performance":[]""",
                """"product_performance":[{"name":"Paneer Tikka","quantity_sold":4,"revenue":"480.00","cost":"200.00","profit":"280.00","margin_percentage":58.33}]"""
            )
        }
        showReports()
        onNodeWithText("Menu Performance").performClick()

        waitForText("Paneer Tikka")
        onNodeWithText("₹480.00").assertExists()
        onNodeWithText("₹200.00").assertExists()
        onNodeWithText("₹280.00").assertExists()
    }
}
