/*
 * Models every event a socket connection can report as one sealed type, so a when over it can
 * handle each case exhaustively.
 */
package com.selrerex.admin.network

sealed class SocketUpdate {
    object ConnectionOpened : SocketUpdate()
    /**
     * Fully qualified because, inside SocketUpdate, the bare name Order refers to this nested
     * class.
     */
    data class Order(val order: com.selrerex.admin.network.Order) : SocketUpdate()
    data class CallStaff(val tableName: String) : SocketUpdate()
    data class PaymentCollision(val alert: PaymentAlert) : SocketUpdate()
    data class PaymentAlertResolved(val alertId: Long) : SocketUpdate()
    data class Error(val message: String) : SocketUpdate()
    object ConnectionClosed : SocketUpdate()
}
