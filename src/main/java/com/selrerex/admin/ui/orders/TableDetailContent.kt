/*
 * Renders a table's detail card: a column padded by 12 holds the table name as a bG.a text and an
 * 8-unit spacer, followed by a full-width row of five ak.a buttons. In order, the buttons pass
 * dialogState and true to openSecondaryDialog, copy tableCode with copyToClipboard, build a QR
 * bitmap and hand it to copyBrandedQr, build one and hand it to printBrandedQr, and pass
 * deleteState and true to setPrimaryFlag. Each handler lambda is stored with composer.a() and read
 * back with composer.r() inside its own composer.b(key) to composer.h() group, so it carries over
 * between calls. The column and the row are opened with composer.n() and closed by the two
 * composer.p() calls at the end.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.s
import androidx.c.d.ak
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.format.ContentLoader
import com.selrerex.admin.ui.format.printBrandedQr as printImage
import com.selrerex.admin.ui.format.copyToClipboard as shareCode
import com.selrerex.admin.ui.format.copyBrandedQr as shareImage

/**
 * entity provides the name shown on the card and the title for the QR actions, tableCode is the
 * text that is copied or encoded, and dialogState and deleteState are the flags that the first and
 * last buttons set.
 */
internal class TableDetailContent(private val entity: TableEntity, private val tableCode: String, private val dialogState: ac<Boolean>, private val deleteState: ac<Boolean>) : Function3<s, k, Int, Unit> {

    /**
     * The code sets the flag through openSecondaryDialog with true; the first button calls this
     * with dialogState, not deleteState.
     */
    private fun openDeleteDialog(state: ac<Boolean>) {
        openSecondaryDialog(state, true)
    }

    /**
     * Passes true to setPrimaryFlag; only the fifth button calls this, with deleteState.
     */
    private fun showDeleteConfirmation(state: ac<Boolean>) {
        setPrimaryFlag(state, true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: s, composer: k, changed: Int) {
        // Same early return as the other bodies: mask 0x51 must equal 16 and composer.c() must be
        // true before composer.m() runs.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }
        // Column with the table name and the action row
        val columnModifier = ag.a(l_2.b, androidx.c.f.s.d.c(12.0f))
        val columnArrangement = androidx.c.b.c.d.c()
        val columnPolicy = androidx.c.b.c.q.a(columnArrangement, b_2.a.m(), composer, 0)
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnMaterialized = i_2.a(composer, columnModifier)
        val columnConstructor = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2<*>) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(columnConstructor)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

        val name = entity.name
        val style = at.b(composer, at.b).h()
        bG.a(
            name, null, 0L, 0L, null, androidx.c.f.r.b.o.a.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 196608, 0, 65502
        )
        a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)

        // Row of table actions
        val rowModifier = av.a(l_2.b, 0.0f, 1)
        val rowArrangement = androidx.c.b.c.d.g() as androidx.c.b.c.d.e
        val rowPolicy = aq.a(rowArrangement, b_2.a.j(), composer, 6)
        val rowKeyHash = androidx.b.O.d(composer, 0)
        val rowLocals = composer.s()
        val rowMaterialized = i_2.a(composer, rowModifier)
        val rowConstructor = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2<*>) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(rowConstructor)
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

        // Each handler group has its own distinct integer key and is closed by composer.h() before
        // its button is emitted.
        composer.b(534752620)
        val rememberedOpen = composer.r()
        val onOpen: Function0<Unit>
        // This handler captures only dialogState and compares no input, so it is built once, when
        // the slot returns k.a.a(), and reused after that.
        if (rememberedOpen === k.a.a()) {
            val created: Function0<Unit> = { openDeleteDialog(dialogState) }
            composer.a(created as Any)
            onOpen = created
        } else {
            onOpen = rememberedOpen as Function0<Unit>
        }
        composer.h()
        ak.a(onOpen, null, false, null, null, SettlementComposables.dateLabel, composer, 196614, 30)

        composer.b(534758003)
        // When composer.b(tableCode) is true or the slot holds k.a.a(), a new lambda that captures
        // the current tableCode is built and stored; otherwise the stored one is reused.
        val codeChanged = composer.b(tableCode)
        val rememberedCode = composer.r()
        val onCode: Function0<Unit>
        if (!codeChanged && rememberedCode !== k.a.a()) {
            onCode = rememberedCode as Function0<Unit>
        } else {
            val created: Function0<Unit> = { selectTable(tableCode) }
            composer.a(created as Any)
            onCode = created
        }
        composer.h()
        ak.a(onCode, null, false, null, null, SettlementComposables.statusBadge, composer, 196608, 30)

        composer.b(534764882)
        // The non-short-circuit or runs composer.b for both tableCode and entity on every pass,
        // even when the first call already returns true.
        val detailsChanged = composer.b(tableCode) or composer.b(entity)
        val rememberedDetails = composer.r()
        val onDetails: Function0<Unit>
        if (!detailsChanged && rememberedDetails !== k.a.a()) {
            onDetails = rememberedDetails as Function0<Unit>
        } else {
            val created: Function0<Unit> = { showTableDetails(tableCode, entity) }
            composer.a(created as Any)
            onDetails = created
        }
        composer.h()
        ak.a(onDetails, null, false, null, null, SettlementComposables.tagChip, composer, 196608, 30)

        composer.b(534773394)
        val noticeChanged = composer.b(tableCode) or composer.b(entity)
        val rememberedNotice = composer.r()
        val onNotice: Function0<Unit>
        if (!noticeChanged && rememberedNotice !== k.a.a()) {
            onNotice = rememberedNotice as Function0<Unit>
        } else {
            val created: Function0<Unit> = { showTableNotice(tableCode, entity) }
            composer.a(created as Any)
            onNotice = created
        }
        composer.h()
        ak.a(onNotice, null, false, null, null, SettlementComposables.avatarImage, composer, 196608, 30)

        composer.b(534782262)
        val rememberedDelete = composer.r()
        val onDelete: Function0<Unit>
        // Like the first handler, this one checks no inputs and is built only when the slot
        // returns k.a.a().
        if (rememberedDelete === k.a.a()) {
            val created: Function0<Unit> = { showDeleteConfirmation(deleteState) }
            composer.a(created as Any)
            onDelete = created
        } else {
            onDelete = rememberedDelete as Function0<Unit>
        }
        composer.h()
        ak.a(onDelete, null, false, null, null, SettlementComposables.helpText, composer, 196614, 30)
        // Closes the row first and then the column, matching the order in which composer.n()
        // opened them.
        composer.p()
        composer.p()
    }

    /**
     * tableCode goes to copyToClipboard, imported as shareCode, without any encoding first.
     */
    private fun selectTable(tableCode: String) {
        shareCode(tableCode)
    }

    private fun showTableDetails(tableCode: String, entity: TableEntity) {
        // createQrCode is called with 512, 512 and 100; a null result ends the method with nothing
        // shared. For the name "Patio" the title is "Table: Patio".
        val code = ContentLoader.createQrCode(tableCode, 512, 512, 100)
        if (code != null) {
            val name = entity.name
            val title = "Table: $name"
            shareImage(code, title)
        }
    }

    private fun showTableNotice(tableCode: String, entity: TableEntity) {
        // Builds the bitmap the same way as showTableDetails but passes it to printBrandedQr,
        // imported as printImage; a null bitmap again means nothing happens.
        val qrBitmap = ContentLoader.createQrCode(tableCode, 512, 512, 100)
        if (qrBitmap != null) {
            val name = entity.name
            val title = "Table: $name"
            printImage(qrBitmap, title)
        }
    }
}
