/*
 * Checks ReportsViewModel for restaurant r1. Server replies cover the sales reports, expenses,
 * templates and profit analytics. A custom period also draws its trend, hourly traffic and top
 * products from completed orders in the local order database. Dates come from the system clock, so
 * the replies line up with the days the view model asks for.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.DailySales
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals

class ReportsViewModelTest : ViewModelTestBase() {
    /**
     * LocalDate.toString gives yyyy-MM-dd, the form that the start_date query and the assertions
     * use.
     */
    private val today = LocalDate.now().toString()
    private val yesterday = LocalDate.now().minusDays(1).toString()

    @BeforeEach
    fun serveReports() {
        // getValue throws if start_date or end_date is missing. A start of today is given a total
        // of 500.00 and any other day 300.00, which tells the two day cards apart.
        api.on("GET restaurants/r1/reports/sales/") { request ->
            val start = request.query.getValue("start_date")
            Json.salesReport(start, request.query.getValue("end_date"), if (start == today) "500.00" else "300.00")
        }
        api.on("GET restaurants/r1/expenses/") {
            """{"actual":[{"name":"Gas","amount":"900.00","category":"UTILITIES","date":"$today"}],""" +
                """"projected":[{"name":"Rent","default_amount":"20000.00","category":"RENT"}]}"""
        }
        api.on("GET restaurants/r1/expense-templates/") { """[{"id":1,"name":"Rent","default_amount":"20000.00","category":"RENT"}]""" }
        // The net profit -400.00 is 500.00 revenue minus 900.00 expenses, and the margin is -400 /
        // 500 × 100 = -80.0.
        api.on("GET restaurants/r1/reports/analytics/") { request ->
            """{"start_date":"${request.query["start_date"]}","end_date":"${request.query["end_date"]}",""" +
                """"revenue":{"order_sales":"500.00","register_pay_ins":"0.00","total":"500.00"},""" +
                """"expenses":{"logged_fixed":"900.00","register_pay_outs":"0.00","staff_wages":"0.00","projected_recurring":"0.00","total":"900.00"},""" +
                """"net_profit":"-400.00","profit_margin_percentage":-80.0,"expense_breakdown":[],"product_performance":[]}"""
        }
    }

    /**
     * Nothing is awaited here, since each test waits for the part of the state it needs.
     */
    private fun viewModel() = koin.get<ReportsViewModel> { parametersOf("r1") }

    @Test
    fun `loads today's and yesterday's sales reports`() {
        // The day cards load only after loadDayCards is called.
        val state = viewModel().also { it.loadDayCards() }.uiState.await { it.todaysSales != null && it.yesterdaysSales != null }

        assertEquals("500.00", state.todaysSales?.totalSales)
        assertEquals("300.00", state.yesterdaysSales?.totalSales)
        assertEquals(yesterday, state.yesterdaysSales?.startDate)
    }

    @Test
    fun `loads the period's expenses, templates and profit`() {
        // Expenses, templates and analytics load at creation, without any further call.
        val state = viewModel().uiState.await { it.profitAnalytics != null }

        assertEquals(listOf("Gas"), state.actualExpenses.map { it.name })
        assertEquals(listOf("Rent"), state.projectedExpenses.map { it.name })
        assertEquals(listOf("Rent"), state.templates.map { it.name })
        assertEquals("-400.00", state.profitAnalytics?.netProfit)
    }

    @Test
    fun `a custom period loads its sales and the trend, hours and top products of its completed orders`() {
        runBlocking {
            val orderDao = koin.get<OrderDao>()
            // The order is stored as completed with a total of 120.0, dated today at 12:30, so it
            // falls in hour 12.
            orderDao.insertOrders(listOf(OrderEntity("o1", 1, 120.0, true, true, "Counter", "Completed", null, "${today}T12:30:00Z", "r1")))
            // Two items at 60.0 each make up the order's total of 120.0.
            orderDao.insertOrderItems(listOf(OrderItemEntity(1, "o1", "Paneer Tikka", 2, 60.0, 5)))
        }
        val vm = viewModel()

        // Start and end are both today, so the range covers exactly the inserted order.
        vm.selectPeriod("CUSTOM", today, today)

        val state = vm.uiState.await { it.customRangeSales != null && it.topProducts.isNotEmpty() }
        assertEquals("CUSTOM", state.selectedPeriod)
        // The trend has one day summing to 120.0, and the top product is taken from the quantity 2
        // stored above.
        assertEquals(listOf(DailySales(today, 120.0)), state.dailyTrend)
        assertEquals(listOf(12), state.hourlyTraffic.map { it.hour })
        assertEquals(listOf("Paneer Tikka" to 2), state.topProducts.map { it.name to it.totalQuantity })
    }
}
