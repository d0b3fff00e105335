/*
 * Shows two choices, Bluetooth for index 0 and USB for index 1. Each is marked selected when
 * getPrinterIndex(selectedType) matches it, and choosing it sets that index. Each choice's handler
 * is created once, stored through p0.a, and reused while p0.r() returns it.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bx
import androidx.c.e.Z

internal class PrinterTypeOptions(
    val selectedType: Z
) : kotlin.jvm.functions.Function2<androidx.c.e.k, Int, kotlin.Unit> {
    override fun invoke(p0: androidx.c.e.k, p1: Int) {
        // The options are skipped through p0.m() only when (p1 and 0xb) equals 2 and p0.c() is
        // true. p1=0 always renders.
        if ((p1 and 0xb) != 2 || !p0.c()) {
            val cmp = getPrinterIndex(selectedType) == 0
            p0.b(1947668727)
            val res = p0.r()
            var lam = res
            // k.a.a() is the marker returned before anything was stored. Only then is a handler
            // made, so the selectedType captured on that first call stays in the reused lambda.
            if (res === androidx.c.e.k.a.a()) {
                val funImpl = { setPrinterIndex(selectedType, 0) }
                // stored as a plain remembered value, not as a node factory
                p0.a(funImpl as Any)
                lam = funImpl
            }
            p0.h()
            val it = PrinterScreenLambdas.bluetoothLabel()
            bx.a(cmp, lam as () -> Unit, null, false, it, null, 0L, 0L, null, p0, 0x6030, 492)
            // The index is read again here, so each option reflects the current value at the
            // moment it is built.
            val cmpUsb = getPrinterIndex(selectedType) == 1
            // This key differs from the Bluetooth block's, which keeps the two stored handlers
            // apart.
            p0.b(1947672375)
            val resUsb = p0.r()
            var lamUsb = resUsb
            if (resUsb === androidx.c.e.k.a.a()) {
                val funImplUsb = { setPrinterIndex(selectedType, 1) }
                p0.a(funImplUsb as Any)
                lamUsb = funImplUsb
            }
            p0.h()
            val itUsb = PrinterScreenLambdas.usbLabel()
            bx.a(cmpUsb, lamUsb as () -> Unit, null, false, itUsb, null, 0L, 0L, null, p0, 0x6030, 492)
        } else {
            p0.m()
        }
    }
}
