/*
 * Emits two menu entries, PDF and Excel, each through `bk.a` with a label from
 * `ExpenseComposables` and a remembered click lambda. Each lambda first calls
 * `setDialogVisible(showDownloadMenu, false)` and then calls `onExport` with "pdf" or "xlsx". The
 * two lambdas sit in separate groups keyed by different constants. Each is rebuilt only when
 * `composer.b(onExport)` returns true or nothing usable is stored.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bk
import androidx.c.e.ac

internal class ExportMenuItems(
    private val onExport: (String) -> Unit,
    private val showDownloadMenu: ac<Boolean>
) : (androidx.c.b.c.s, androidx.c.e.k, Int) -> Unit {

    override fun invoke(scope: androidx.c.b.c.s, composer: androidx.c.e.k, changed: Int) {
        // `0x51` keeps bits 0, 4 and 6. With `changed` = 16 the result is 16 and `composer.c()`
        // decides; with 17 it is 17 and both entries are emitted.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val pdfText = ExpenseComposables.pdfOptionText()
            composer.b(1965866032)
            val pdfExportChanged = composer.b(onExport)
            val rememberedPdf = composer.r()
            val onPdf: () -> Unit
            // The stored lambda is reused only when `onExport` is unchanged and the slot does not
            // hold `k.a.a()`.
            if (!pdfExportChanged && rememberedPdf !== androidx.c.e.k.a.a()) {
                onPdf = rememberedPdf as () -> Unit
            } else {
                // The flag is set to false before `onExport` is called, so it is already false
                // even if `onExport` throws.
                onPdf = {
                    ReportsSummaryScreen.setDialogVisible(showDownloadMenu, false)
                    onExport("pdf")
                }
                composer.a(onPdf as Any)
            }
            composer.h()
            bk.a(pdfText, onPdf, null, null, null, false, null, null, null, composer, 6, 508)

            val excelText = ExpenseComposables.excelOptionText()
            // The Excel entry repeats the PDF pattern under its own group constant, keeping its
            // remembered lambda apart from the PDF one.
            composer.b(1965870097)
            val excelExportChanged = composer.b(onExport)
            val rememberedExcel = composer.r()
            val onExcel: () -> Unit
            if (!excelExportChanged && rememberedExcel !== androidx.c.e.k.a.a()) {
                onExcel = rememberedExcel as () -> Unit
            } else {
                // It differs from the PDF lambda only in passing "xlsx" to `onExport`.
                onExcel = {
                    ReportsSummaryScreen.setDialogVisible(showDownloadMenu, false)
                    onExport("xlsx")
                }
                composer.a(onExcel as Any)
            }
            composer.h()
            bk.a(excelText, onExcel, null, null, null, false, null, null, null, composer, 6, 508)
        }
    }
}
