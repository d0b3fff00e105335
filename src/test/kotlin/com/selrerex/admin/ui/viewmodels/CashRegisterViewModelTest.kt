/*
 * Tests the cash register view model with a server that has no open session and one closed session
 * in its history, then opens, adds to and closes a session. Each test builds the view model
 * through viewModel(), which blocks until the first load has settled, so later awaits only see the
 * effects of the action under test. Handlers registered inside a test replace the BeforeEach ones
 * for the same route.
 */
package com.selrerex.admin.ui.viewmodels

import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertNull

class CashRegisterViewModelTest : ViewModelTestBase() {
    /**
     * The opening float equals the expected closing amount, and the transactions list is empty, so
     * tests can splice transactions into it.
     */
    private val openSession =
        """{"id":3,"opening_float":"1000.00","expected_closing_amount":"1000.00","status":"OPEN","transactions":[]}"""

    @BeforeEach
    fun serveRegister() {
        // A 404 with a detail message means there is no active session; the state must show no
        // session and no error for it.
        api.on("GET restaurants/r1/cash-register/current/", HttpStatusCode.NotFound) { """{"detail":"No active cash register session."}""" }
        api.on("GET restaurants/r1/cash-register/history/") {
            """[{"id":2,"opening_float":"500.00","expected_closing_amount":"800.00","actual_closing_amount":"790.00","status":"CLOSED"}]"""
        }
    }

    /**
     * Waits until loading is done and the history has arrived, so tests start from a settled first
     * load.
     */
    private fun viewModel() = koin.get<CashRegisterViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { !it.isLoading && it.history.isNotEmpty() }
    }

    @Test
    fun `with no open session the register shows none and lists past sessions`() {
        val state = viewModel().uiState.value

        assertNull(state.currentSession)
        assertNull(state.error)
        assertEquals(listOf(2L), state.history.map { it.id })
    }

    @Test
    fun `opening a session sends the float and shows the session`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/cash-register/open/") { openSession }

        vm.openSession("1000", "morning")

        assertEquals(3L, vm.uiState.await { it.currentSession != null }.currentSession?.id)
        // The float is sent as the string the user typed, not reformatted as a decimal.
        assertEquals("""{"opening_float":"1000","notes":"morning"}""", api.lastBody("POST restaurants/r1/cash-register/open/"))
    }

    @Test
    fun `a cash transaction is sent and the session reloaded`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/cash-register/transaction/") { """{"transaction_type":"PAY_OUT","amount":"50","description":"Milk"}""" }
        // After the transaction, the current-session route serves the session with the transaction
        // included, so seeing it proves the view model reloaded.
        api.on("GET restaurants/r1/cash-register/current/") {
            openSession.replace("\"transactions\":[]", """"transactions":[{"transaction_type":"PAY_OUT","amount":"50","description":"Milk"}]""")
        }

        vm.addTransaction("PAY_OUT", "50", "Milk")

        val session = vm.uiState.await { it.currentSession != null }.currentSession!!
        assertEquals(listOf("Milk"), session.transactions.map { it.description })
    }

    @Test
    fun `closing a session sends the counted amount and clears the session`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/cash-register/close/") { openSession.replace("OPEN", "CLOSED") }
        var closed = false

        // The notes are null here, and the exact body check below shows the key is then left out
        // entirely.
        vm.closeSession("990", null) { closed = true }

        // The completion callback, not the state, signals that closing has finished.
        eventually { closed }
        assertNull(vm.uiState.value.currentSession)
        assertEquals("""{"actual_closing_amount":"990"}""", api.lastBody("POST restaurants/r1/cash-register/close/"))
    }
}
