package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.Staff

// The staff screen's pieces in the compiled form its obfuscated parts call them.

/** Opens the edit dialog (the screen's editingStaff) for staff. */
internal fun setEditDialogStaff(editDialogState: MutableState<Staff?>, staff: Staff) { editDialogState.value = staff }

/** Opens the register-device dialog (the screen's selectedStaff) for staff. */
internal fun setDeviceDialogStaff(deviceDialogState: MutableState<Staff?>, staff: Staff) { deviceDialogState.value = staff }

/** The staff card's icon-button contents. */
internal object StaffScreenSingletons {
    fun editIcon(): (Composer, Int) -> Unit = compiled { Icon(Icons.Default.Edit, contentDescription = "Edit") }
    fun deviceDialogIcon(): (Composer, Int) -> Unit = compiled { Icon(Icons.Default.PhoneAndroid, contentDescription = "Device") }
    fun deleteIcon(): (Composer, Int) -> Unit = compiled { Icon(Icons.Default.Delete, contentDescription = "Delete") }

    /** The check-in hub's hints and buttons: the labels of AttendanceDefaults. */
    fun wifiHintContent(): (Composer, Int) -> Unit = AttendanceDefaults.ssidMatchContent
    fun gpsHintContent(): (Composer, Int) -> Unit = AttendanceDefaults.geofenceHintContent
    fun registerButtonContent(): (`as`, Composer, Int) -> Unit = AttendanceDefaults.registerPhoneButtonContent
    fun checkInButtonContent(): (`as`, Composer, Int) -> Unit = AttendanceDefaults.fingerprintCheckInContent

    @Suppress("UNCHECKED_CAST")
    private fun compiled(content: @Composable () -> Unit): (Composer, Int) -> Unit = content as (Composer, Int) -> Unit
}
