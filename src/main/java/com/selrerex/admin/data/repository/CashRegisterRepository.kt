/*
 * Forwards cash-register operations for one restaurant to the API client: reading the current
 * session and its history, opening and closing a session, and recording transactions. The class
 * keeps no state of its own. Open and close wrap their amount and notes into request objects, and
 * amounts stay strings that are handed on without parsing.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.network.AddCashTransactionRequest
import com.selrerex.admin.network.CashRegisterSession
import com.selrerex.admin.network.CashTransaction
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CloseCashRegisterRequest
import com.selrerex.admin.network.OpenCashRegisterRequest

open class CashRegisterRepository(private val apiClient: SelreRexApiClient) {

    /**
     * A null result from the client is returned unchanged, so callers must handle the case of no
     * current session.
     */
    open suspend fun getCurrentCashSession(restaurantId: String): CashRegisterSession? {
        return apiClient.getCurrentCashSession(restaurantId)
    }

    /**
     * openingFloat is neither validated nor converted here; whatever string the caller passes goes
     * into the request.
     */
    open suspend fun openCashSession(restaurantId: String, openingFloat: String, notes: String?): CashRegisterSession {
        return apiClient.openCashSession(restaurantId, OpenCashRegisterRequest(openingFloat, notes))
    }

    open suspend fun closeCashSession(restaurantId: String, actualClosingAmount: String, notes: String?): CashRegisterSession {
        return apiClient.closeCashSession(restaurantId, CloseCashRegisterRequest(actualClosingAmount, notes))
    }

    open suspend fun addCashTransaction(restaurantId: String, transactionType: String, amount: String, description: String): CashTransaction {
        return apiClient.addCashTransaction(restaurantId, AddCashTransactionRequest(transactionType, amount, description))
    }

    open suspend fun getCashSessionHistory(restaurantId: String): List<CashRegisterSession> {
        return apiClient.getCashSessionHistory(restaurantId)
    }
}
