/*
 * Builds the confirm action for a picker dialog. A remembered lambda copies `picker.a()` into
 * `selectedId` through `setSelectedTemplateId`, then sets `confirmVisible` to false. The lambda
 * and `confirmButtonContent()` are then passed to `k.c`.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.M
import androidx.c.e.ac

internal class DatePickerContent(
    private val picker: M,
    private val selectedId: ac<Long?>,
    private val confirmVisible: ac<Boolean>
) : (androidx.c.e.k, Int) -> Unit {
    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        // `0xb` keeps bits 0, 1 and 3. With `changed` = 2 the masked value is 2 and `composer.c()`
        // decides; with `changed` = 3 it is 3, so the body always runs.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // This group is closed by `composer.h()` on both branches, so the remember lookup
            // between them stays balanced.
            composer.b(521245702)
            val pickerChanged = composer.b(picker)
            val remembered = composer.r()
            val onConfirm: () -> Unit
            // The confirm handler is remembered and rebuilt only when the picker state changes
            if (!pickerChanged && remembered !== androidx.c.e.k.a.a()) {
                onConfirm = remembered as () -> Unit
            } else {
                onConfirm = {
                    ReportsSummaryScreen.setSelectedTemplateId(
                        selectedId,
                        picker.a()
                    )
                    ReportsSummaryScreen.setConfirmVisible(
                        confirmVisible,
                        false
                    )
                }
                composer.a(onConfirm as Any)
            }
            composer.h()
            androidx.c.d.k.c(onConfirm, null, false, null, null, null, null, null, null, ExpenseComposables.confirmButtonContent(), composer, 805306368, 510)
        }
    }
}
