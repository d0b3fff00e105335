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
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalTestApi::class)
class ReportsScreenTest : ViewModelTestBase() {
    private val today = LocalDate.now()
    private val day = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)

    @BeforeEach
    fun serveReports() {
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

    private fun ComposeUiTest.showReports() =
        setContent { ReportsScreen("r1", koin.get<ReportsViewModel> { parametersOf("r1") }) }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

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

        val month = today.withDayOfMonth(1)
        onNodeWithContentDescription("Select Dates").performClick()
        onNodeWithText("From Date").performClick()
        onNodeWithText(day.format(month), substring = true).performClick()
        onNodeWithText("OK").performClick()
        onNodeWithText("To Date").performClick()
        onNodeWithText(day.format(month.plusDays(1)), substring = true).performClick()
        onNodeWithText("OK").performClick()
        onNodeWithText("Generate Report").performClick()

        waitForText("₹1200.00")
        onNodeWithText("$month to ${month.plusDays(1)}").assertExists()
    }
}
