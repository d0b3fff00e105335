/*
 * Builds a padded column with a title, a subtitle and a spacer, then branches on
 * state.projectedExpenses. An empty list gives a centered box holding an icon and a message. A
 * non-empty list gives a list driven by the item count, IndexedContentTypeMapper and
 * ProjectedExpenseItem, which also receives onEdit. Every node goes through the same sequence on
 * k: open with k.n(), create or reuse, set properties with bb.a, then close with k.p(). Each k.n()
 * is matched by a later k.p().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.network.RecurringExpenseTemplate
import com.selrerex.admin.ui.viewmodels.ReportsUiState

/**
 * Column content listing the projected monthly bills that are not logged yet,
 * or an all-clear message when every projected bill is logged.
 */
internal class ProjectedExpensesContent(
    private val state: ReportsUiState,
    private val onEdit: (RecurringExpenseTemplate) -> Unit
) : (androidx.c.b.c.s, androidx.c.e.k, Int) -> Unit {

    override fun invoke(p: androidx.c.b.c.s, k: androidx.c.e.k, i: Int) {
        // Here the mask is 81 and the target is 16. With i = 16 the result is 16, so if k.c() is
        // true only k.m() runs. With i = 17 the result is 17, so everything is drawn.
        if ((i and 81) == 16 && k.c()) {
            k.m()
        } else {
            val paddingModifier = ag.a(l_2.b, androidx.c.f.s.d.c(24.0f))

            // Outer column node
            val columnPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), k, 0)
            val columnHash = androidx.b.O.d(k, 0)
            val columnLocals = k.s()
            val columnModifier = i_2.a(k, paddingModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            if (k.a() !is d_2) {
                androidx.b.O.c()
            }
            k.n()
            // k.b() decides between creating the node from columnFactory and calling k.o(); the
            // properties below are set in both cases.
            if (k.b()) {
                k.a(columnFactory)
            } else {
                k.o()
            }
            bb.a(k, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(k, columnLocals, androidx.c.f.l.g.a.d())
            val columnSetHash = androidx.c.f.l.g.a.f()
            // The hash is written only for a new node or when k.r() differs from columnHash, so
            // reruns with the same hash skip this write.
            if (k.b() || k.r() != columnHash) {
                k.a(columnHash)
                k.a(columnHash, columnSetHash)
            }
            bb.a(k, columnModifier, androidx.c.f.l.g.a.c())
            // column is the receiver passed with 1.0f and false into androidx.c.b.c.s.a to build
            // the modifiers of both branches below.
            val column: androidx.c.b.c.s = androidx.c.b.c.t.a

            val titleStyle = at.b(k, at.b).h()
            bG.a(
                "Projected Monthly Bills", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, k, 196614, 0, 65502
            )
            val subtitleStyle = at.b(k, at.b).l()
            bG.a(
                "Expected fixed bills not logged for this month", null, androidx.c.f.g.j.d(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, subtitleStyle, k, 390, 0, 65530
            )
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(20.0f)), k, 6)

            // Each branch hands its own integer key to k.b and ends with k.h, so the empty and
            // non-empty layouts never share a key.
            if (state.projectedExpenses.isEmpty()) {
                k.b(-1053222121)
                val boxModifier = av.a(androidx.c.b.c.s.a(column, l_2.b, 1.0f, false, 2, null), 0.0f, 1)

                // Centered box filling the remaining space
                val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
                val boxHash = androidx.b.O.d(k, 0)
                val boxLocals = k.s()
                val boxMaterialized = i_2.a(k, boxModifier)
                val boxFactory = androidx.c.f.l.g.a.a()
                if (k.a() !is d_2) {
                    androidx.b.O.c()
                }
                k.n()
                if (k.b()) {
                    k.a(boxFactory)
                } else {
                    k.o()
                }
                bb.a(k, boxPolicy, androidx.c.f.l.g.a.e())
                bb.a(k, boxLocals, androidx.c.f.l.g.a.d())
                val boxSetHash = androidx.c.f.l.g.a.f()
                if (k.b() || k.r() != boxHash) {
                    k.a(boxHash)
                    k.a(boxHash, boxSetHash)
                }
                bb.a(k, boxMaterialized, androidx.c.f.l.g.a.c())

                // Horizontally centered column with icon and message
                val centerAlignment = androidx.c.f.b_2.a.n()
                val messagePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), centerAlignment, k, 48)
                val messageHash = androidx.b.O.d(k, 0)
                val messageLocals = k.s()
                val messageModifier = i_2.a(k, l_2.b)
                val messageFactory = androidx.c.f.l.g.a.a()
                if (k.a() !is d_2) {
                    androidx.b.O.c()
                }
                k.n()
                if (k.b()) {
                    k.a(messageFactory)
                } else {
                    k.o()
                }
                bb.a(k, messagePolicy, androidx.c.f.l.g.a.e())
                bb.a(k, messageLocals, androidx.c.f.l.g.a.d())
                val messageSetHash = androidx.c.f.l.g.a.f()
                if (k.b() || k.r() != messageHash) {
                    k.a(messageHash)
                    k.a(messageHash, messageSetHash)
                }
                bb.a(k, messageModifier, androidx.c.f.l.g.a.c())

                val icon = androidx.c.c.a.b.g.a(androidx.c.c.a.a_2.a())
                val green = androidx.c.f.g.l.a(0xFF2E7D32)
                al.a(icon, "All Clear", av.c(l_2.b, androidx.c.f.s.d.c(48.0f)), green, k, 3504, 0)
                a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), k, 6)
                val messageWeight = androidx.c.f.r.b.o.e()
                bG.a(
                    "All projected bills are logged!", null, androidx.c.f.g.l.a(0xFF2E7D32), 0L, null, messageWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, k, 196998, 0, 131034
                )
                // These close the message column and then the box, the reverse of their opening
                // order. The outer column is closed by the k.p() after the branch.
                k.p()
                k.p()
                k.h()
            } else {
                k.b(-1052631602)
                val listModifier = androidx.c.b.c.s.a(column, l_2.b, 1.0f, false, 2, null)
                androidx.c.b.d.b_2.a(
                    listModifier, null, null, false,
                    androidx.c.b.c.d.a(androidx.c.f.s.d.c(12.0f)), null, null, false,
                    { scope: androidx.c.b.d.s ->
                        val projectedExpenses = state.projectedExpenses
                        // projectedExpenses is read once here. The count, IndexedContentTypeMapper
                        // and ProjectedExpenseItem all get this same list, so index 0 to size
                        // minus 1 refer to the same items everywhere.
                        val contentTypeOf: (Any?) -> Any? = ExpenseNullFunction.INSTANCE
                        scope.a(
                            projectedExpenses.size,
                            null,
                            IndexedContentTypeMapper(contentTypeOf, projectedExpenses),
                            androidx.c.e.d.c.a(-632812321, true, ProjectedExpenseItem(projectedExpenses, onEdit))
                        )
                    },
                    k, 24576, 238
                )
                k.h()
            }
            // Closes the outer column opened by the first k.n(); it runs after either branch.
            k.p()
        }
    }
}
