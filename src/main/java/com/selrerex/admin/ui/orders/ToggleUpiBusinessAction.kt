/*
 * Zero-argument callback holding a view model, an id string and a UpiId; each invoke passes both
 * to toggleUpiBusiness.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.viewmodels.UpiViewModel

internal class ToggleUpiBusinessAction(
    private val viewModel: UpiViewModel,
    private val upiId: String,
    private val upi: UpiId
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleUpiBusiness(upiId, upi)
    }
}
