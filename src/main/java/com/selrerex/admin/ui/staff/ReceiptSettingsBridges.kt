package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.ui.format.IdFormatSpec
import com.selrerex.admin.ui.viewmodels.ReceiptSettingsUiState
import shim.columnContent
import shim.runComposable

/**
 * The receipt settings screen's pieces in the compiled form ReceiptSettingsContent2 calls them: the
 * screen's tax and safety number holders, its state, the settings form and the receipt preview.
 */
internal object ReceiptSettingsScreenKt {
    fun getGstin(gstin: MutableState<String>): String = gstin.value
    fun setGstin(gstin: MutableState<String>, value: String) { gstin.value = value }
    fun getFssaiNumber(fssaiNumber: MutableState<String>): String = fssaiNumber.value
    fun setFssaiNumber(fssaiNumber: MutableState<String>, value: String) { fssaiNumber.value = value }
    fun toUiState(state: State<ReceiptSettingsUiState>): ReceiptSettingsUiState = state.value

    /** The layout, line and identifier form (ReceiptSettingsContent); a success shows as its green note. */
    fun ReceiptSettingsForm(
        entity: ReceiptConfigEntity?, restaurant: RestaurantEntity?, taxId: String, safetyId: String, idFormat: IdFormatSpec,
        taxIdError: String?, safetyIdError: String?, onTaxIdChange: (String) -> Unit, onSafetyIdChange: (String) -> Unit,
        onConfigChange: (ReceiptConfigEntity) -> Unit, isSaving: Boolean, successMessage: String?, error: String?,
        onSave: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        if (entity != null) {
            ReceiptSettingsContent(
                idFormat, entity, onConfigChange, taxId, onTaxIdChange, successMessage, taxIdError,
                safetyId, onSafetyIdChange, safetyIdError, error, isSaving, onSave,
            )
        }
    }

    /** The live receipt, in the chosen layout (ReceiptContent). */
    fun ReceiptPreviewCard(
        entity: ReceiptConfigEntity?, restaurant: RestaurantEntity?, taxId: String, safetyId: String, idFormat: IdFormatSpec,
        composer: Composer, changed: Int,
    ) = composer.runComposable {
        if (entity != null && restaurant != null) {
            Card(modifier = Modifier.fillMaxWidth(), content = columnContent(ReceiptContent(entity, restaurant, taxId, idFormat, safetyId)))
        }
    }
}
