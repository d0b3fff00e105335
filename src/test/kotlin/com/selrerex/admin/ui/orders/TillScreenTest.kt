/*
 * Drives the till screen for restaurant r1 against the scripted test API from ViewModelTestBase,
 * covering no session, opening, pay-ins and pay-outs, closing and past sessions. Each test
 * registers canned answers with api.on, composes the screen with showTill, acts on it, and waits
 * for visible text with waitForText. It then checks the JSON the screen sent through api.lastBody.
 * Where a test expects the screen to change, it registers a new answer for the current session or
 * history before the click, so whatever the screen fetches after that click already holds the new
 * state. The @BeforeEach answers make every test start with no open session and an empty history.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.BeforeEach
import org.koin.compose.KoinContext
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class TillScreenTest : ViewModelTestBase() {
    /**
     * Request keys take the form method, space, path, which is what api.on and api.lastBody match
     * on. Tests register these two keys again to change what the screen reads next, and the later
     * answer is the one the screen gets.
     */
    private val current = "GET restaurants/r1/cash-register/current/"
    private val history = "GET restaurants/r1/cash-register/history/"

    /**
     * Builds an OPEN session whose opening float is always 1000.00. expected becomes
     * expected_closing_amount, and transactions is spliced between the array brackets, so the
     * empty default gives an empty list. For example, session("1200.00", payIn) yields one pay-in
     * and an expected amount of 1200.00.
     */
    private fun session(expected: String = "1000.00", transactions: String = "") =
        """{"id":3,"opening_float":"1000.00","expected_closing_amount":"$expected","status":"OPEN",""" +
            """"opened_at":"2026-12-16T09:00:00Z","transactions":[$transactions]}"""

    /**
     * Values are pasted into the JSON without escaping, so none of the three arguments may contain
     * a double quote.
     */
    private fun transaction(type: String, amount: String, description: String) =
        """{"transaction_type":"$type","amount":"$amount","description":"$description"}"""

    /**
     * Both answers are registered before any test composes the screen, so a test only needs to
     * override the ones it cares about.
     */
    @BeforeEach
    fun noSession() {
        // A 404 with a detail message is how the API signals that no till session is open. The
        // screen shows "No open session" for it.
        api.on(current, HttpStatusCode.NotFound) { """{"detail":"No active cash register session"}""" }
        api.on(history) { "[]" }
    }

    /** Koin is started afresh for every test, so the screen is given this test's Koin. */
    private fun ComposeUiTest.showTill() = setContent { KoinContext(koin) { TillScreen("r1", null) } }

    /**
     * Polls for up to 10 seconds until a node with exactly this text exists, because API answers
     * arrive asynchronously after composition. onAllNodesWithText matches whole text by default,
     * so partial strings never satisfy it.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `with no open session the till says so`() = runComposeUiTest {
        showTill()

        // Both empty states must show: the missing current session and the empty history list.
        waitForText("No open session")
        waitForText("No past sessions.")
    }

    @Test
    fun `opening the till sends the float and shows the open session`() = runComposeUiTest {
        api.on("POST restaurants/r1/cash-register/open/", HttpStatusCode.Created) { session() }
        showTill()
        waitForText("No open session")

        // The field gets "1000", and that raw text is what is sent. The displayed "1000.00" comes
        // from the response's opening_float.
        onNodeWithText("Opening float").performTextInput("1000")
        onNodeWithText("Open Till").performClick()

        waitForText("Session open")
        onNodeWithText("Opening float: ₹1000.00").assertExists()
        // The float travels as a JSON string holding exactly the typed text, not as a number.
        assertEquals("""{"opening_float":"1000"}""", api.lastBody("POST restaurants/r1/cash-register/open/"))
    }

    @Test
    fun `a pay-in and a pay-out are recorded in the open session`() = runComposeUiTest {
        val transactionRequest = "POST restaurants/r1/cash-register/transaction/"
        api.on(current) { session() }
        // The transaction endpoint echoes the request body back as its response.
        api.on(transactionRequest, HttpStatusCode.Created) { it.body }
        showTill()
        waitForText("Session open")

        val payIn = transaction("PAY_IN", "200.00", "Change from bank")
        // The current-session answer is replaced before Save, so the screen's next read shows the
        // pay-in with 1200.00 expected: the 1000 float plus 200.
        api.on(current) { session("1200.00", payIn) }
        onNodeWithText("Pay In").performClick()
        onNodeWithText("Amount").performTextInput("200")
        onNodeWithText("Description").performTextInput("Change from bank")
        onNodeWithText("Save").performClick()
        // Transaction rows render as the type, two spaces, then the description.
        waitForText("PAY_IN  Change from bank")
        assertEquals(
            """{"transaction_type":"PAY_IN","amount":"200","description":"Change from bank"}""",
            api.lastBody(transactionRequest)
        )

        // 1150.00 is 1000 + 200 − 50. The earlier pay-in is kept and joined by a comma, so both
        // transactions are listed.
        api.on(current) { session("1150.00", payIn + "," + transaction("PAY_OUT", "50.00", "Milk")) }
        onNodeWithText("Pay Out").performClick()
        onNodeWithText("Amount").performTextInput("50")
        onNodeWithText("Description").performTextInput("Milk")
        onNodeWithText("Save").performClick()
        waitForText("PAY_OUT  Milk")
        onNodeWithText("Expected in drawer: ₹1150.00").assertExists()
        assertEquals(
            """{"transaction_type":"PAY_OUT","amount":"50","description":"Milk"}""",
            api.lastBody(transactionRequest)
        )
    }

    @Test
    fun `closing the till shows the expected amount and sends the counted amount`() = runComposeUiTest {
        val closeRequest = "POST restaurants/r1/cash-register/close/"
        api.on(current) { session("1150.00") }
        // The close endpoint answers with the session already CLOSED and a counted amount of
        // 1140.00.
        api.on(closeRequest) {
            """{"id":3,"opening_float":"1000.00","expected_closing_amount":"1150.00","actual_closing_amount":"1140.00","status":"CLOSED"}"""
        }
        showTill()
        waitForText("Session open")

        onNodeWithText("Close Till").performClick()
        waitForText("Counted amount")
        // Exactly two nodes must show the expected amount: the open-session card and the close
        // dialog that the Close Till click opened.
        assertEquals(2, onAllNodesWithText("Expected in drawer: ₹1150.00").fetchSemanticsNodes().size)
        // History is replaced before confirming, so the screen's history read after closing lists
        // the closed session.
        api.on(history) {
            """[{"id":3,"opening_float":"1000.00","expected_closing_amount":"1150.00","actual_closing_amount":"1140.00","status":"CLOSED"}]"""
        }
        onNodeWithText("Counted amount").performTextInput("1140")
        onNodeWithText("Close").performClick()

        // After closing, the screen falls back to the no-session state, and the history row shows
        // the counted amount.
        waitForText("No open session")
        waitForText("Counted: ₹1140.00")
        // The counted amount is sent as the raw typed text under actual_closing_amount.
        assertEquals("""{"actual_closing_amount":"1140"}""", api.lastBody(closeRequest))
    }

    @Test
    fun `past sessions are listed with their amounts`() = runComposeUiTest {
        // Two closed sessions are returned. The second has no closed_at or closed-by name, so the
        // list must render rows without those fields.
        api.on(history) {
            """[{"id":2,"opening_float":"500.00","expected_closing_amount":"800.00","actual_closing_amount":"790.00",""" +
                """"status":"CLOSED","opened_at":"2026-12-15T09:00:00Z","closed_at":"2026-12-15T22:00:00Z","closed_by_name":"Asha"},""" +
                """{"id":1,"opening_float":"300.00","expected_closing_amount":"450.00","actual_closing_amount":"450.00",""" +
                """"status":"CLOSED","opened_at":"2026-12-14T09:00:00Z"}]"""
        }
        showTill()

        waitForText("2026-12-15T09:00:00Z")
        // The closing line is built as "Closed", the closed_at value, "by", and the closer's name.
        onNodeWithText("Closed 2026-12-15T22:00:00Z by Asha").assertExists()
        onNodeWithText("Counted: ₹790.00").assertExists()
        onNodeWithText("2026-12-14T09:00:00Z").assertExists()
        onNodeWithText("Expected: ₹450.00").assertExists()
    }
}
