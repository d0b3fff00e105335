/*
 * Draws the printer settings panel as a column whose contents depend on whether a printer is
 * selected. When selectedPrinterAddress is set, a row shows the connection type and printer name
 * beside a button that calls model.clearSelectedPrinter(). When it is null, PrinterModeButtons
 * lets the user pick the connection type held in modeState, and a full-width button starts a
 * device fetch for that type and sets refreshRequested. Every node opened with composer.n() is
 * closed by composer.p(), and each branch group is closed by composer.h(), in reverse order of
 * opening.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.ak
import androidx.c.d.bA
import androidx.c.d.bG
import androidx.c.d.bx
import androidx.c.e.Z
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.r.b.o

import com.selrerex.admin.ui.viewmodels.PrinterUiState
import com.selrerex.admin.ui.viewmodels.PrinterViewModel

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * modeState holds the connection type index, which is read and written only through
 * AccountScreens.getConnectionTypeIndex and setConnectionTypeIndex; refreshRequested is only
 * written here, set to true after each scan request.
 */
internal class PrinterSettingsContent(
    private val state: aW<PrinterUiState>,
    private val model: PrinterViewModel,
    private val modeState: Z,
    private val refreshRequested: ac<Boolean>
) : Function3<s, k, Int, Unit> {

    override fun invoke(scope: s, composer: k, changed: Int) {
        // The mask keeps the 1, 16 and 64 bits of changed. When the result is exactly 16 (for
        // example changed = 16 or 18) and composer.c() is true, only composer.m() runs and nothing
        // is emitted.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // Outer column node with 16dp padding
            val columnModifier = ag.a(l_2.b as l_2, androidx.c.f.s.d.c(16.0f))
            val columnPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val columnKeyHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = g.a.a()
            if (composer.a() !is d_2<*>) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val setColumnKeyHash = g.a.f()
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash as Any)
                composer.a(columnKeyHash as Any, setColumnKeyHash)
            }
            bb.a(composer, columnMaterialized, g.a.c())
            // Each branch opens its own group with its own int and closes it with composer.h().
            // The printer state is fetched again through AccountScreens.getPrinterUiState at every
            // use rather than held in a local.
            if (AccountScreens.getPrinterUiState(state).selectedPrinterAddress != null) {
                composer.b(-219526053)
                // Row node: printer status on one side, disconnect button on the other
                val rowModifier = av.a(l_2.b as l_2, 0.0f, 1)
                val rowPolicy = aq.a(
                    androidx.c.b.c.d.g() as androidx.c.b.c.d.e,
                    androidx.c.f.b_2.a.j(),
                    composer,
                    6
                )
                val rowKeyHash = O.d(composer, 0)
                val rowLocals = composer.s()
                val rowMaterialized = i_2.a(composer, rowModifier)
                val rowFactory = g.a.a()
                if (composer.a() !is d_2<*>) {
                    O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(rowFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, rowPolicy, g.a.e())
                bb.a(composer, rowLocals, g.a.d())
                val setRowKeyHash = g.a.f()
                if (composer.b() || composer.r() != rowKeyHash) {
                    composer.a(rowKeyHash as Any)
                    composer.a(rowKeyHash as Any, setRowKeyHash)
                }
                bb.a(composer, rowMaterialized, g.a.c())
                // Inner column node holding the two status texts
                val statusModifier = l_2.b as l_2
                val statusPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
                val statusKeyHash = O.d(composer, 0)
                val statusLocals = composer.s()
                val statusMaterialized = i_2.a(composer, statusModifier)
                val statusFactory = g.a.a()
                if (composer.a() !is d_2<*>) {
                    O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(statusFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, statusPolicy, g.a.e())
                bb.a(composer, statusLocals, g.a.d())
                val setStatusKeyHash = g.a.f()
                if (composer.b() || composer.r() != statusKeyHash) {
                    composer.a(statusKeyHash as Any)
                    composer.a(statusKeyHash as Any, setStatusKeyHash)
                }
                bb.a(composer, statusMaterialized, g.a.c())
                // Only isUsbPrinter picks the wording: true gives "Connected via USB" and false
                // gives "Connected via Bluetooth".
                val connectionLabel =
                    "Connected via " + (if (AccountScreens.getPrinterUiState(state).isUsbPrinter) "USB" else "Bluetooth")
                val connectionStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).o()
                bG.a(
                    connectionLabel, null, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, connectionStyle, composer, 0, 0, 65530
                )
                // A null selectedPrinterName is shown as "Unknown".
                val selectedPrinterName = AccountScreens.getPrinterUiState(state).selectedPrinterName ?: "Unknown"
                val nameStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
                bG.a(
                    selectedPrinterName, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    nameStyle, composer, 196608, 0, 65502
                )
                // This composer.p() closes the inner status column, so the disconnect button lands
                // in the row beside it. The next composer.p() closes the row, and composer.h()
                // then ends the branch group.
                composer.p()
                // Not stored through composer: a new lambda is built on every pass through this
                // branch.
                val function6: () -> Unit = { model.clearSelectedPrinter() }
                ak.a(function6, null, false, null, null, SettingsComposables.getDisconnectButton(), composer, 196608, 30)
                composer.p()
                composer.h()
            } else {
                composer.b(-218734840)
                // The current index from modeState is passed first. The tab content is
                // PrinterModeButtons holding the same modeState, so the selector and its buttons
                // read one shared value.
                bA.a(
                    AccountScreens.getConnectionTypeIndex(modeState), null, 0L, 0L, null, null,
                    androidx.c.e.d.c.a(-540698407, true, PrinterModeButtons(modeState), composer, 54) as Function2<k, Int, Unit>,
                    composer, 1572864, 62
                )
                // Places an item built from av.b with 16 between the selector and the scan button.
                androidx.c.b.c.a.a(av.b(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), composer, 6)
                // Index 0 fetches paired devices; any other index, such as 1, fetches USB devices.
                // refreshRequested is set to true after the fetch call returns, on every click,
                // including repeated ones.
                val function: () -> Unit = {
                    if (AccountScreens.getConnectionTypeIndex(modeState) == 0) {
                        model.fetchPairedDevices()
                    } else {
                        model.fetchUsbDevices()
                    }
                    AccountScreens.setRefreshRequested(refreshRequested, true)
                }
                val buttonModifier = av.a(l_2.b as l_2, 0.0f, 1)
                androidx.c.d.k.a(
                    function, buttonModifier, false, null, null, null, null, null, null,
                    SettingsComposables.getScanPrinters(), composer, 805306416, 508
                )
                // Closes this branch's group; the final composer.p() then closes the outer column
                // for both branches.
                composer.h()
            }
            composer.p()
        }
    }

    // Tab contents for choosing between Bluetooth (index 0) and USB (index 1)
    internal class PrinterModeButtons(
        private val modeState: Z
    ) : Function2<k, Int, Unit> {

        /**
         * Emits two bx items in order, Bluetooth then USB. Each is marked selected by comparing
         * the index to 0 or 1, so an index of 2 would mark neither. Each click writes its own
         * fixed index back to modeState.
         */
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0xb) == 2 && composer.c()) {
                composer.m()
            } else {
                val bluetoothSelected = AccountScreens.getConnectionTypeIndex(modeState) == 0
                composer.b(-588694465)
                val rememberedBluetooth = composer.r()
                // No argument is compared first, unlike the kiosk buttons, so the lambda is built
                // and stored only when composer.r() returns k.a.a() and is reused afterwards.
                val selectBluetooth = (if (rememberedBluetooth == k.a.a()) {
                    val created: () -> Unit = { AccountScreens.setConnectionTypeIndex(modeState, 0) }
                    composer.a(created as Any)
                    created
                } else {
                    rememberedBluetooth
                }) as () -> Unit
                composer.h()
                bx.a(
                    bluetoothSelected, selectBluetooth, null, false, SettingsComposables.getBluetoothTabLabel(), null,
                    0L, 0L, null, composer, 24624, 492
                )
                val usbSelected = AccountScreens.getConnectionTypeIndex(modeState) == 1
                composer.b(-588690689)
                val rememberedUsb = composer.r()
                // Same pattern as the Bluetooth lambda, in its own group, but writing 1.
                val selectUsb = (if (rememberedUsb == k.a.a()) {
                    val created: () -> Unit = { AccountScreens.setConnectionTypeIndex(modeState, 1) }
                    composer.a(created as Any)
                    created
                } else {
                    rememberedUsb
                }) as () -> Unit
                composer.h()
                bx.a(
                    usbSelected, selectUsb, null, false, SettingsComposables.getUsbTabLabel(), null,
                    0L, 0L, null, composer, 24624, 492
                )
            }
        }
    }
}
