/*
 * Lays out the recurring expense templates as an outer column that shows either an empty-state
 * message or a list with one row per template. TemplateListContent.invoke builds the outer column
 * and, when templates is non-empty, has addTemplateItems register templates.size items whose
 * content is TemplateItemContent, called once per index. Each row shows the template name, a
 * "Default: ₹amount • Category" line and two action buttons. Their click lambdas are read back
 * from the composer and rebuilt only when an input check reports a change or the stored value
 * equals k.a.a(). The same list and both callbacks pass unchanged from the constructor to every
 * row, and each layout block opens with composer.n() and closes with composer.p() in strict
 * nesting.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.b.i_2
import androidx.c.d.ak
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.l_2
import com.selrerex.admin.network.RecurringExpenseTemplate
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class TemplateListContent(
    private val templates: List<RecurringExpenseTemplate>,
    private val onTemplateClick: (RecurringExpenseTemplate) -> Unit,
    private val onTemplateIdClick: (Long) -> Unit
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // The body shrinks to composer.m() only when changed masked with 0xb is exactly 2 and
        // composer.c() is true. For example, changed 2 gives 2, but changed 3 gives 3 and changed
        // 0 gives 0, so both of those lay everything out.
        if ((changed and 0xb).equals(2) && composer.c()) {
            composer.m()
        } else {
            val modifier = av.b(av.a(l_2.b, androidx.c.f.s.d.c(500.0f)), androidx.c.f.s.d.c(400.0f))
            val columnPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val columnKeyHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val columnModifier = androidx.c.f.i_2.a(composer, modifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            // The box, row, details and actions blocks below repeat this same opening:
            // composer.a() is checked against d_2 (androidx.b.O.c() is called otherwise),
            // composer.n() opens the block, and composer.b() chooses between composer.a(factory)
            // and composer.o().
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val setColumnKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is written only when composer.b() is true or composer.r() no longer
            // equals columnKeyHash. An unchanged hash skips both writes, and the modifier is
            // applied after this either way.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())
            // Empty-state message or the lazy list of templates
            if (templates.isEmpty()) {
                // The two branches use different group keys (580960196 here, 581218829 below), and
                // each is closed by composer.h(). Keep every composer.b(key) matched with its
                // composer.h() when editing.
                composer.b(580960196)
                val boxModifier = av.c(l_2.b, 0.0f, 1)
                val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
                val boxKeyHash = androidx.b.O.d(composer, 0)
                val boxLocals = composer.s()
                val boxMaterialized = androidx.c.f.i_2.a(composer, boxModifier)
                val boxFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(boxFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, boxPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
                val setBoxKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != boxKeyHash) {
                    composer.a(boxKeyHash)
                    composer.a(boxKeyHash, setBoxKeyHash)
                }
                bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())
                bG.a("No templates configured yet.", null, androidx.c.f.g.j.d(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                // Closes the box opened by composer.n() above, before composer.h() ends the
                // empty-state group.
                composer.p()
                composer.h()
            } else {
                composer.b(581218829)
                // Only a non-empty list reaches this branch. The lambda hands the captured list
                // and both callbacks to addTemplateItems, together with whatever scope this call
                // supplies.
                androidx.c.b.d.b_2.a(null, null, null, false, androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f)), null, null, false, { scope: androidx.c.b.d.s ->
                    addTemplateItems(templates, onTemplateClick, onTemplateIdClick, scope)
                }, composer, 24576, 239)
                composer.h()
            }
            // Closes the outer column. It runs after either branch, so each branch must leave its
            // own blocks closed.
            composer.p()
        }
    }

    companion object {
        /**
         * Registers list.size items in scope, passing null as the second argument, an
         * IndexedContentTypeMapper built from ExpenseNullFunction.INSTANCE and the list, and
         * TemplateItemContent wrapped under key -632812321. The same list instance feeds both, so
         * the registered count matches the rows TemplateItemContent can read.
         */
        private fun addTemplateItems(list: List<RecurringExpenseTemplate>, onClick: (RecurringExpenseTemplate) -> Unit, onIdClick: (Long) -> Unit, scope: androidx.c.b.d.s) {
            val contentType = ExpenseNullFunction.INSTANCE
            scope.a(list.size, null, IndexedContentTypeMapper(contentType, list), androidx.c.e.d.c.a(-632812321, true, TemplateItemContent(list, onClick, onIdClick)))
        }
    }

    class TemplateItemContent(
        private val templates: List<RecurringExpenseTemplate>,
        private val onTemplateClick: (RecurringExpenseTemplate) -> Unit,
        private val onTemplateIdClick: (Long) -> Unit
    ) : Lambda<Unit>(4), Function4<androidx.c.b.d.c, Int, k, Int, Unit> {
        override fun invoke(scope: androidx.c.b.d.c, index: Int, composer: k, changed: Int) {
            // dirty starts from changed and gains a bit for each argument the caller left
            // unmarked: 4 or 2 for scope, decided by composer.b(scope), and 32 or 16 for index,
            // decided by composer.d(index).
            var dirty = changed
            if ((changed and 6).equals(0)) {
                dirty = dirty or (if (composer.b(scope)) 4 else 2)
            }
            if ((changed and 0x30).equals(0)) {
                dirty = dirty or (if (composer.d(index)) 32 else 16)
            }
            // 0x93 is 147, and matching 146 needs bits 128, 16 and 2 set with bit 1 clear. For
            // example, changed 128 with both checks false gives dirty 128|2|16 = 146, so
            // composer.c() then decides whether only composer.m() runs.
            if ((dirty and 0x93).equals(146) && composer.c()) {
                composer.m()
            } else {
                if (androidx.c.e.m.a()) {
                    val traceInfo = "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                }
                // Throws for an index outside templates. The count registered in addTemplateItems
                // keeps index in range.
                val template = templates.get(index)
                // scopeDirty keeps only the bits in 0xe, which is the 2/4/8 group holding the
                // scope result.
                val scopeDirty = dirty and 0xe
                composer.b(574556666)
                val fillWidth = av.a(l_2.b, 0.0f, 1)
                val background = i_2.a(fillWidth, androidx.c.f.g.j.a(at.a(composer, at.b).r(), 0.3f, 0.0f, 0.0f, 0.0f, 14), null, 2)
                val borderWidth = androidx.c.f.s.d.c(1.0f)
                val rowModifier = ag.a(i_2.a(background, borderWidth, at.a(composer, at.b).B(), androidx.c.b.h.g.a(androidx.c.f.s.d.c(8.0f)) as androidx.c.f.g.T), androidx.c.f.s.d.c(12.0f))
                val rowArrangement = androidx.c.b.c.d.g() as androidx.c.b.c.d.e
                val rowPolicy = aq.a(rowArrangement, androidx.c.f.b_2.a.k(), composer, 54)
                val rowKeyHash = androidx.b.O.d(composer, 0)
                val rowLocals = composer.s()
                val rowMaterialized = androidx.c.f.i_2.a(composer, rowModifier)
                val rowFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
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
                    composer.a(rowKeyHash)
                    composer.a(rowKeyHash, setRowKeyHash)
                }
                bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())
                // Template details take the remaining width of the row
                val detailsModifier = `as`.a(androidx.c.b.c.at.a as `as`, l_2.b, 1.0f, false, 2, null)
                val detailsPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
                val detailsKeyHash = androidx.b.O.d(composer, 0)
                val detailsLocals = composer.s()
                val detailsMaterialized = androidx.c.f.i_2.a(composer, detailsModifier)
                val detailsFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(detailsFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, detailsPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, detailsLocals, androidx.c.f.l.g.a.d())
                val setDetailsKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != detailsKeyHash) {
                    composer.a(detailsKeyHash)
                    composer.a(detailsKeyHash, setDetailsKeyHash)
                }
                bb.a(composer, detailsMaterialized, androidx.c.f.l.g.a.c())
                val name = template.name
                bG.a(name, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038)
                val defaultAmount = template.defaultAmount
                // The category is lowercased with Locale.ROOT so the result does not depend on the
                // device language, and then only its first character is capitalized in the default
                // locale. For example, "FOOD" becomes "food" and then "Food".
                val category = template.category.lowercase(Locale.ROOT)
                val locale = Locale.getDefault()
                val capitalizedCategory = category.capitalize(locale)
                // With defaultAmount printing as 500 and category "FOOD", this yields "Default:
                // ₹500 • Food". The amount is concatenated through its toString with no
                // formatting.
                val details = "Default: ₹" + defaultAmount + " • " + capitalizedCategory
                val textStyle = at.b(composer, at.b).l()
                bG.a(details, null, androidx.c.f.g.j.d(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530)
                // Closes the details column before the actions row opens, so the actions sit
                // beside the details inside the row.
                composer.p()
                val actionsModifier = l_2.b
                val actionsArrangement = androidx.c.b.c.d.a()
                val actionsPolicy = aq.a(actionsArrangement, androidx.c.f.b_2.a.j(), composer, 0)
                val actionsKeyHash = androidx.b.O.d(composer, 0)
                val actionsLocals = composer.s()
                val actionsMaterialized = androidx.c.f.i_2.a(composer, actionsModifier)
                val actionsFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(actionsFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, actionsPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, actionsLocals, androidx.c.f.l.g.a.d())
                val setActionsKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != actionsKeyHash) {
                    composer.a(actionsKeyHash)
                    composer.a(actionsKeyHash, setActionsKeyHash)
                }
                bb.a(composer, actionsMaterialized, androidx.c.f.l.g.a.c())
                // Click handlers are remembered and only recreated when their inputs change
                composer.b(-1857705659)
                // Kotlin's `or` does not short-circuit, so composer.b(onTemplateClick) and
                // composer.b(template) are both called every time. Because scopeDirty has no bits
                // in 0x70, (scopeDirty and 0x70) xor 0x30 is always 48, which is over 32. The
                // template term therefore rests on composer.b(template), and the final == 32 test
                // is always false.
                val selectChanged = composer.b(onTemplateClick) or (((scopeDirty and 0x70 xor 0x30) > 32 && composer.b(template)) || (scopeDirty and 0x30).equals(32))
                val rememberedSelect = composer.r()
                // A stored value is reused only when nothing changed and it differs from k.a.a().
                // Otherwise a new TemplateSelectAction is built from this row's template and
                // onTemplateClick and stored through composer.a.
                val selectAction: () -> Unit = if (!selectChanged && rememberedSelect != k.a.a()) {
                    rememberedSelect as () -> Unit
                } else {
                    TemplateSelectAction(onTemplateClick, template).also { composer.a(it as Any) }
                }
                composer.h()
                // The select action is paired with ExpenseComposables.getEditIconButton() as its
                // content.
                ak.a(selectAction, null, false, null, null, ExpenseComposables.getEditIconButton(), composer, 196608, 30)
                composer.b(-1857700330)
                // Runs the same checks as selectChanged in the opposite order:
                // composer.b(template) is called before composer.b(onTemplateIdClick), and both
                // always run.
                val idChanged = (((scopeDirty and 0x70 xor 0x30) > 32 && composer.b(template)) || (scopeDirty and 0x30).equals(32)) or composer.b(onTemplateIdClick)
                val rememberedId = composer.r()
                val idAction: () -> Unit = if (!idChanged && rememberedId != k.a.a()) {
                    rememberedId as () -> Unit
                } else {
                    TemplateIdAction(template, onTemplateIdClick).also { composer.a(it as Any) }
                }
                composer.h()
                // The id action is paired with ExpenseComposables.getDeleteIconButton() as its
                // content.
                ak.a(idAction, null, false, null, null, ExpenseComposables.getDeleteIconButton(), composer, 196608, 30)
                // Closes the actions row and then the outer row. composer.h() then ends the group
                // opened with key 574556666.
                composer.p()
                composer.p()
                composer.h()
                if (androidx.c.e.m.a()) {}
            }
        }
    }
}
