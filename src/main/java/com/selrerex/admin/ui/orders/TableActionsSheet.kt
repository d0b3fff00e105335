/*
 * Shows one table's QR dialog by passing onDismiss and three nested content functions through
 * androidx.c.e.d.c.a into androidx.c.d.c.a: an action row with copy, share, print and close, a
 * title holding entity.name, and a column with either the QR image or a box drawn with aR.a, above
 * a logo and caption. The same qrImage reaches both the row and the column, so a null image shows
 * the box and makes the share and print helpers do nothing. Only the copy action uses tableName.
 * Every layout node here follows one sequence: open with composer.n(), set values through bb.a,
 * emit children, close with composer.p().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.g.x
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.resources.ic_chef_orders_logo
import com.selrerex.admin.resources.Res
import com.selrerex.admin.ui.format.copyToClipboard
import com.selrerex.admin.ui.format.printBrandedQr as printText
import com.selrerex.admin.ui.format.copyBrandedQr as shareText

/**
 * A dialog that shows a table's QR code together with copy, share and print actions.
 *
 * @property onDismiss: A function that is called when the dialog is dismissed.
 * @property tableName: The text copied by the copy action.
 * @property qrImage: The QR code of the table, or null, in which case a progress indicator is shown.
 * @property entity: The entity of the table.
 */
@Suppress("UNCHECKED_CAST")
class TableActionsSheet(
    private val onDismiss: () -> Unit,
    private val tableName: String,
    private val qrImage: x?,
    private val entity: TableEntity,
) : Function2<k, Int, Unit> {
    /**
     * The action row of the dialog.
     *
     * @property onDismiss: A function that is called when the close button is clicked.
     */
    private class TableActionsContent(
        private val tableName: String,
        private val qrImage: x?,
        private val onDismiss: () -> Unit,
        private val entity: TableEntity,
    ) : Function2<k, Int, Unit> {
        /**
         * Emits one row node whose children, in order, are the copy, share and print buttons, an
         * a.a spacer of 8.0f and the close button.
         */
        override fun invoke(
            composer: k,
            changed: Int,
        ) {
            val composer = composer
            // The same gate appears in each invoke here: the body runs unless changed masked with
            // 0xb equals 2 while composer.c() is true. With changed = 3, 3 and 0xb is 3, so the
            // body runs.
            if (((changed and 0xb) != 0x2 || !composer.c())) {
                val modifier = av.a(l_2.b, 0.0f, 1)
                val spacing = androidx.c.f.s.d.c(8.0f)
                val arrangement = androidx.c.b.c.d.a(spacing, androidx.c.f.b_2.a.o())
                val verticalAlignment = androidx.c.f.b_2.a.k()

                // layout node of the action row
                val measurePolicy = aq.a(arrangement, verticalAlignment, composer, 54)
                val keyHash = androidx.b.O.d(composer, 0)
                val localMap = composer.s()
                val materialized = i_2.a(composer, modifier)
                val factory = androidx.c.f.l.g.a.a()
                // androidx.b.O.c() is called when composer.a() is not a d_2. Opening then goes
                // through composer.n(), and the factory is passed to composer.a only when
                // composer.b() is true, with composer.o() called otherwise. The node stays open
                // until the composer.p() at the end of the row.
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(factory)
                } else {
                    composer.o()
                }
                // The policy, locals and modifier are set on every pass. The key hash is written
                // only when composer.b() is true or composer.r() differs from it, so an unchanged
                // hash is not written again.
                bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, localMap, androidx.c.f.l.g.a.d())
                val setKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != keyHash) {
                    composer.a(keyHash as Any)
                    composer.a(keyHash as Any, setKeyHash)
                }
                bb.a(composer, materialized, androidx.c.f.l.g.a.c())

                composer.b(-915751999)
                // nameChanged joins the k.a.a() check, so the copy lambda is rebuilt whenever
                // composer.b(tableName) returns true; without it, the stored lambda would keep
                // copying the first tableName it captured.
                val nameChanged = composer.b(tableName)
                val remembered = composer.r()
                val copyValue: Any?
                if (nameChanged || remembered === k.a.a()) {
                    val value = { ->
                        copyText(tableName)
                        Unit
                    }
                    // stored as a remembered value, not passed as a node factory
                    composer.a(value as Any)
                    copyValue = value
                } else {
                    copyValue = remembered
                }
                val onCopy = copyValue as () -> Unit
                composer.h()
                ak.a(onCopy, null, false, null, null, TableComposableSingletons.copyButtonIcon(), composer, 196608, 30)

                // Unlike onCopy, the share and print lambdas are made fresh on each run and are
                // not stored. Both pass qrImage != null in ak.a's third position, so that argument
                // follows whether an image exists.
                val onShare = { ->
                    sendTableInfo(qrImage, entity)
                    Unit
                }
                ak.a(onShare, null, qrImage != null, null, null, TableComposableSingletons.shareButtonIcon(), composer, 196608, 26)

                val onPrint = { ->
                    printTableInfo(qrImage, entity)
                    Unit
                }
                ak.a(onPrint, null, qrImage != null, null, null, TableComposableSingletons.printButtonIcon(), composer, 196608, 26)

                a.a(av.a(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
                androidx.c.d.k.c(
                    onDismiss,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    TableComposableSingletons.closeButtonLabel(),
                    composer,
                    805306368,
                    510,
                )
                // Closes the row opened by composer.n() above, so every child must be emitted
                // before this call.
                composer.p()
            } else {
                composer.m()
            }
        }

        companion object {
            // Helper functions to handle actions
            private fun copyText(text: String) {
                copyToClipboard(text)
            }

            /**
             * Does nothing when image is null. Otherwise it passes the image and a caption of
             * "Table: " plus entity.name (a table named 5 gives "Table: 5") to shareText, which is
             * the alias for copyBrandedQr.
             */
            private fun sendTableInfo(
                image: x?,
                entity: TableEntity,
            ) {
                if (image != null) {
                    shareText(image, "Table: ${entity.name}")
                }
            }

            /**
             * Same null guard and caption as sendTableInfo, passed to printText, the alias for
             * printBrandedQr.
             */
            private fun printTableInfo(
                image: x?,
                entity: TableEntity,
            ) {
                if (image != null) {
                    printText(image, "Table: ${entity.name}")
                }
            }
        }
    }

    /**
     * The title of the dialog.
     */
    private class TableNameTitle(
        private val entity: TableEntity,
    ) : Function2<k, Int, Unit> {
        /**
         * Shows entity.name with a full-width modifier, androidx.b.O.n(22) in the fourth slot, and
         * the font weight and text alignment taken from the library getters.
         */
        override fun invoke(
            composer: k,
            changed: Int,
        ) {
            val composer = composer
            if (((changed and 0xb) != 0x2 || !composer.c())) {
                val text = entity.name
                val textAlign = androidx.c.f.r.f.h.d()
                val modifier = av.a(l_2.b, 0.0f, 1)
                val fontWeight = androidx.c.f.r.b.o.f()
                bG.a(
                    text,
                    modifier,
                    0L,
                    androidx.b.O.n(22),
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    androidx.c.f.r.f.h.c(textAlign),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199728,
                    0,
                    130516,
                )
            } else {
                composer.m()
            }
        }
    }

    /**
     * The QR content of the dialog.
     */
    private class TableQrContent(
        private val qrImage: x?,
    ) : Function2<k, Int, Unit> {
        /**
         * Nests the layout nodes as a column holding either the image or a box, then a 12.0f
         * spacer and a footer row. The nodes close in reverse order: the box closes inside its own
         * branch, and the last two composer.p() calls close the row and then the column.
         */
        override fun invoke(
            composer: k,
            changed: Int,
        ) {
            val composer = composer
            if (((changed and 0xb) != 0x2 || !composer.c())) {
                val horizontalAlignment = androidx.c.f.b_2.a.n()
                val modifier = av.a(l_2.b, 0.0f, 1)
                val arrangement = androidx.c.b.c.d.e()

                // layout node of the column
                val columnPolicy = androidx.c.b.c.q.a(arrangement as androidx.c.b.c.d.m, horizontalAlignment, composer, 54)
                val columnKeyHash = androidx.b.O.d(composer, 0)
                val columnLocals = composer.s()
                val columnModifier = i_2.a(composer, modifier)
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
                if (composer.b() || composer.r() != columnKeyHash) {
                    composer.a(columnKeyHash as Any)
                    composer.a(columnKeyHash as Any, setColumnKeyHash)
                }
                bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())

                // Each branch sits between composer.b with its own integer and composer.h(). Both
                // use the same av.c(l_2.b, 240.0f) sizing, and the image also gets ag.a with 8.0f.
                if (qrImage != null) {
                    composer.b(1674395249)
                    androidx.c.b.L.a(
                        qrImage,
                        "Table QR Code",
                        ag.a(av.c(l_2.b, androidx.c.f.s.d.c(240.0f)), androidx.c.f.s.d.c(8.0f)),
                        null,
                        null,
                        0.0f,
                        null,
                        0,
                        composer,
                        440,
                        248,
                    )
                    composer.h()
                } else {
                    composer.b(1674758011)
                    val boxModifier = av.c(l_2.b, androidx.c.f.s.d.c(240.0f))

                    // layout node of the box holding the progress indicator
                    val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
                    val boxKeyHash = androidx.b.O.d(composer, 0)
                    val boxLocals = composer.s()
                    val boxMaterialized = i_2.a(composer, boxModifier)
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
                        composer.a(boxKeyHash as Any)
                        composer.a(boxKeyHash as Any, setBoxKeyHash)
                    }
                    bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())
                    // The box node is closed by composer.p() before composer.h() ends the branch,
                    // so the two brackets stay nested in that order.
                    aR.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.p()
                    composer.h()
                }
                a.a(av.b(l_2.b, androidx.c.f.s.d.c(12.0f)), composer, 6)

                val verticalAlignment = androidx.c.f.b_2.a.k()
                val rowArrangement = androidx.c.b.c.d.e()
                val rowModifier = av.a(l_2.b, 0.0f, 1)

                // layout node of the footer row
                val rowPolicy = aq.a(rowArrangement as androidx.c.b.c.d.e, verticalAlignment, composer, 54)
                val rowKeyHash = androidx.b.O.d(composer, 0)
                val rowLocals = composer.s()
                val rowMaterialized = i_2.a(composer, rowModifier)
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
                    composer.a(rowKeyHash as Any)
                    composer.a(rowKeyHash as Any, setRowKeyHash)
                }
                bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())

                // The footer loads the logo from Res through org.jetbrains.a.a.g.a, then adds a
                // 6.0f spacer and a fixed caption whose color is the s() color from
                // androidx.c.d.at.a passed with 0.8f to androidx.c.f.g.j.a.
                androidx.c.b.L.a(
                    org.jetbrains.a.a.g.a(Res.drawable.ic_chef_orders_logo, composer, 0),
                    "Chef Orders Logo",
                    av.c(l_2.b, androidx.c.f.s.d.c(24.0f)),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120,
                )
                a.a(av.a(l_2.b, androidx.c.f.s.d.c(6.0f)), composer, 6)
                val textStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
                val textColor = androidx.c.f.g.j.a(androidx.c.d.at.a(composer, androidx.c.d.at.b).s(), 0.8f, 0.0f, 0.0f, 0.0f, 14)
                bG.a(
                    "Powered by Chef orders app",
                    null,
                    textColor,
                    0L,
                    null,
                    androidx.c.f.r.b.o.e(),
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
                    196614,
                    0,
                    65498,
                )
                // Closes the footer row and then the outer column, the reverse of their
                // composer.n() calls; dropping either call leaves a node open.
                composer.p()
                composer.p()
            } else {
                composer.m()
            }
        }
    }

    /**
     * The same onDismiss goes both to the dialog and to the close button inside
     * TableActionsContent. TableNameTitle and TableQrContent take the sixth and seventh positions.
     */
    override fun invoke(
        composer: k,
        changed: Int,
    ) {
        val composer = composer
        if (((changed and 0xb) != 0x2 || !composer.c())) {
            androidx.c.d.c.a(
                onDismiss,
                androidx.c.e.d.c.a(544985364, true, TableActionsContent(tableName, qrImage, onDismiss, entity), composer, 54) as Function2<k, Int, Unit>,
                null,
                null,
                null,
                androidx.c.e.d.c.a(584067608, true, TableNameTitle(entity), composer, 54) as Function2<k, Int, Unit>,
                androidx.c.e.d.c.a(593838169, true, TableQrContent(qrImage), composer, 54) as Function2<k, Int, Unit>,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                1769520,
                0,
                16284,
            )
        } else {
            composer.m()
        }
    }
}
