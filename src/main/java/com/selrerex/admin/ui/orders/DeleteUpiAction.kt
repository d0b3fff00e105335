/*
 * Zero-argument callback that passes its UpiId to the view model's onDeleteUpiClicked on each
 * invoke.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.viewmodels.UpiViewModel

internal class DeleteUpiAction(
    private val viewModel: UpiViewModel,
    private val upi: UpiId
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onDeleteUpiClicked(upi)
    }
}
