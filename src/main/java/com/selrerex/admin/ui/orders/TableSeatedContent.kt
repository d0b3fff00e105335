/*
 * Builds two nested nodes on composition. The outer one comes from q.a with an 8f ag.a modifier,
 * the inner one from aq.a, and al.a, a.a and bG.a("Table Seated") are emitted inside the inner
 * one. Each node runs the same sequence: compute policy, hash, locals and materialized modifier,
 * check composition.a() against d_2, call n(), choose a(factory) or o() by b(), then write the
 * values through bb.a. The two p() calls at the end match the two n() calls, one per node.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.c.a.a_2
import androidx.c.c.a.b.s
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.s.d

internal val TableSeatedContent: (k, Int) -> Unit
    = { composition, id ->
        if ((id and 0xb) == 2 && composition.c()) {
            composition.m()
        } else {
            // Outer column node
            val columnModifier = ag.a(l_2.b, d.c(8f))
            val columnPolicy = q.a(androidx.c.b.c.d.c(), b_2.a.m(), composition, 0)
            val columnHash = O.d(composition, 0)
            val columnLocals = composition.s()
            val columnMaterialized = i_2.a(composition, columnModifier)
            val columnFactory = g.a.a()
            // O.c() runs only when composition.a() is not a d_2, and the sequence carries on after
            // it either way.
            if (composition.a() !is d_2) {
                O.c()
            }
            composition.n()
            // When b() is true, the factory from g.a.a() goes to a(). Otherwise o() is called
            // instead.
            if (composition.b()) {
                composition.a(columnFactory)
            } else {
                composition.o()
            }
            bb.a(composition, columnPolicy, g.a.e())
            bb.a(composition, columnLocals, g.a.d())
            val columnSetHash = g.a.f()
            // Both hash writes are skipped only when b() is false and r() already equals
            // columnHash.
            if (composition.b() || composition.r() != columnHash) {
                composition.a(columnHash)
                composition.a(columnHash, columnSetHash)
            }
            bb.a(composition, columnMaterialized, g.a.c())

            // Inner row node
            val rowPolicy = aq.a(androidx.c.b.c.d.a(), b_2.a.k(), composition, 48)
            val rowHash = O.d(composition, 0)
            val rowLocals = composition.s()
            val rowMaterialized = i_2.a(composition, l_2.b)
            val rowFactory = g.a.a()
            if (composition.a() !is d_2) {
                O.c()
            }
            composition.n()
            if (composition.b()) {
                composition.a(rowFactory)
            } else {
                composition.o()
            }
            bb.a(composition, rowPolicy, g.a.e())
            bb.a(composition, rowLocals, g.a.d())
            val rowSetHash = g.a.f()
            // This is the same rule as the outer node, tested against rowHash from the second O.d
            // call.
            if (composition.b() || composition.r() != rowHash) {
                composition.a(rowHash)
                composition.a(rowHash, rowSetHash)
            }
            bb.a(composition, rowMaterialized, g.a.c())

            // These three calls come after the second n() and before the first p().
            al.a(s.a(a_2.a.a()), null, av.c(l_2.b, d.c(14f)), 0L, composition, 432, 8)
            a.a(av.a(l_2.b, d.c(6f)), composition, 6)
            val weight = o.a.f()
            bG.a(
                "Table Seated", null, 0L, O.n(12), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composition, 199686, 0, 131030
            )
            composition.p()
            composition.p()
        }
    }
