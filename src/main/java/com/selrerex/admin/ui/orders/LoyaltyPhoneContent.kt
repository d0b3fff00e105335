/*
 * Lays out a column that asks for a customer's phone number: a prompt, an 8dp a.a element, an
 * input field, and, when phoneError holds a message, a 4dp a.a element and that message. Text is
 * read from phoneInput through getText, and edits flow back through a stored (String) -> Unit
 * lambda into setFilterText. These two holders are the only state shared with the caller. The
 * column node sits between composer.n() and composer.p(), and each composer.b group inside it is
 * matched by a composer.h.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.av
import androidx.c.d.aO
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.s.d

internal class LoyaltyPhoneContent(
    private val phoneInput: ac<String>,
    private val phoneError: ac<String?>
) : (k, Int) -> Unit {
    private fun updatePhoneInput(input: ac<String>, value: String) {
        setFilterText(input, value)
    }

    override fun invoke(composer: k, changed: Int) {
        // Only 0x2 in the bits kept by 0xb, with composer.c() true, skips the whole column.
        if ((changed and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            val input = phoneInput
            val error = phoneError
            val columnModifier = l_2.b
            val columnArrangement = androidx.c.b.c.d.c()
            // The policy, key hash, locals and node modifier are all computed before composer.n().
            // They are written with bb.a only after the node step has run.
            val columnPolicy = androidx.c.b.c.q.a(columnArrangement, b_2.a.m(), composer, 0)
            val columnKeyHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val columnNodeModifier = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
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
            // The key hash is written again when composer.b() is true or when composer.r() returns
            // a different value. For example, a stored 5 against a new 7 triggers both writes,
            // while an equal stored value skips them.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            bb.a(composer, columnNodeModifier, androidx.c.f.l.g.a.c())

            bG.a(
                "Enter customer's phone number for loyalty points:", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            a.a(av.b(l_2.b, d.c(8.0f)), composer, 6)
            val text = getText(input)
            val keyboardOptions = androidx.c.b.i.u(0, null, androidx.c.f.r.c.n.e(), 0, null, null, null, 123)
            composer.b(1448565834)
            // The change handler is remembered in the composition so it is created only once.
            val cached = composer.r()
            val valueChange: Any?
            if (cached == k.a.a()) {
                val update: (String) -> Unit = { value -> updatePhoneInput(input, value) }
                composer.a(update)
                valueChange = update
            } else {
                valueChange = cached
            }
            composer.h()
            @Suppress("UNCHECKED_CAST")
            aO.a(
                text, valueChange as (String) -> Unit, null, false, false, null,
                OrdersComposableSingletons.phoneFieldLabel(), null, null, null, null, null, null, false, null,
                keyboardOptions, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8224700
            )
            // This group wraps the optional error block, and composer.h() below closes the pair
            // even when the block is skipped.
            composer.b(1448574109)
            // getFilterText(error) is read twice in the same pass: once for this null test and
            // once with !! below. The !! relies on the value not changing between the two reads.
            if (getFilterText(error) != null) {
                a.a(av.b(l_2.b, d.c(4.0f)), composer, 6)
                val message = getFilterText(error)!!
                val errorColor = at.a(composer, at.b).w()
                bG.a(
                    message, null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    at.b(composer, at.b).l(), composer, 0, 0, 65530
                )
            }
            composer.h()
            // Paired with composer.n() above. Every child of the column, including the optional
            // error block, is emitted between the two calls.
            composer.p()
        }
    }
}
