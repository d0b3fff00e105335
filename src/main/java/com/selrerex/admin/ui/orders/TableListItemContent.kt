/*
 * Builds one table card in a list. The table at index gets delete, share and QR download actions,
 * plus its public URL from the view model. All three actions share the one scope taken from a
 * stored object, which is built from G.a(EmptyCoroutineContext, composer) only when composer.r()
 * returns the k.a.a() value, and is reused otherwise.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.d.c
import androidx.c.d.bp
import androidx.c.e.G
import androidx.c.e.k
import androidx.c.e.w

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class TableListItemContent(
    private val tables: List<Any?>,
    private val viewModel: TablesViewModel,
    private val showPayments: Boolean,
    private val content: bp
) : Lambda<Unit>(4), Function4<c, Int, k, Int, Unit> {
    override fun invoke(itemScope: c, index: Int, composer: k, changed: Int) {
        var dirty: Int = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.b(itemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // With changed 0 and composer.b and composer.d false, dirty is 18, which masks to 18, not
        // 146, so the body runs.
        if ((dirty and 0x93) != 146 || !composer.c()) {
            val entity = this.tables[index] as TableEntity
            val itemChanged = 0xe and dirty
            composer.b(2049646486)
            // Coroutine scope kept across recompositions
            val remembered = composer.r()
            val canceller: w
            // There is no composer.b(entity) check here. A stored value is reused whichever table
            // the index now holds.
            if (remembered === k.a.a()) {
                val created = G.a(EmptyCoroutineContext, composer)
                canceller = w(created)
                composer.a(canceller)
            } else {
                canceller = remembered as w
            }
            val scope = canceller.a()
            TableCard(
                entity,
                DeleteTableAction(this.showPayments, this.viewModel, entity, scope, this.content),
                ShareTableAction(this.viewModel, entity, scope, this.content),
                DownloadTableQrAction(this.viewModel, entity, scope, this.content),
                this.viewModel.getTableUrlPublic(entity),
                composer,
                0xe and (itemChanged shr 3)
            )
            composer.h()
            return
        }
        composer.m()
    }
}
