/*
 * Supplies two menu entries, one for PDF and one for XLSX. Choosing either one first passes
 * expanded and false to ReportsSummaryScreen.setDialogVisible and then calls onSelect with "pdf"
 * or "xlsx". Each click handler lives in its own group, opened with a fixed integer key and closed
 * by composer.h(), so the two groups must keep their order and keys. Inside a group the handler is
 * read back with composer.r() and is rebuilt only when composer.b(onSelect) reports true or the
 * stored value is identical to k.a.a().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.k

class ExportMenuContent(
    private val onSelect: (String) -> Unit,
    private val expanded: ac<Boolean>
) : (s, k, Int) -> Unit {

    override fun invoke(scope: s, composer: k, flags: Int) {
        // When the flags masked with 0x51 equal 16 and composer.c() returns true, composer.m()
        // runs and neither entry is built.
        if ((flags and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val pdfLabel = ExpenseComposables.downloadPdfLabel
            composer.b(-2076931241)
            val pdfSelectChanged = composer.b(onSelect)
            var pdfAction = composer.r()
            if (pdfSelectChanged || pdfAction === k.a.a()) {
                pdfAction = { onPdfSelected(onSelect, expanded) }
                // Stored as a remembered value, not emitted as a node
                composer.a(pdfAction as Any?)
            }
            composer.h()
            bk.a(pdfLabel, pdfAction as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)

            val xlsxLabel = ExpenseComposables.downloadExcelLabel
            composer.b(-2076927176)
            val xlsxSelectChanged = composer.b(onSelect)
            var xlsxAction = composer.r()
            if (xlsxSelectChanged || xlsxAction === k.a.a()) {
                xlsxAction = { onXlsxSelected(onSelect, expanded) }
                composer.a(xlsxAction as Any?)
            }
            composer.h()
            bk.a(xlsxLabel, xlsxAction as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
        }
    }

    /**
     * False is passed for expanded before onSelect runs, so the selection handler is called only
     * after that visibility call has returned.
     */
    private fun onPdfSelected(onSelect: (String) -> Unit, expanded: ac<Boolean>) {
        ReportsSummaryScreen.setDialogVisible(expanded, false)
        onSelect("pdf")
    }

    private fun onXlsxSelected(onSelect: (String) -> Unit, expanded: ac<Boolean>) {
        ReportsSummaryScreen.setDialogVisible(expanded, false)
        onSelect("xlsx")
    }
}
