/*
 * Shows a text label followed by caller-supplied content inside one layout node built from q.a
 * with b_2.a.m(). invoke hands that node its layout, its locals, the density key and the modifier
 * through bb.a. It then emits the label with bG.a, an element from a.a sized by av.b with 24, and
 * finally content with flag 0. The closing composer.p() pairs with the composer.n() opened
 * earlier, so everything emitted between the two belongs to the same node.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o

class LabeledSection(
    private val label: String,
    private val content: (k, Int) -> Unit
) : (s, k, Int) -> Unit {

    override fun invoke(scope: s, composer: k, flags: Int) {
        if ((flags and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val spacing = ag.a(l_2.b, androidx.c.f.s.d.c(24.0f))
            val columnModifier = androidx.c.b.c.d.c()
            val columnLayout = q.a(columnModifier, b_2.a.m(), composer, 0)
            val density = androidx.b.O.d(composer, 0)
            val local = composer.s()
            val measured = i_2.a(composer, spacing)
            val factory = androidx.c.f.l.g.a.a()
            // If composer.a() is not a d_2, androidx.b.O.c() is called before the node is started.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            // If composer.b() is true, the node is created through factory; otherwise composer.o()
            // runs instead.
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.o()
            }
            bb.a(composer, columnLayout, androidx.c.f.l.g.a.e())
            bb.a(composer, local, androidx.c.f.l.g.a.d())
            val setDensity = androidx.c.f.l.g.a.f()
            // The density key is written only when composer.b() is true or the value from
            // composer.r() differs, so an unchanged key triggers no update.
            if (composer.b() || composer.r() != density) {
                composer.a(density)
                composer.a(density, setDensity)
            }
            bb.a(composer, measured, androidx.c.f.l.g.a.c())
            val textStyle = at.b(composer, at.b).h()
            bG.a(
                label,
                null,
                0L,
                0L,
                null,
                o.f(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                196608,
                0,
                65502
            )
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(24.0f)), composer, 6)
            // content is called with 0 after the label and the 24-sized element, so it follows
            // them within the same node, before composer.p() closes it.
            content.invoke(composer, 0)
            composer.p()
        }
    }
}
