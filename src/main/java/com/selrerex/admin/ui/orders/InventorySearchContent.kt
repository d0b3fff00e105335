/*
 * Builds a single row holding two text fields side by side, with no branches, so every run
 * produces the same node structure. The first field shows primaryText under the getStockQtyLabel
 * label, and the second shows secondaryText under getMinLevelLabel. Each field's change lambda is
 * built once per slot, handed to the composer and reused on later runs. Edits are written back
 * through setPrimaryText or setSecondaryText.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.d.c
import androidx.c.d.aO
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * Cached lambdas capture the instance that first built them, so a new instance with other holders
 * still writes through the old lambdas.
 */
internal class InventorySearchContent(
    private val primaryText: ac<String>,
    private val secondaryText: ac<String>,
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

        // Row holding both numeric fields
        val rowModifier = av.a(l_2.b, 0.0f, 1)
        val rowArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f))
        // The row node follows the same sequence as in the scanner content: composer.n(), then
        // factory or composer.o(), then the bb.a setters, closed by composer.p() at the end.
        val rowPolicy = aq.a(rowArrangement, androidx.c.f.b_2.a.j(), composer, 6)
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
        val primaryValue = getPrimaryText(primaryText)
        // Keyboard options are built again on every run for each field; they are not cached in a
        // slot.
        val primaryKeyboard = androidx.c.b.i.u(0, null, androidx.c.f.r.c.n.d(), 0, null, null, null, 123)
        val primaryModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
        // A slot read identical to k.a.a() builds a new lambda and passes it to composer.a; any
        // other value is cast and reused.
        composer.b(-144069928)
        val cachedPrimaryChange = composer.r()
        val onPrimaryChange =
            if (cachedPrimaryChange === k.a.a()) {
                val primaryChange: (String) -> Unit = { onPrimaryTextChanged(primaryText, it) }
                composer.a(primaryChange)
                primaryChange
            } else {
                @Suppress("UNCHECKED_CAST")
                cachedPrimaryChange as (String) -> Unit
            }
        composer.h()
        // The two field calls differ only in value, lambda, modifier and label; flags and keyboard
        // options match.
        aO.a(primaryValue, onPrimaryChange, primaryModifier, false, false, null, InventoryComposables.getStockQtyLabel(),
            null, null, null, null, null, null, false, null, primaryKeyboard,
            null, false, 0, 0, null, null, null, composer, 1572912, 196608, 0, 8355768)

        val secondaryValue = getSecondaryText(secondaryText)
        val secondaryKeyboard = androidx.c.b.i.u(0, null, androidx.c.f.r.c.n.d(), 0, null, null, null, 123)
        val secondaryModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
        // The second field has its own group key and slot, so its cached lambda is separate from
        // the first field's.
        composer.b(-144056904)
        val cachedSecondaryChange = composer.r()
        val onSecondaryChange =
            if (cachedSecondaryChange === k.a.a()) {
                val secondaryChange: (String) -> Unit = { onSecondaryTextChanged(secondaryText, it) }
                composer.a(secondaryChange)
                secondaryChange
            } else {
                @Suppress("UNCHECKED_CAST")
                cachedSecondaryChange as (String) -> Unit
            }
        composer.h()
        aO.a(secondaryValue, onSecondaryChange, secondaryModifier, false, false, null, InventoryComposables.getMinLevelLabel(),
            null, null, null, null, null, null, false, null, secondaryKeyboard,
            null, false, 0, 0, null, null, null, composer, 1572912, 196608, 0, 8355768)
        // This single composer.p() matches the row's composer.n().
        composer.p()
    }

    /**
     * Passes the text through unchanged, empty input included; no number parsing happens here.
     */
    private fun onPrimaryTextChanged(
        state: ac<String>,
        text: String,
    ) {
        setPrimaryText(state, text)
    }

    /**
     * Same as the primary handler, writing to the second holder through setSecondaryText.
     */
    private fun onSecondaryTextChanged(
        state: ac<String>,
        text: String,
    ) {
        setSecondaryText(state, text)
    }
}
