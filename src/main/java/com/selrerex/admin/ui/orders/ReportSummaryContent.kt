/*
 * Lays out a summary bar. A row holds a weighted column with the date range and total, then a
 * summary button calling `showSummaryDialog`. When `report` is non-null, the row also holds a box
 * with a download button and a `bk.a` menu of `ExportMenuItems`. `showDownloadMenu` is the shared
 * flag. The download button sets it true, while the menu's close lambda and each export entry set
 * it false. `isDialogVisible` reads it as `bk.a`'s first argument. The row, column and box each
 * follow the same order: start with `composer.n()`, create or reuse the node, apply setters, and
 * end with `composer.p()`.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

import com.selrerex.admin.network.SalesReport

internal class ReportSummaryContent(
    private val showSummaryDialog: () -> Unit,
    private val report: SalesReport?,
    private val showDownloadMenu: ac<Boolean>,
    private val onExport: (String) -> Unit
) : (androidx.c.e.k, Int) -> Unit {

    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        // Same `0xb` mask test as `DatePickerContent`: a masked value of 2 lets `composer.c()`
        // decide, and any other value lays everything out.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Row: summary texts on the left, action buttons on the right
            val rowModifier = ag.a(l_2.b, androidx.c.f.s.d.c(12.0f))
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val horizontalSpacing = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12.0f))
            val rowPolicy = aq.a(horizontalSpacing, verticalAlignment, composer, 54)
            val rowKeyHash = androidx.b.O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            // When `composer.a()` is not a `d_2`, `O.c()` is called, and the sequence then
            // continues either way.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            // `composer.b()` chooses between `composer.a(rowFactory)` and `composer.o()`. The
            // setters below run on both paths.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
            val setRowKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is written only when `composer.b()` is true or the stored
            // `composer.r()` differs, so an unchanged hash skips both writes.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash as Any)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            // `rowMaterialized` is applied last, after policy, locals and key hash. The column and
            // box repeat this exact order.
            bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())

            // Column taking the remaining width of the row
            val rowScope: `as` = at.a
            val columnModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
            val verticalArrangement = androidx.c.b.c.d.c()
            val columnPolicy = androidx.c.b.c.q.a(verticalArrangement, androidx.c.f.b_2.a.m(), composer, 0)
            val columnKeyHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val setColumnKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash as Any)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

            // A report with `startDate` A and `endDate` B shows "A to B". A null report shows
            // "Custom Range" here and "Select dates" as the total.
            val dateRange = if (report != null) "${report.startDate} to ${report.endDate}" else "Custom Range"
            val dateRangeStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).n()
            bG.a(dateRange, null, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, dateRangeStyle, composer, 0, 0, 65530)
            val totalText = if (report != null) "\u20b9" + report.totalSales else "Select dates"
            val totalWeight = androidx.c.f.r.b.o.f()
            bG.a(totalText, null, 0L, 0L, null, totalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.c.d.at.b(composer, androidx.c.d.at.b).h(), composer, 196608, 0, 65502)
            // This `composer.p()` matches the column's `composer.n()`, so the summary button after
            // it is emitted under the row, beside the column.
            composer.p()

            ak.a(showSummaryDialog, null, false, null, null, ExpenseComposables.summaryButtonContent(), composer, 196608, 30)
            // The group opened here is closed by `composer.h()` after the `if`, whether or not
            // `report` is null.
            composer.b(586323932)
            // With a null report only the texts and the summary button appear, and no download
            // button or menu is emitted.
            if (report != null) {
                // Box anchoring the download button and its export menu
                val boxModifier = av.a(l_2.b, androidx.c.f.b_2.a.c(), false, 2)
                val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.a(), false)
                val boxKeyHash = androidx.b.O.d(composer, 0)
                val boxLocals = composer.s()
                val boxMaterialized = i_2.a(composer, boxModifier)
                val boxFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(boxFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, boxPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
                val setBoxKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != boxKeyHash) {
                    composer.a(boxKeyHash as Any)
                    composer.a(boxKeyHash, setBoxKeyHash)
                }
                bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())

                composer.b(-1621213123)
                val rememberedOpen = composer.r()
                val openMenu: () -> Unit
                // No key is compared here, only the stored value, so once stored this lambda is
                // reused on every later pass.
                if (rememberedOpen === androidx.c.e.k.a.a()) {
                    openMenu = { ReportsSummaryScreen.setDialogVisible(showDownloadMenu, true) }
                    composer.a(openMenu as Any)
                } else {
                    openMenu = rememberedOpen as () -> Unit
                }
                composer.h()
                ak.a(openMenu, null, false, null, null, ExpenseComposables.downloadButtonContent(), composer, 196614, 30)

                // The flag is read on each pass. After `openMenu` sets it true, the next pass
                // hands true to `bk.a`.
                val menuVisible = ReportsSummaryScreen.isDialogVisible(showDownloadMenu)
                composer.b(-1621206114)
                val rememberedClose = composer.r()
                val closeMenu: () -> Unit
                if (rememberedClose === androidx.c.e.k.a.a()) {
                    // Both this lambda and every `ExportMenuItems` entry set the same flag to
                    // false, so dismissing and choosing a format end in the same state.
                    closeMenu = { ReportsSummaryScreen.setDialogVisible(showDownloadMenu, false) }
                    composer.a(closeMenu as Any)
                } else {
                    closeMenu = rememberedClose as () -> Unit
                }
                composer.h()
                bk.a(menuVisible, closeMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                        androidx.c.e.d.c.a(631678336, true, ExportMenuItems(onExport, showDownloadMenu), composer, 54) as (androidx.c.b.c.s, androidx.c.e.k, Int) -> Unit,
                        composer, 48, 48, 2044)
                // This `composer.p()` matches the box's `composer.n()`, inside the conditional
                // group.
                composer.p()
            }
            composer.h()
            // This last `composer.p()` matches the row's `composer.n()`.
            composer.p()
        }
    }
}
