/*
 * Builds a column holding a text field bound to a string holder, with a tinted surface carrying
 * tip text beneath it. The field shows CategoryScreen.readSearchText(text), and each edit writes
 * back through CategoryScreen.writeSearchText, so the next run displays the typed name. The layout
 * calls run in a fixed order between composer.n() and composer.p(). The value-change lambda is
 * cached through composer.r() and composer.a rather than rebuilt on every run.
 */
package com.selrerex.admin.ui.category

import androidx.b.O
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.d.aO
import androidx.c.d.at
import androidx.c.d.bt
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d
import androidx.c.e.k
import androidx.c.f.g.T
import androidx.c.f.g.j
import androidx.c.f.i
import androidx.c.f.l
import androidx.c.f.l.g

/** Category name field above a tinted full-width surface, laid out in a column. */
internal class CategoryNameFieldContent(
    private val text: ac<String>,
) : (k, Int) -> Unit {

    override fun invoke(composer: k, changed: Int) {
        if (changed and 0b1011 != 0b0010 || !composer.c()) {
            // Column with 12dp spacing between children
            val arrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12.0f)) as androidx.c.b.c.d.m
            val measurePolicy = q.a(arrangement, androidx.c.f.b.a.m(), composer, 0b000110)
            val keyHash = O.d(composer, 0)
            val localMap = composer.s()
            val materialized = i.a(composer, l.b)
            val factory = g.a.a()
            // When composer.a() is not a d, O.c() is called before composer.n().
            if (composer.a() !is d) {
                O.c()
            }
            composer.n()
            if (composer.b()) composer.a(factory) else composer.o()
            bb.a(composer, measurePolicy, g.a.e())
            bb.a(composer, localMap, g.a.d())
            val setKeyHash = g.a.f()
            // The hash is written when composer.b() is true or the stored value differs. For
            // example, a stored 5 against a keyHash of 7 triggers both composer.a calls.
            if (composer.b() || composer.r() != keyHash) {
                val boxedHash: Any = keyHash
                composer.a(boxedHash)
                composer.a(boxedHash, setKeyHash)
            }
            bb.a(composer, materialized, g.a.c())
            val searchText = CategoryScreen.readSearchText(text)
            val fieldModifier = av.a(l.b, 0f, 1)
            // Remembered value-change callback, recreated when the state holder changes
            composer.b(-1811265668)
            val textChanged = composer.b(text)
            var onValueChange = composer.r()
            // A cached value equal to k.a.a() also forces a new lambda, even when composer.b(text)
            // is false.
            if (textChanged || onValueChange == k.a.a()) {
                onValueChange = { name: String -> updateCategoryName(text, name) }
                composer.a(onValueChange)
            }
            composer.h()
            // The cast is needed because the cached value comes back from composer.r() without a
            // function type.
            aO.a(
                searchText, onValueChange as (String) -> Unit, fieldModifier, false, false, null,
                MenuComposables.categoryNameLabel, null, null, null, null, null, null, false, null, null,
                null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257464
            )
            // Theme color at half alpha
            val surfaceColor = j.a(at.a(composer, at.b).h(), 0.5f, 0f, 0f, 0f, 14)
            val shape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(8.0f))
            val surfaceModifier = av.a(l.b, 0f, 1)
            bt.a(surfaceModifier, shape as T, surfaceColor, 0L, 0f, 0f, null, MenuComposables.tipText, composer, 12582918, 120)
            composer.p()
        } else {
            composer.m()
        }
    }

    private fun updateCategoryName(mutableValue: ac<String>, name: String) {
        CategoryScreen.writeSearchText(mutableValue, name)
    }
}
