/*
 * Shows the form heading: the add title when staff is null, otherwise the edit title.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.selrerex.admin.network.Staff

@Composable
internal fun StaffTitle(staff: Staff?) {
	Text(if (staff == null) "Add Staff Member" else "Edit Staff Member")
}
