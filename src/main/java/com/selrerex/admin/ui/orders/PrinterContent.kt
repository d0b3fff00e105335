/*
 * Lays out a column. It holds a selector built by bA.a from tabState and PrinterTypeOptions, then
 * a spacer built from 16.0f, then a box built from 250.0f. Inside the box, the device list is
 * taken from uiState: pairedDevices when the tab index is 0, usbDevices otherwise. An empty list
 * shows the state's error or "No devices found." with a refresh action. A non-empty list goes to
 * androidx.c.b.d.b_2.a, whose callback deviceItems adds one PrinterListItem entry per device.
 * Every composer.n() on a path is matched by one composer.p().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ai
import androidx.c.b.c.av
import androidx.c.d.at
import androidx.c.d.bA
import androidx.c.d.bG
import androidx.c.e.Z
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.PrinterDevice
import com.selrerex.admin.ui.viewmodels.PrinterUiState
import com.selrerex.admin.ui.viewmodels.PrinterViewModel

import kotlin.Unit

internal class PrinterContent(
    private val tabState: Z,
    private val uiState: aW<PrinterUiState>,
    private val viewModel: PrinterViewModel
) : Function2<k, Int, Unit> {
    // Tab 0 lists paired Bluetooth devices, any other tab lists USB devices.
    private fun refreshDevices(printerViewModel: PrinterViewModel, tab: Z) {
        if (getPrinterIndex(tab) == 0) {
            printerViewModel.fetchPairedDevices()
        } else {
            printerViewModel.fetchUsbDevices()
        }
    }

    /**
     * Passes devices.size as the item count, null as the second argument, an IndexedContentType
     * built from NullContentType.INSTANCE and the list, and a PrinterListItem lambda. The cast
     * requires every element to be a PrinterDevice.
     */
    private fun deviceItems(
        devices: List<*>,
        state: aW<PrinterUiState>,
        printerViewModel: PrinterViewModel,
        tab: Z,
        scope: androidx.c.b.d.s
    ) {
        val contentType = NullContentType.INSTANCE
        scope.a(
            devices.size,
            null,
            IndexedContentType(contentType, devices),
            androidx.c.e.d.c.a(-632812321, true, PrinterListItem(devices as List<PrinterDevice>, state, printerViewModel, tab)) as Function4<*, *, *, *, *>
        )
    }

    override fun invoke(composer: k, changed: Int) {
        // When (changed and 0xb) equals 2 and composer.c() is true, only composer.m() runs and
        // none of the layout below is emitted.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        // columnPolicy, columnHash, columnLocals and columnMaterialized are all gathered before
        // composer.n(). The box and the empty-state container repeat this exact sequence with
        // their own values.
        val columnModifier = l_2.b as l_2
        val verticalArrangement = androidx.c.b.c.d.c()
        val columnPolicy = androidx.c.b.c.q.a(verticalArrangement, androidx.c.f.b_2.a.m(), composer, 0)
        val columnHash = androidx.b.O.d(composer, 0)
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
        val columnHashSetter = androidx.c.f.l.g.a.f()
        // The hash is written only when composer.b() is true or the value from composer.r()
        // differs from columnHash.
        if (composer.b() || composer.r() != columnHash) {
            composer.a(columnHash as Any)
            composer.a(columnHash, columnHashSetter)
        }
        bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

        // The selector index comes from getPrinterIndex(tabState), the same value that later picks
        // pairedDevices or usbDevices, so the selection and the list shown stay in step.
        bA.a(getPrinterIndex(tabState), null, 0L, 0L, null, null,
            androidx.c.e.d.c.a(-2106803092, true, PrinterTypeOptions(tabState), composer, 54) as Function2<*, *, *>,
            composer, 1572864, 62)
        a.a(av.b(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), composer, 6)

        val boxModifier = av.a(av.b(l_2.b as l_2, androidx.c.f.s.d.c(250.0f)), 0.0f, 1)
        val boxAlignment = androidx.c.f.b_2.a.a()
        val boxPolicy = androidx.c.b.c.j.a(boxAlignment, false)
        val boxHash = androidx.b.O.d(composer, 0)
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
        val boxHashSetter = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != boxHash) {
            composer.a(boxHash as Any)
            composer.a(boxHash, boxHashSetter)
        }
        bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())

        // Index 0 reads pairedDevices and any other index reads usbDevices, which matches
        // refreshDevices. Example: at index 1 the box shows usbDevices, and a refresh calls
        // fetchUsbDevices.
        val devices: List<*> = if (getPrinterIndex(tabState) == 0) {
            toPrinterState(uiState).pairedDevices
        } else {
            toPrinterState(uiState).usbDevices
        }
        // An empty list in either tab takes this branch. The two branches use distinct keys,
        // 248657022 and 249656710, in their composer.b calls.
        if (devices.isEmpty()) {
            composer.b(248657022)
            val emptyModifier = av.c(l_2.b as l_2, 0.0f, 1)
            val horizontalAlignment = androidx.c.f.b_2.a.n()
            val centerArrangement = androidx.c.b.c.d.e()
            val emptyPolicy = androidx.c.b.c.q.a(centerArrangement, horizontalAlignment, composer, 54)
            val emptyHash = androidx.b.O.d(composer, 0)
            val emptyLocals = composer.s()
            val emptyMaterialized = i_2.a(composer, emptyModifier)
            val emptyFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(emptyFactory)
            } else {
                composer.o()
            }
            bb.a(composer, emptyPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, emptyLocals, androidx.c.f.l.g.a.d())
            val emptyHashSetter = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != emptyHash) {
                composer.a(emptyHash as Any)
                composer.a(emptyHash, emptyHashSetter)
            }
            bb.a(composer, emptyMaterialized, androidx.c.f.l.g.a.c())

            // A non-null error from the state replaces "No devices found.", so an error text
            // appears only while the current list is empty.
            var error = toPrinterState(uiState).error
            if (error == null) {
                error = "No devices found."
            }
            val textAlign = androidx.c.f.r.f.h.d()
            bG.a(error, null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, androidx.c.f.r.f.h.c(textAlign), 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 130554)
            a.a(av.b(l_2.b as l_2, androidx.c.f.s.d.c(8.0f)), composer, 6)
            // The lambda reads tabState when it is clicked, not when it is built, so it refreshes
            // whichever tab is current at that moment.
            val onRefresh = { refreshDevices(viewModel, tabState) }
            androidx.c.d.k.a(onRefresh, null, false, null, null, null, null, null, null,
                CounterScreenComposables.refreshButtonContent(), composer, 805306368, 510)
            // Closes the container opened by this branch's composer.n(), keeping n() and p()
            // paired before the keyed group ends with h().
            composer.p()
            composer.h()
        } else {
            composer.b(249656710)
            // The callback captures the same devices list that was checked for emptiness, so the
            // items match the branch that was chosen.
            androidx.c.b.d.b_2.a(av.c(l_2.b as l_2, 0.0f, 1) as l_2, null as androidx.c.b.d.t?, null as ai?,
                false, null as androidx.c.b.c.d.m?, null as androidx.c.f.b_2.b_3?, null as androidx.c.b.a.r?, false,
                { scope: Any? -> deviceItems(devices, uiState, viewModel, tabState, scope as androidx.c.b.d.s) },
                composer, 6, 254)
            composer.h()
        }
        // These two calls match the n() of the box and then the n() of the column. Both branches
        // above leave their own n() and p() balanced before reaching here.
        composer.p()
        composer.p()
    }
}
