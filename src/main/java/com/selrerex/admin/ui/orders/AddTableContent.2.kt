/*
 * Singleton two-argument function that builds a node with three children in a fixed order: an al.a
 * item, an 8f spacer from a.a, and "Add Table" passed to bG.a with fontWeight. It first derives a
 * 16f/8f padded modifier, an alignment and an arrangement, turns them into rowPolicy through aq.a,
 * and reads keyHash and localMap from p1. Everything from p1.n() to p1.p() must stay in that
 * order. When the skip check passes, it only calls p1.m().
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object AddTableContent: Function2<k, Int, Unit> {
    override operator fun invoke(p1: k, capture: Int) {
        // With capture 6, (6 and 11) is 2, so p1.c() decides whether to skip. With capture 0, the
        // result is 0, so the content is always built.
        if ((capture and 11) != 2 || !p1.c()) {
            val paddedModifier = ag.a(l_2.b, androidx.c.f.s.d.c(16f), androidx.c.f.s.d.c(8f))
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val horizontalArrangement = androidx.c.b.c.d.a()
            val rowPolicy = aq.a(horizontalArrangement, verticalAlignment, p1, 48)
            // keyHash is read before the node opens so it can be compared with p1.r() below.
            val keyHash = O.d(p1, 0)
            val localMap = p1.s()
            val materializedModifier = i_2.a(p1, paddedModifier)
            val nodeFactory = androidx.c.f.l.g.a.a()
            // Emit the row layout node and wire up its policy, locals and modifier
            if (p1.a() !is d_2) O.c()
            // p1.n() here and p1.p() at the end bracket all node setup and children, so keep new
            // children between them.
            p1.n()
            // When p1.b() is true the node comes from nodeFactory; otherwise p1.o() is called.
            if (p1.b()) p1.a(nodeFactory) else p1.o()
            bb.a(p1, rowPolicy, androidx.c.f.l.g.a.e())
            bb.a(p1, localMap, androidx.c.f.l.g.a.d())
            val setKeyHash = androidx.c.f.l.g.a.f()
            // The hash is stored only when p1.b() is true or p1.r() differs, so an unchanged hash
            // is not written twice.
            if (p1.b() || p1.r() != keyHash) {
                p1.a(keyHash as Any)
                p1.a(keyHash, setKeyHash)
            }
            bb.a(p1, materializedModifier, androidx.c.f.l.g.a.c())
            // Children are emitted after the node's policy, locals, hash and modifier are set.
            al.a(androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()), "Add Table", null, 0L, p1, 48, 12)
            val spacerModifier = av.a(l_2.b, androidx.c.f.s.d.c(8f))
            a.a(spacerModifier, p1, 6)
            val fontWeight = androidx.c.f.r.b.o.f()
            bG.a("Add Table", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 196614, 0, 131038)
            p1.p()
        } else p1.m()
    }
}
