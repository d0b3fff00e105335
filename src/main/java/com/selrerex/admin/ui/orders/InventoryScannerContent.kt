/*
 * Builds a column with a barcode row and, while getScanning(scanning) is true, a scanner status
 * row under it. The barcode row always holds a text field bound to searchText. While scanning is
 * false, the row also holds a bordered icon button that sets showDialog to true. The status row
 * shows a message and colour taken from uiState, plus a button that sets scanActive to true. Each
 * layout node runs composer.n(), then composer.a(factory) or composer.o(), then bb.a setters, and
 * ends with composer.p(); each composer.b(key) is matched by a composer.h(). Keep these pairs
 * balanced when editing.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.d.c
import androidx.c.d.aO
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.ui.viewmodels.InventoryUiState

/**
 * Each lambda built in invoke captures this instance. A lambda read back from the composer was
 * built by whichever instance first ran that code, so it writes to that instance's holders, not to
 * the holders of a later instance.
 */
internal class InventoryScannerContent(
    private val searchText: ac<String>,
    private val scanning: ac<Boolean>,
    private val showDialog: ac<Boolean>,
    private val uiState: aW<InventoryUiState>,
    private val scanActive: ac<Boolean>,
) : Function3<c, k, Int, Unit> {
    override fun invoke(
        scope: c,
        composer: k,
        changed: Int,
    ) {
        // Nothing changed: let the composer skip this content
        if (changed and 0x51 == 16 && composer.c()) {
            composer.m()
            return
        }

        // Column holding the barcode row and, while scanning, the scanner status row
        val columnArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f))
        val columnPolicy = androidx.c.b.c.q.a(columnArrangement, androidx.c.f.b_2.a.m(), composer, 6)
        val columnKeyHash = O.d(composer, 0)
        val columnLocals = composer.s()
        val columnModifier = i_2.a(composer, l_2.b)
        val columnFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        // composer.b() chooses between composer.a(columnFactory) and composer.o(); the bb.a calls
        // after this run on both paths.
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        // The key hash is written only when composer.b() is true or composer.r() returns a
        // different value, so an unchanged hash skips both composer.a calls.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())

        // Barcode row
        val rowModifier = av.a(l_2.b, 0.0f, 1)
        val rowArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f))
        val rowPolicy = aq.a(rowArrangement, androidx.c.f.b_2.a.k(), composer, 54)
        val rowKeyHash = O.d(composer, 0)
        val rowLocals = composer.s()
        val rowMaterialized = i_2.a(composer, rowModifier)
        val rowFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
        val setRowKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash as Any)
            composer.a(rowKeyHash, setRowKeyHash)
        }
        bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())

        val rowScope = at.a
        // The text is read on every invocation, but the change lambda below is built only once per
        // slot.
        val barcodeText = getSearchText(searchText)
        val weightModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
        // If composer.r() returns the same object as k.a.a(), a new lambda is built, passed to
        // composer.a and used. Otherwise the earlier lambda is cast back and reused.
        composer.b(1459691341)
        val cachedTextChange = composer.r()
        val onValueChange =
            if (cachedTextChange === k.a.a()) {
                val textChange: (String) -> Unit = { onTextChanged(searchText, it) }
                composer.a(textChange)
                textChange
            } else {
                @Suppress("UNCHECKED_CAST")
                cachedTextChange as (String) -> Unit
            }
        composer.h()
        // getSearchByBarcodeHint() fills the hint argument; every other optional argument gets
        // null, false or 0.
        aO.a(barcodeText, onValueChange, weightModifier, false, false, null, InventoryComposables.getSearchByBarcodeHint(),
            null, null, null, null, null, null, false, null, null,
            null, false, 0, 0, null, null, null, composer, 1572912, 0, 0, 8388536)
        // This group is entered whether or not scanning is true, so composer.b(1459698422) and
        // composer.h() run on both paths and only the inner group differs.
        composer.b(1459698422)
        // Tapping the button runs openScannerDialog, which passes true to setShowDialog.
        if (!getScanning(scanning)) {
            composer.b(1459701529)
            val cachedDialogOpen = composer.r()
            val onClick =
                if (cachedDialogOpen === k.a.a()) {
                    val dialogOpen: () -> Unit = { openScannerDialog(showDialog) }
                    composer.a(dialogOpen as Any)
                    dialogOpen
                } else {
                    @Suppress("UNCHECKED_CAST")
                    cachedDialogOpen as () -> Unit
                }
            composer.h()
            val buttonModifier =
                av.c(ag.a(l_2.b, 0.0f, androidx.c.f.s.d.c(8.0f), 0.0f, 0.0f, 13), androidx.c.f.s.d.c(50.0f))
            val borderWidth = androidx.c.f.s.d.c(1.0f)
            val borderedModifier =
                androidx.c.b.i_2.a(
                    buttonModifier,
                    borderWidth,
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).A(),
                    androidx.c.b.h.g.a(androidx.c.f.s.d.c(4.0f)),
                )
            ak.a(onClick, borderedModifier, false, null, null, InventoryComposables.getScanBarcodeIconTwo(), composer, 196614, 28)
        }
        composer.h()
        // This composer.p() matches the barcode row's composer.n(), so the status row below is a
        // sibling in the column, not a child of the row.
        composer.p()

        // This group also runs on both paths; only its contents depend on scanning.
        composer.b(-144120960)
        if (getScanning(scanning)) {
            // Scanner status row
            val statusModifier = av.a(l_2.b, 0.0f, 1)
            val statusArrangement = androidx.c.b.c.d.g()
            val statusPolicy = aq.a(statusArrangement, androidx.c.f.b_2.a.k(), composer, 54)
            val statusKeyHash = O.d(composer, 0)
            val statusLocals = composer.s()
            val statusMaterialized = i_2.a(composer, statusModifier)
            val statusFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(statusFactory)
            } else {
                composer.o()
            }
            bb.a(composer, statusPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, statusLocals, androidx.c.f.l.g.a.d())
            val setStatusKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != statusKeyHash) {
                composer.a(statusKeyHash as Any)
                composer.a(statusKeyHash, setStatusKeyHash)
            }
            bb.a(composer, statusMaterialized, androidx.c.f.l.g.a.c())

            // Both the message and the colour test selectedScannerAddress, not the name. An
            // address with a null name shows "Connected: External Scanner", and a null address
            // shows "No scanner connected" even when a name is set.
            val message =
                if (getUiState(uiState).selectedScannerAddress != null) {
                    "Connected: ${getUiState(uiState).selectedScannerName ?: "External Scanner"}"
                } else {
                    "No scanner connected"
                }
            val style = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
            // The colour choice sits inside its own group whether the address is null or not.
            composer.b(1459746014)
            val color =
                if (getUiState(uiState).selectedScannerAddress != null) {
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                } else {
                    androidx.c.f.g.j.d()
                }
            composer.h()
            bG.a(message, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
            composer.b(1459751744)
            // The confirm lambda is cached the same way as the text lambda and passes true to
            // setScanActive.
            val cachedConfirm = composer.r()
            val onConfirm =
                if (cachedConfirm === k.a.a()) {
                    val confirm: () -> Unit = { confirmScannerSelection(scanActive) }
                    composer.a(confirm as Any)
                    confirm
                } else {
                    @Suppress("UNCHECKED_CAST")
                    cachedConfirm as () -> Unit
                }
            composer.h()
            // ScannerButtonLabel(uiState) is wrapped by androidx.c.e.d.c.a under key -1450313243
            // and passed as the button's content.
            androidx.c.d.k.c(onConfirm, null, false, null, null, null, null, null, null,
                androidx.c.e.d.c.a(-1450313243, true, ScannerButtonLabel(uiState), composer, 54), composer, 805306374,
                510)
            composer.p()
        }
        // composer.h() matches composer.b(-144120960), and the final composer.p() matches the
        // column's composer.n().
        composer.h()
        composer.p()
    }

    /**
     * Each change is passed to setSearchText as is, with no trimming or filtering, so an empty
     * string is written too.
     */
    private fun onTextChanged(
        state: ac<String>,
        text: String,
    ) {
        setSearchText(state, text)
    }

    /**
     * Only ever sets true; nothing in this class sets showDialog back to false.
     */
    private fun openScannerDialog(state: ac<Boolean>) {
        setShowDialog(state, true)
    }

    /**
     * Only ever sets true; nothing in this class resets scanActive.
     */
    private fun confirmScannerSelection(state: ac<Boolean>) {
        setScanActive(state, true)
    }
}
