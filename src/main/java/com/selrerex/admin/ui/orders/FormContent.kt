/*
 * Builds an order form: a column of four editable text fields and a read-only field whose dropdown
 * lists the items. Each editable field reads its string state and gets a change callback that is
 * created once, stored in the composer's slot and reused on later calls. One Boolean state, also
 * kept in a slot, is shared by the dropdown's visibility, its dismiss callback, the trailing icon
 * and the menu content. Node opens and closes must nest: the column opens first, the box opens and
 * closes around the footer field and the dropdown, and the column closes last.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.aO
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * Form content: four editable text fields and a read-only field that opens a dropdown of [items].
 */
internal class FormContent(
    private val checkedState: ac<String>,
    private val subtitleState: ac<String>,
    private val noteState: ac<String>,
    private val footerState: ac<String>,
   private val items : List<String>,
   private val  labelState : ac<String>
) : Function2<k, Int, Unit> {
    /**
     * The suppression covers the unchecked casts of values read back from the composer's slots:
     * the callbacks and the Boolean state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k, flags: Int) {
        // Skipping happens only when the masked flags equal 2 and composer.c() is true; for
        // example, flags 2 or 6 mask to 2, while flags 3 masks to 3 and never skips.
        if (flags and 11 == 2 && composer.c()) {
            composer.m()
            return
        }
        val padding = androidx.c.b.c.d.a(androidx.c.f.s.d.c(16f))
        // The 400 dp value goes only into the column's modifier; each field builds its own
        // modifier below.
        val width = av.a(l_2.b, androidx.c.f.s.d.c(400f))

        // Column node holding all fields, spaced by 16 dp
        val columnPolicy = androidx.c.b.c.q.a(padding, androidx.c.f.b_2.a.m(), composer, 6)
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnModifier = i_2.a(composer, width)
        val columnFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        // The node is created from columnFactory only when composer.b() is true; on the other path
        // composer.o() runs instead.
        composer.n()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        // The key hash is stored and applied again only when composer.b() is true or the slot
        // value differs from the current hash.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())

        val checkedText = readChecked(this.checkedState)
        val checkedWidth = av.a(l_2.b, 0f, 1)
        // Each cached callback has its own group, opened by composer.b with a distinct key and
        // closed by composer.h before the field is emitted.
        composer.b(-1492850942)
        val cachedCheckedChange = composer.r()
        // The lambda is built only when the slot holds the k.a.a() value; it is then stored with
        // composer.a, and later calls take the stored instance.
        val checkedChange = if (cachedCheckedChange == k.a.a()) {
            val change: Function1<String, Unit> = { writeChecked(this.checkedState, it) }
            composer.a(change)
            change
        } else {
            cachedCheckedChange
        }
        val onCheckedChange = checkedChange as Function1<String, Unit>
        composer.h()
        // The other arguments and flag constants are the same for all four editable fields; only
        // the text, callback and label differ.
        aO.a(
            checkedText, onCheckedChange, checkedWidth, false, false, null, FormLabels.forChecked(),
            null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
            composer, 1573296, 0, 0, 8388536
        )

        val subtitle = this.subtitleState
        val subtitleText = readSubtitle(subtitle)
        val subtitleWidth = av.a(l_2.b, 0f, 1)
        composer.b(-1492846108)
        val cachedSubtitleChange = composer.r()
        val subtitleChange = if (cachedSubtitleChange == k.a.a()) {
            val change: Function1<String, Unit> = { writeSubtitle(subtitle, it) }
            composer.a(change)
            change
        } else {
            cachedSubtitleChange
        }
        val onSubtitleChange = subtitleChange as Function1<String, Unit>
        composer.h()
        aO.a(
            subtitleText, onSubtitleChange, subtitleWidth, false, false, null, FormLabels.forSubtitle(),
            null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
            composer, 1573296, 0, 0, 8388536
        )

        val note = this.noteState
        val noteText = readNote(note)
        val noteWidth = av.a(l_2.b, 0f, 1)
        composer.b(-1492841342)
        val cachedNoteChange = composer.r()
        val noteChange = if (cachedNoteChange == k.a.a()) {
            val change: Function1<String, Unit> = { writeNote(note, it) }
            composer.a(change)
            change
        } else {
            cachedNoteChange
        }
        val onNoteChange = noteChange as Function1<String, Unit>
        composer.h()
        aO.a(
            noteText, onNoteChange, noteWidth, false, false, null, FormLabels.forNote(),
            null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
            composer, 1573296, 0, 0, 8388536
        )

        // Whether the dropdown is open
        composer.b(-1492834985)
        val cachedChecked = composer.r()
        val checkedValue = if (cachedChecked == k.a.a()) {
            // The state starts at false, so the dropdown is closed on the first call, and the
            // stored instance is reused after that.
            val state = androidx.c.e.t.a(false, null, 2, null)
            composer.a(state)
            state
        } else {
            cachedChecked
        }
        val checked = checkedValue as ac<Boolean>
        composer.h()

        // Box node holding the read-only field and its dropdown
        val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.a(), false)
        val boxKeyHash = androidx.b.O.d(composer, 0)
        val boxLocals = composer.s()
        val boxModifier = i_2.a(composer, l_2.b)
        val boxFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        // The box opens while the column is still open, so the footer field and the dropdown
        // become children of the box.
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
            composer.a(boxKeyHash as Any)
            composer.a(boxKeyHash, setBoxKeyHash)
        }
        bb.a(composer, boxModifier, androidx.c.f.l.g.a.c())

        val footer = this.footerState
        val footerText = readFooter(footer)
        val footerWidth = av.a(l_2.b, 0f, 1)
        // The field is read-only, edits are ignored
        val ignoreChange: Function1<String, Unit> = { }
        // The footer field passes true as its fifth argument where the editable fields pass false,
        // and it adds trailing content built from FormTrailingIcon with the open state.
        aO.a(
            footerText, ignoreChange, footerWidth, false, true, null, FormLabels.forFooter(), null, null,
            androidx.c.e.d.c.a(1832786253, true, FormTrailingIcon(checked), composer, 54),
            null, null, null, false, null, null, null, false, 0, 0, null, null, null,
            composer, 806904240, 0, 0, 8388008
        )
        val expanded = checked.b()
        composer.b(104883688)
        val cachedDismiss = composer.r()
        val dismiss = if (cachedDismiss == k.a.a()) {
            // Dismissing calls setChecked with false; this callback is cached like the field
            // callbacks.
            val close: Function0<Unit> = { setChecked(checked, false) }
            composer.a(close as Any)
            close
        } else {
            cachedDismiss
        }
        val onDismiss = dismiss as Function0<Unit>
        composer.h()
        // The menu content receives the items, footerState and the open state.
        bk.a(
            expanded, onDismiss, null, 0L, null, null, null, 0L, 0f, 0f, null,
            androidx.c.e.d.c.a(-2010774277, true, FormItemsMenu(items, footer, checked), composer, 54),
            composer, 48, 48, 2044
        )
        // The box is closed before the label field is emitted, so that field follows the box
        // inside the column.
        composer.p()

        val reportLabel = this.labelState
        val reportLabelText = readLabel(reportLabel)
        val reportLabelWidth = av.a(l_2.b, 0f, 1)
        composer.b(-1492806717)
        val cachedLabelChange = composer.r()
        val labelChange = if (cachedLabelChange == k.a.a()) {
            val change: Function1<String, Unit> = { writeLabel(reportLabel, it) }
            composer.a(change)
            change
        } else {
            cachedLabelChange
        }
        val onLabelChange = labelChange as Function1<String, Unit>
        composer.h()
        aO.a(
            reportLabelText, onLabelChange, reportLabelWidth, false, false, null, FormLabels.forLabel(),
            null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
            composer, 1573296, 0, 0, 8388536
        )

        // Closes the column opened at the start; no node call may follow it.
        composer.p()
    }

    companion object {
        /** Sets whether the dropdown is open; also used by the dropdown's content. */
        @JvmStatic
        fun setChecked(state: ac<Boolean>, value: Boolean) {
            // Writes the value with state.a, the same call the dismiss callback reaches with
            // false.
            state.a(value)
        }
    }
}
