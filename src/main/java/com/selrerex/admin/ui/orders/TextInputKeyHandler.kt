/*
 * Acts as a key-event predicate. It returns false for every event while readScanState(scanning) is
 * false. Otherwise it appends mapped characters to buffer, and on the key matched by
 * androidx.c.f.i.a.b_2.S() it writes the trimmed buffer into barcode.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac

/**
 * Collects key presses from an external scanner; Enter submits the buffered code.
 */
internal class TextInputKeyHandler(
    private val buffer: StringBuilder,
    private val scanning: ac<Boolean>,
    private val barcode: ac<String>
) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        // Any argument that is not an androidx.c.f.i.a.c throws ClassCastException here, before
        // the scanning check.
        val keyEvent = (it as androidx.c.f.i.a.c).a()
        if (!readScanState(scanning)) {
            return false
        }
        return when {
            // Only events whose type matches androidx.c.f.i.a.d.c() are handled; all others return
            // false and leave buffer unchanged.
            androidx.c.f.i.a.d.a(androidx.c.f.i.a.e.d(keyEvent), androidx.c.f.i.a.d.c()) -> {
                when {
                    androidx.c.f.i.a.b_2.a(androidx.c.f.i.a.e.b(keyEvent), androidx.c.f.i.a.b_2.S()) -> {
                        val scanned = buffer.toString().trim()
                        // A buffer that trims to empty is neither written nor cleared, yet true is
                        // still returned. For example, "  " stays in buffer.
                        if (scanned.isNotEmpty()) {
                            writeBarcode(barcode, scanned)
                            buffer.clear()
                        }
                        true
                    }
                    else -> keyCodeToChar(androidx.c.f.i.a.e.b(keyEvent))?.let { ch ->
                        buffer.append(ch)
                        // Keys for which keyCodeToChar gives null fall through to false and add
                        // nothing to buffer.
                        true
                    } ?: false
                }
            }
            else -> false
        }
    }
}
