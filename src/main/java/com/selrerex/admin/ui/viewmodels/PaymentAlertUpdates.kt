package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.SocketUpdate
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The order socket's payment alerts (PaymentCollision, PaymentAlertResolved), handed on as they arrive
 * from GlobalNotificationViewModel, which reads the socket, to the open Tables screen's TablesViewModel.
 * Nothing is kept: a Tables screen opened later loads the unresolved alerts from the server.
 */
internal object PaymentAlertUpdates {
    val updates = MutableSharedFlow<SocketUpdate>()
}
