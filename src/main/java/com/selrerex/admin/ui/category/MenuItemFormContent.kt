/*
 * Lays out a form body as nested blocks: a full-width column holding a first row with one text
 * input and a checkbox row, then a second row with two text inputs. Each text input reads its
 * value from an ac<String> and writes new input back only when the whole string matches a Regex,
 * so a rejected keystroke leaves the state unchanged. The checkbox shows the negation of
 * isFormValid(taxExtraState) and writes the negation of its new value back, so box and state
 * always hold opposite values. Each block is opened with n() and closed with p() in nested order,
 * so every p() must stay after that block's children.
 */
package com.selrerex.admin.ui.category

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.i_2
import androidx.c.d.aO
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.r
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.r.c.n
import androidx.f.u

/**
 * Implements Function3 so an instance can be passed where a three-argument content lambda is
 * expected. The six constructor values are captured once and read on every invoke. nameRegex
 * checks both the name and the price input; costRegex checks only the cost input.
 */
internal class MenuItemFormContent(
    private val nameState: ac<String>,
    private val nameRegex: Regex,
    private val taxExtraState: ac<Boolean>,
    private val priceState: ac<String>,
    private val costState: ac<String>,
    private val costRegex: Regex
) : Function3<u.a, k, Int, Unit> {

    override fun invoke(scope: u.a, composer: k, changed: Int) {
        // Outer column: full width, tinted background, 8dp padding
        val columnModifier = ag.a(
            i_2.a(
                av.a(l_2.b, 0.0f, 1),
                j.a(at.a(composer, at.b).r(), 0.3f, 0.0f, 0.0f, 0.0f, 14),
                at.c(composer, at.b).b()
            ),
            androidx.c.f.s.d.c(8.0f)
        )
        // The hash, locals and materialized modifier are read before n() opens the block. The four
        // bb.a calls below then write them into the block under the g.a.e, d, f and c keys. This
        // read, open and write sequence repeats for every block in this method.
        val columnPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
        val columnHash = O.d(composer, 0)
        val columnLocals = composer.s()
        val columnMaterialized = androidx.c.f.i_2.a(composer, columnModifier)
        val columnFactory = g.a.a()
        // O.c() is called whenever composer.a() is not a d_2, and the block is opened in either
        // case.
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        // When b() is true the block is created through the g.a.a() factory; otherwise o() is
        // called instead. Exactly one of the two runs per block.
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, g.a.e())
        bb.a(composer, columnLocals, g.a.d())
        val columnSetHash = g.a.f()
        // The hash is written only on a b() pass, or when the value read back by r() differs from
        // columnHash. When r() returns the same value, both a calls are skipped.
        if (composer.b() || composer.r() != columnHash) {
            composer.a(columnHash)
            composer.a(columnHash, columnSetHash)
        }
        bb.a(composer, columnMaterialized, g.a.c())

        // First row: name field and the tax checkbox
        val rowModifier = av.a(l_2.b, 0.0f, 1)
        val rowPolicy = aq.a(
            androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f)),
            androidx.c.f.b_2.a.k(),
            composer,
            54
        )
        val rowHash = O.d(composer, 0)
        val rowLocals = composer.s()
        val rowMaterialized = androidx.c.f.i_2.a(composer, rowModifier)
        val rowFactory = g.a.a()
        if (composer.a() !is d_2) {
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
        val rowSetHash = g.a.f()
        if (composer.b() || composer.r() != rowHash) {
            composer.a(rowHash)
            composer.a(rowHash, rowSetHash)
        }
        bb.a(composer, rowMaterialized, g.a.c())
        val rowScope: `as` = androidx.c.b.c.at.a

        // The name is read through getGstPercentage and written through setName in
        // setNameIfMatches. Both take nameState, so a change to one accessor must be matched in
        // the other.
        val name = getGstPercentage(nameState)
        val nameKeyboard = androidx.c.b.i.u(0, null, n.h(), 0, null, null, null, 123)
        // The 0.4f here and the 0.6f for the check row add up to 1.0f across the first row's two
        // children.
        val nameModifier = `as`.a(rowScope, l_2.b, 0.4f, false, 2, null)
        // A new lambda is built on every invoke, unlike the checkbox callback below, which is kept
        // between calls.
        val onName: (String) -> Unit = { value ->
            setNameIfMatches(nameRegex, nameState, value)
        }
        aO.a(
            name, onName, nameModifier, false, false, null, CategoryComposables.gstLambda,
            CategoryComposables.fiveLambda, null, null, null, null, null, false, null, nameKeyboard,
            null, true, 0, 0, null, null, null, composer, 14155776, 12779520, 0, 8224568
        )

        val checkRowModifier = `as`.a(rowScope, l_2.b, 0.6f, false, 2, null)
        val checkRowPolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.k(), composer, 48)
        val checkRowHash = O.d(composer, 0)
        val checkRowLocals = composer.s()
        val checkRowMaterialized = androidx.c.f.i_2.a(composer, checkRowModifier)
        val checkRowFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(checkRowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, checkRowPolicy, g.a.e())
        bb.a(composer, checkRowLocals, g.a.d())
        val checkRowSetHash = g.a.f()
        if (composer.b() || composer.r() != checkRowHash) {
            composer.a(checkRowHash)
            composer.a(checkRowHash, checkRowSetHash)
        }
        bb.a(composer, checkRowMaterialized, g.a.c())

        // The box is ticked when tax is not included
        val checked = !isFormValid(taxExtraState)
        // Between b(-1475304931) and h() the callback is kept. When b(taxExtraState) returns false
        // and r() yields something other than k.a.a(), the stored lambda is cast and reused.
        // Otherwise a new lambda is created and stored with a(created). The cast is unchecked, so
        // only a (Boolean) -> Unit may ever be stored in this slot.
        composer.b(-1475304931)
        val stateChanged = composer.b(taxExtraState)
        val cached = composer.r()
        val onCheckedChange: (Boolean) -> Unit
        if (!stateChanged && cached !== k.a.a()) {
            @Suppress("UNCHECKED_CAST")
            onCheckedChange = cached as (Boolean) -> Unit
        } else {
            val created: (Boolean) -> Unit = { value ->
                setTaxExtra(taxExtraState, value)
            }
            composer.a(created)
            onCheckedChange = created
        }
        composer.h()
        // Receives checked and onCheckedChange. Ticking the box sends true, setTaxExtra then
        // stores false, and the next invoke computes checked as !false, which is true.
        r.a(checked, onCheckedChange, null, false, null, null, composer, 0, 60)
        bG.a(
            "Tax is Extra", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            at.b(composer, at.b).k(), composer, 6, 0, 65534
        )
        // These two p() calls close the check row and then the first row, matching their n() calls
        // in reverse order. The outer column stays open for the second row.
        composer.p()
        composer.p()

        // Runs after the first row is closed and before the second row opens, so it sits at column
        // level between the two rows.
        androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)

        // Second row: price and cost fields
        val secondRowModifier = av.a(l_2.b, 0.0f, 1)
        val secondRowPolicy = aq.a(
            androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f)),
            androidx.c.f.b_2.a.j(),
            composer,
            6
        )
        val secondRowHash = O.d(composer, 0)
        val secondRowLocals = composer.s()
        val secondRowMaterialized = androidx.c.f.i_2.a(composer, secondRowModifier)
        val secondRowFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(secondRowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, secondRowPolicy, g.a.e())
        bb.a(composer, secondRowLocals, g.a.d())
        val secondRowSetHash = g.a.f()
        if (composer.b() || composer.r() != secondRowHash) {
            composer.a(secondRowHash)
            composer.a(secondRowHash, secondRowSetHash)
        }
        bb.a(composer, secondRowMaterialized, g.a.c())
        val secondRowScope: `as` = androidx.c.b.c.at.a

        // Price is read through readEditedId and written through setEditedId in setPriceIfMatches.
        // Its input is checked against nameRegex, the same pattern used for the name.
        val price = readEditedId(priceState)
        // Price passes n.d() here, where the name and cost inputs pass n.h().
        val priceKeyboard = androidx.c.b.i.u(0, null, n.d(), 0, null, null, null, 123)
        val priceModifier = `as`.a(secondRowScope, l_2.b, 1.0f, false, 2, null)
        val onPrice: (String) -> Unit = { value ->
            setPriceIfMatches(nameRegex, priceState, value)
        }
        aO.a(
            price, onPrice, priceModifier, false, false, null, CategoryComposables.parcelChargeLambda, null, null, null,
            null, null, null, false, null, priceKeyboard, null, true, 0, 0, null, null, null, composer,
            1572864, 12779520, 0, 8224696
        )

        // Cost is read through getParcelChargePerQuantity and written through
        // setParcelChargePerQuantity. It is the only input checked against costRegex.
        val cost = getParcelChargePerQuantity(costState)
        val costKeyboard = androidx.c.b.i.u(0, null, n.h(), 0, null, null, null, 123)
        val costModifier = `as`.a(secondRowScope, l_2.b, 1.0f, false, 2, null)
        val onCost: (String) -> Unit = { value ->
            setCostIfMatches(costRegex, costState, value)
        }
        aO.a(
            cost, onCost, costModifier, false, false, null, CategoryComposables.perQtyLambda, null, null, null,
            null, null, null, false, null, costKeyboard, null, true, 0, 0, null, null, null, composer,
            1572864, 12779520, 0, 8224696
        )
        // Closes the second row and then the outer column, so every n() in this method has its
        // p().
        composer.p()
        composer.p()
    }

    /**
     * Drops any input that the regex does not match in full. Regex.matches needs the whole string
     * to match, so with a pattern like [a-z]* the input "ab1" is rejected and nameState keeps its
     * previous value.
     */
    private fun setNameIfMatches(
        regex: Regex,
        state: ac<String>,
        targetName: String
    ) {
        if (regex.matches(targetName)) {
            setName(state, targetName)
        }
    }

    /**
     * Inverts on write: checked = true stores false through setFormValid. This mirrors the read
     * side, which inverts isFormValid to get checked.
     */
    private fun setTaxExtra(state: ac<Boolean>, checked: Boolean) {
        setFormValid(state, !checked)
    }

    /**
     * Uses the same full-match rule as setNameIfMatches but stores through setEditedId. An empty
     * string is stored only if the regex accepts it.
     */
    private fun setPriceIfMatches(
        regex: Regex,
        state: ac<String>,
        targetName: String
    ) {
        if (regex.matches(targetName)) {
            setEditedId(state, targetName)
        }
    }

    /**
     * Uses the same full-match rule and stores through setParcelChargePerQuantity.
     */
    private fun setCostIfMatches(
        regex: Regex,
        state: ac<String>,
        targetName: String
    ) {
        if (regex.matches(targetName)) {
            setParcelChargePerQuantity(state, targetName)
        }
    }
}
