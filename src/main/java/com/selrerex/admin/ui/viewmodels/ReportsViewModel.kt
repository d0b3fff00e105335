/*
 * Holds the Reports screen's state: the Today and Yesterday cards and a custom range's report come
 * from the API, the trend, hourly, product and category figures come from Room flows combined into
 * the state, and expenses, templates and profit come from the expense repository. Every load
 * writes into the single _uiState with copy, so loads running at the same time each change only
 * their own fields. periodStart and periodEnd hold the dates last passed to loadAnalytics, and
 * reload and every expense or template change reuse them. Only one analytics job runs at a time,
 * because each new period cancels the previous one's collection.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.repository.ExpenseRepository
import com.selrerex.admin.network.Expense
import com.selrerex.admin.network.RecurringExpenseTemplate
import com.selrerex.admin.network.SalesReport
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.format.exportSalesReport
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportsViewModel(
    private val restaurantId: String,
    private val apiClient: SelreRexApiClient,
    private val orderDao: OrderDao,
    private val expenseRepository: ExpenseRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ReportsUiState())
    val uiState: StateFlow<ReportsUiState> = _uiState.asStateFlow()

    /**
     * The running analytics load. Cancelling it also stops its Room collection, so figures for an
     * older period cannot overwrite the new ones.
     */
    private var analyticsJob: Job? = null

    // The dates of the period on show, reloaded after an expense or a template changes.
    private var periodStart = LocalDate.now().toString()
    private var periodEnd = periodStart

    init {
        // The first analytics cover today only. The day cards are not loaded here.
        loadAnalytics(periodStart, periodEnd)
    }

    /** Loads the day cards and the selected period's figures afresh; the Reports screen calls it when it opens. */
    fun reload() {
        val period = _uiState.value.selectedPeriod
        // Selecting Today already loads the day cards inside selectPeriod, so the cards load once
        // whichever period is selected.
        if (period != "TODAY") loadDayCards()
        // Reuses the dates of the last analytics load. For a custom range these are the chosen
        // range, not today.
        selectPeriod(period, periodStart, periodEnd)
    }

    /** Loads the Today and Yesterday cards afresh. */
    fun loadDayCards() {
        // Dates are ISO days (yyyy-MM-dd), the form the sales report and the local analytics use.
        val today = LocalDate.now().toString()
        val yesterday = LocalDate.now().minusDays(1).toString()
        // The two cards load in parallel. Each failure clears only its own flag and writes error,
        // so when both fail the message written last is the one shown. A success clears only its
        // flag and leaves any earlier error in place.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingToday = true) }
            try {
                val report = apiClient.getSalesReport(restaurantId, today, today)
                _uiState.update { it.copy(todaysSales = report, isLoadingToday = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoadingToday = false, error = "Failed to load today's sales: ${e.message}") }
            }
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingYesterday = true) }
            try {
                val report = apiClient.getSalesReport(restaurantId, yesterday, yesterday)
                _uiState.update { it.copy(yesterdaysSales = report, isLoadingYesterday = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoadingYesterday = false, error = "Failed to load yesterday's sales: ${e.message}") }
            }
        }
    }

    /**
     * Selects a period ("TODAY", "YESTERDAY" or "CUSTOM") and loads the analytics for its dates; a
     * custom range also loads its sales report, and Today the day cards.
     */
    fun selectPeriod(period: String, startDate: String, endDate: String) {
        // The period is stored before any load starts, so reload reads the new value back.
        _uiState.update { it.copy(selectedPeriod = period) }
        if (period == "CUSTOM") {
            viewModelScope.launch {
                _uiState.update { it.copy(isLoadingCustom = true) }
                try {
                    val report = apiClient.getSalesReport(restaurantId, startDate, endDate)
                    _uiState.update { it.copy(customRangeSales = report, isLoadingCustom = false) }
                } catch (e: Exception) {
                    _uiState.update { it.copy(isLoadingCustom = false, error = "Failed to load sales: ${e.message}") }
                }
            }
        }
        if (period == "TODAY") loadDayCards()
        loadAnalytics(startDate, endDate)
    }

    fun onDownloadReportClicked(report: SalesReport?, format: String) {
        // A null report, for example one not loaded yet, does nothing. The export uses the
        // report's own dates, not the period dates held here.
        if (report != null) exportSalesReport(restaurantId, report.startDate, report.endDate, format)
    }

    /** Logs a new expense (no id) or updates an existing one, then reloads the period. */
    fun saveExpense(expense: Expense) = changeExpenses {
        val id = expense.id
        if (id == null) expenseRepository.logExpense(restaurantId, expense) else expenseRepository.updateExpense(restaurantId, id, expense)
    }

    fun deleteExpense(expenseId: Long) = changeExpenses { expenseRepository.deleteExpense(restaurantId, expenseId) }

    /** Creates a recurring template (no id) or updates an existing one, then reloads the period. */
    fun saveTemplate(template: RecurringExpenseTemplate) = changeExpenses {
        val id = template.id
        if (id == null) expenseRepository.createExpenseTemplate(restaurantId, template) else expenseRepository.updateExpenseTemplate(restaurantId, id, template)
    }

    fun deleteTemplate(templateId: Long) = changeExpenses { expenseRepository.deleteExpenseTemplate(restaurantId, templateId) }

    /**
     * Runs a repository change, then reloads the stored period so the expenses and profit include
     * it. A failing change sets expenseError and skips the reload.
     */
    private fun changeExpenses(change: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                change()
                loadAnalytics(periodStart, periodEnd)
            } catch (e: Exception) {
                _uiState.update { it.copy(expenseError = "Failed to save: ${e.message}") }
            }
        }
    }

    private fun loadAnalytics(startDate: String, endDate: String) {
        // Stored before anything loads, so later reloads and expense changes ask for this same
        // period.
        periodStart = startDate
        periodEnd = endDate
        analyticsJob?.cancel()
        analyticsJob = viewModelScope.launch {
            // Room query flows keep emitting on changes and do not complete on their own, so the
            // combine runs in a child coroutine. Otherwise the expense loading below would never
            // start. Because it is a child, it ends when analyticsJob is cancelled.
            launch {
                combine(
                    orderDao.getDailySalesTrend(restaurantId, startDate),
                    orderDao.getHourlySalesTrend(restaurantId, startDate, endDate),
                    orderDao.getTopProductsByRevenue(restaurantId, startDate, endDate),
                    orderDao.getCategoryRevenueDistribution(restaurantId, startDate, endDate)
                ) { daily, hourly, top, categories ->
                    _uiState.update {
                        it.copy(dailyTrend = daily, hourlyTraffic = hourly, topProducts = top, categoryRevenue = categories)
                    }
                }.collect()
            }
            // isLoadingAnalytics is cleared together with the expense results, not when the Room
            // figures arrive.
            _uiState.update { it.copy(isLoadingExpenses = true, isLoadingAnalytics = true, expenseError = null) }
            try {
                // The three requests run one after another. A failure in any of them drops the
                // results already fetched and leaves the previous lists in the state.
                val expenses = expenseRepository.getExpenses(restaurantId, startDate, endDate)
                val templates = expenseRepository.getExpenseTemplates(restaurantId)
                val profit = expenseRepository.getProfitAnalytics(restaurantId, startDate, endDate)
                _uiState.update {
                    it.copy(
                        actualExpenses = expenses.actual,
                        projectedExpenses = expenses.projected,
                        templates = templates,
                        profitAnalytics = profit,
                        isLoadingExpenses = false,
                        isLoadingAnalytics = false
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isLoadingExpenses = false, isLoadingAnalytics = false, expenseError = "Failed to load expenses: ${e.message}")
                }
            }
        }
    }
}
