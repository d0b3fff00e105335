/*
 * Builds the scanner picker body from the shared UI state: a column holds a tab row, a 16-unit
 * spacer and a 250-unit box, and the box shows either the scanners of the chosen tab or an
 * empty-state message with a refresh button. The tab index read through
 * ScannerListSheet.getSelectedTab decides everything downstream: index 0 takes pairedScanners, any
 * other value takes usbScanners, and fetchScanners applies the same split when the refresh button
 * is pressed. renderScanners turns a non-empty list into one clickable row per device and marks
 * the row whose id matches selectedScannerAddress. Every layout node is opened with composer.n()
 * and closed later with composer.p(), so these calls must keep their nesting order when the layout
 * is changed.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.ai
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bA
import androidx.c.d.bG
import androidx.c.e.Z
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.ui.viewmodels.InventoryUiState
import com.selrerex.admin.ui.viewmodels.InventoryViewModel
import com.selrerex.admin.ui.viewmodels.PrinterDevice

/**
 * Scanner picker content: a tab row, then the scanners of the selected tab,
 * or a "no devices" placeholder with a button that loads them again.
 */
internal class ScannerListContentLambda(
    private val scannerTab: Z,
    private val state: aW<InventoryUiState>,
    private val viewModel: InventoryViewModel,
    private val onDone: () -> Unit
) : Function2<androidx.c.e.k, Int, Unit> {

    /**
     * All drawing happens inside this call; scannerTab, state, viewModel and onDone are only read
     * or passed on, never reassigned.
     */
    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        // The body is skipped only when changed masked with 0xb equals 2 and composer.c() is true;
        // for example changed 2 gives 2 and may skip, while changed 3 gives 3 and always runs the
        // else branch.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Outer column
            val columnModifier: l_2 = l_2.b
            // The column node starts here; the same sequence of policy, hash, locals, modifier and
            // factory repeats for the box, the placeholder column, the row and the text column, so
            // a change to one copy usually needs the same change in the others.
            val columnPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val columnHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            // If composer.a() is not a d_2, androidx.b.O.c() runs before the node is opened; every
            // node in this file has the same check.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            // Opens the outer column; it is closed by the last of the two composer.p() calls at
            // the end of the else branch, after the box inside it.
            composer.n()
            // On the composer.b() path the node is created from columnFactory, otherwise
            // composer.o() is called instead; every node in the file takes one of these two paths.
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val columnSetHash = androidx.c.f.l.g.a.f()
            // columnHash is stored only on the composer.b() path or when composer.r() differs from
            // the hash read before the node opened, so an unchanged hash writes nothing.
            if (composer.b() || composer.r() != columnHash) {
                composer.a(Integer.valueOf(columnHash))
                composer.a(Integer.valueOf(columnHash), columnSetHash)
            }
            bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

            // Tab row: paired / USB scanners
            bA.a(
                ScannerListSheet.getSelectedTab(scannerTab), null, 0L, 0L, null, null,
                androidx.c.e.d.c.a(1976076010, true, ScannerTabsContent(scannerTab), composer, 54),
                composer, 1572864, 62
            )
            // The 16-unit spacer separates the tab row from the box below it.
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)

            // Fixed-height box holding the list or the placeholder
            val boxModifier = av.a(av.b(l_2.b, androidx.c.f.s.d.c(250.0f)), 0.0f, 1)
            val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.a(), false)
            val boxHash = androidx.b.O.d(composer, 0)
            val boxLocals = composer.s()
            val boxMaterialized = i_2.a(composer, boxModifier)
            val boxFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            // Opens the box; it is closed by the first of the two composer.p() calls at the end,
            // before the column.
            composer.n()
            if (composer.b()) {
                composer.a(boxFactory)
            } else {
                composer.o()
            }
            bb.a(composer, boxPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
            val boxSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != boxHash) {
                composer.a(Integer.valueOf(boxHash))
                composer.a(Integer.valueOf(boxHash), boxSetHash)
            }
            bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())

            // Only index 0 selects pairedScanners; any other index, such as 1, selects
            // usbScanners. The chosen list is read once here and this same instance is handed to
            // renderScanners.
            val scanners = if (ScannerListSheet.getSelectedTab(scannerTab) == 0) {
                ScannerListSheet.getUiState(state).pairedScanners
            } else {
                ScannerListSheet.getUiState(state).usbScanners
            }
            // Any empty list shows the placeholder; nothing here tells an empty result apart from
            // a list that was never loaded.
            if (scanners.isEmpty()) {
                // Each branch starts with composer.b using its own key, 2086387007 here and
                // 2087350611 for the list, and ends with composer.h(), so the calls on the
                // composer stay paired whichever branch runs.
                composer.b(2086387007)
                val placeholderModifier = av.c(l_2.b, 0.0f, 1)
                val placeholderAlignment = androidx.c.f.b_2.a.n()
                val placeholderPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.e(), placeholderAlignment, composer, 54)
                val placeholderHash = androidx.b.O.d(composer, 0)
                val placeholderLocals = composer.s()
                val placeholderMaterialized = i_2.a(composer, placeholderModifier)
                val placeholderFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                // Opens the placeholder column, which is closed by composer.p() just before
                // composer.h() ends this branch.
                composer.n()
                if (composer.b()) {
                    composer.a(placeholderFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, placeholderPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, placeholderLocals, androidx.c.f.l.g.a.d())
                val placeholderSetHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != placeholderHash) {
                    composer.a(Integer.valueOf(placeholderHash))
                    composer.a(Integer.valueOf(placeholderHash), placeholderSetHash)
                }
                bb.a(composer, placeholderMaterialized, androidx.c.f.l.g.a.c())

                val textAlign = androidx.c.f.r.f.h.d()
                // The message is centered through the alignment from androidx.c.f.r.f.h.d(),
                // placed above an 8-unit spacer and the refresh button.
                bG.a(
                    "No devices found.", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null,
                    androidx.c.f.r.f.h.c(textAlign), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130554
                )
                a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
                // The button's handler calls fetchScanners, which reads the tab index at click
                // time rather than when the placeholder was drawn.
                androidx.c.d.k.a(
                    { fetchScanners(viewModel, scannerTab) }, null, false, null, null, null, null, null, null,
                    `ComposableSingletons$OrderDetailDialogsKt`.getRefreshButtonContent(), composer, 805306368, 510
                )
                composer.p()
                composer.h()
            } else {
                composer.b(2087350611)
                // The lazy list fills the box; its content lambda passes the scanners list chosen
                // above to renderScanners together with state, viewModel, onDone and scannerTab.
                androidx.c.b.d.b_2.a(
                    av.c(l_2.b, 0.0f, 1),
                    null as androidx.c.b.d.t?,
                    null as ai?,
                    false,
                    null as androidx.c.b.c.d.m?,
                    null as androidx.c.f.b_2.b_3?,
                    null as androidx.c.b.a.r?,
                    false,
                    { scope: androidx.c.b.d.s ->
                        renderScanners(scanners, state, viewModel, onDone, scannerTab, scope)
                    },
                    composer,
                    6,
                    254
                )
                composer.h()
            }
            // These two calls close the box and then the outer column, the reverse of the order
            // they were opened.
            composer.p()
            composer.p()
        }
    }

    companion object {
        /**
         * Loads the scanners of the selected tab again: paired ones for tab 0, USB ones otherwise.
         */
        private fun fetchScanners(model: InventoryViewModel, scannerTab: Z) {
            // Calls exactly one of fetchPairedScanners or fetchUsbScanners, using the same index-0
            // test as the list choice in invoke, so the refresh reloads the list chosen by that
            // test.
            if (ScannerListSheet.getSelectedTab(scannerTab) == 0) {
                model.fetchPairedScanners()
            } else {
                model.fetchUsbScanners()
            }
        }

        /**
         * Adds one selectable row per scanner to the lazy list [scope].
         */
        private fun renderScanners(
            list: List<PrinterDevice>,
            state: aW<InventoryUiState>,
            model: InventoryViewModel,
            onDone: () -> Unit,
            scannerTab: Z,
            scope: androidx.c.b.d.s
        ) {
            // NullResultFunction.INSTANCE and the list go into IndexedListMapper; scope.a gets
            // list.size as the item count, and the item lambda reads list[index] with the index it
            // is given.
            val noOp = NullResultFunction.INSTANCE
            scope.a(
                list.size,
                null,
                IndexedListMapper(noOp, list),
                androidx.c.e.d.c.a(
                    -632812321,
                    true,
                    { itemScope: androidx.c.b.d.c, index: Int, composer: androidx.c.e.k, changed: Int ->
                        var dirty = changed
                        // dirty starts as changed; 4 or 2 records composer.b(itemScope) only when
                        // changed has neither bit of 6 set, and 32 or 16 records composer.d(index)
                        // only when changed has neither bit of 0x30 set.
                        if ((changed and 6) == 0) {
                            dirty = dirty or (if (composer.b(itemScope)) 4 else 2)
                        }
                        if ((changed and 0x30) == 0) {
                            dirty = dirty or (if (composer.d(index)) 32 else 16)
                        }
                        // The row is skipped only when dirty masked with 0x93 equals 146 and
                        // composer.c() is true; changed 128 with both checks false gives 128 or 2
                        // or 16 = 146 and may skip, while changed 0 never reaches 146 because bit
                        // 128 stays clear.
                        if ((dirty and 0x93) == 146 && composer.c()) {
                            composer.m()
                        } else {
                            if (androidx.c.e.m.a()) {
                                val traceInfo = "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                            }
                            // The device comes from the list passed in, while the selection test
                            // below reads the state, so both must describe the same devices for
                            // the marking to line up.
                            val device = list[index]
                            composer.b(84792965)
                            // A row is selected when its id equals selectedScannerAddress; two
                            // devices with the same id would both be marked.
                            val selected = device.id == ScannerListSheet.getUiState(state).selectedScannerAddress
                            // Each row gets its own ScannerSelectClick built from model, this
                            // device, onDone and scannerTab.
                            val clickable = androidx.c.b.o.a(
                                av.a(l_2.b, 0.0f, 1), false, null, null,
                                ScannerSelectClick(model, device, onDone, scannerTab), 7
                            )
                            // composer.b(1249677755) and composer.h() wrap the background choice,
                            // which calls at.a only for the selected row.
                            composer.b(1249677755)
                            val background = if (selected) {
                                at.a(composer, at.b).c()
                            } else {
                                androidx.c.f.g.j.k()
                            }
                            composer.h()
                            // rowModifier is built in the order clickable, then background, then
                            // ag.a with the values 16 and 12.
                            val backgroundModifier = androidx.c.b.i_2.a(clickable, background, null, 2)
                            val verticalPadding = androidx.c.f.s.d.c(12.0f)
                            val rowModifier = ag.a(backgroundModifier, androidx.c.f.s.d.c(16.0f), verticalPadding)

                            // Row: name and id, then a check icon when selected
                            val rowAlignment = androidx.c.f.b_2.a.k()
                            val rowPolicy = aq.a(androidx.c.b.c.d.g(), rowAlignment, composer, 54)
                            val rowHash = androidx.b.O.d(composer, 0)
                            val rowLocals = composer.s()
                            val rowMaterialized = i_2.a(composer, rowModifier)
                            val rowFactory = androidx.c.f.l.g.a.a()
                            if (composer.a() !is d_2) {
                                androidx.b.O.c()
                            }
                            composer.n()
                            if (composer.b()) {
                                composer.a(rowFactory)
                            } else {
                                composer.o()
                            }
                            bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
                            bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
                            val rowSetHash = androidx.c.f.l.g.a.f()
                            if (composer.b() || composer.r() != rowHash) {
                                composer.a(Integer.valueOf(rowHash))
                                composer.a(Integer.valueOf(rowHash), rowSetHash)
                            }
                            bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())

                            // The text column is built like the other nodes and is closed by the
                            // composer.p() right after the two texts, before the icon is added to
                            // the row.
                            val textsModifier = androidx.c.b.c.`as`.a(
                                androidx.c.b.c.at.a, l_2.b, 1.0f, false, 2, null
                            )
                            val textsPolicy = androidx.c.b.c.q.a(
                                androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0
                            )
                            val textsHash = androidx.b.O.d(composer, 0)
                            val textsLocals = composer.s()
                            val textsMaterialized = i_2.a(composer, textsModifier)
                            val textsFactory = androidx.c.f.l.g.a.a()
                            if (composer.a() !is d_2) {
                                androidx.b.O.c()
                            }
                            composer.n()
                            if (composer.b()) {
                                composer.a(textsFactory)
                            } else {
                                composer.o()
                            }
                            bb.a(composer, textsPolicy, androidx.c.f.l.g.a.e())
                            bb.a(composer, textsLocals, androidx.c.f.l.g.a.d())
                            val textsSetHash = androidx.c.f.l.g.a.f()
                            if (composer.b() || composer.r() != textsHash) {
                                composer.a(Integer.valueOf(textsHash))
                                composer.a(Integer.valueOf(textsHash), textsSetHash)
                            }
                            bb.a(composer, textsMaterialized, androidx.c.f.l.g.a.c())

                            bG.a(
                                device.name, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038
                            )
                            // The id is drawn as a second line, colored by androidx.c.f.g.j.d()
                            // and styled by at.b(...).l(), under the name.
                            val deviceId = device.id
                            val idStyle = at.b(composer, at.b).l()
                            bG.a(
                                deviceId, null, androidx.c.f.g.j.d(), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, idStyle, composer, 384, 0, 65530
                            )
                            composer.p()
                            // The icon sits inside composer.b(1829174831) and composer.h() whether
                            // or not it is drawn, so selected and unselected rows pass through the
                            // same pair of calls.
                            composer.b(1829174831)
                            if (selected) {
                                val icon = androidx.c.c.a.b.h.a(androidx.c.c.a.a_2.a())
                                al.a(icon, "Selected", null, at.a(composer, at.b).a(), composer, 48, 4)
                            }
                            composer.h()
                            // composer.p() closes the row, then composer.h() ends the group opened
                            // by composer.b(84792965) for this item.
                            composer.p()
                            composer.h()
                            if (androidx.c.e.m.a()) {
                            }
                        }
                        Unit
                    }
                )
            )
        }
    }
}
