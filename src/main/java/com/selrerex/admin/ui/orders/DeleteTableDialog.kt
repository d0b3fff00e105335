/*
 * Builds a delete confirmation for one table by passing a remembered dismiss lambda and three
 * content functions to androidx.c.d.c.a: DialogConfirmButton gets onConfirm and visible, the
 * nested DeleteDialogCancelContent gets visible, and the nested DeleteDialogTitleText gets the
 * entity. Each dismiss path ends in dismissDialog, which passes visible and false to
 * setSecondaryFlag.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.data.local.db.entities.TableEntity

/**
 * Confirmation dialog for deleting a table.
 */
@Suppress("UNCHECKED_CAST")
class DeleteTableDialog(
    private val visible: ac<Boolean>,
    private val onConfirm: () -> Unit,
    private val entity: TableEntity,
) : Function2<k, Int, Unit> {
    companion object {
        private fun dismissDialog(visible: ac<Boolean>) {
            setSecondaryFlag(visible, false)
        }
    }

    override fun invoke(
        composer: k,
        changed: Int,
    ) {
        val composer = composer
        // The body runs unless changed masked with 0xb equals 2 while composer.c() is true, in
        // which case composer.m() runs instead; for example changed = 0 gives 0, which is not 2,
        // so the body runs whatever composer.c() returns.
        if (((changed and 0xb) != 0x2 || !composer.c())) {
            composer.b(-357295286)
            val visible = visible
            // The dismiss lambda is built only when composer.r() returns the same object as
            // k.a.a(); that lambda is then stored through composer.a, and later calls cast and
            // reuse whatever composer.r() returns.
            val remembered = composer.r()
            val onDismissValue: Any?

            if ((remembered === k.a.a())) {
                val value = { ->
                    dismissDialog(visible)
                    Unit
                }
                // stored as a remembered value, not passed as a node factory
                composer.a(value as Any)
                onDismissValue = value
            } else {
                onDismissValue = remembered
            }
            val onDismiss = onDismissValue as () -> Unit

            composer.h()
            // The arguments are positional: onDismiss first, DialogConfirmButton second, the
            // cancel content fourth, TableComposableSingletons.deleteDialogTitle() sixth and the
            // entity text seventh, with nulls and zeros in the remaining slots.
            androidx.c.d.c.a(
                onDismiss,
                androidx.c.e.d.c.a(25608987, true, DialogConfirmButton(onConfirm, visible), composer, 54) as Function2<k, Int, Unit>,
                null,
                androidx.c.e.d.c.a(1006359769, true, DeleteDialogCancelContent(visible), composer, 54) as Function2<k, Int, Unit>,
                null,
                TableComposableSingletons.deleteDialogTitle(),
                androidx.c.e.d.c.a(330002294, true, DeleteDialogTitleText(entity), composer, 54) as Function2<k, Int, Unit>,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                1772598,
                0,
                16276,
            )
        } else {
            composer.m()
        }
    }

    /**
     * Builds its dismiss lambda the same way the outer invoke does and passes it with
     * dismissButtonLabel() to androidx.c.d.k.c.
     */
    private class DeleteDialogCancelContent(
        private val visibleState: ac<Boolean>,
    ) : Function2<k, Int, Unit> {
        companion object {
            private fun dismissDialog(visible: ac<Boolean>) {
                setSecondaryFlag(visible, false)
            }
        }

        override fun invoke(
            composer: k,
            changed: Int,
        ) {
            val composer = composer
            if (((changed and 0xb) != 0x2 || !composer.c())) {
                composer.b(-1836769559)
                val visibleState = visibleState
                val remembered = composer.r()
                val onDismissValue: Any?

                if ((remembered === k.a.a())) {
                    val value = { ->
                        dismissDialog(visibleState)
                        Unit
                    }
                    composer.a(value as Any)
                    onDismissValue = value
                } else {
                    onDismissValue = remembered
                }

                val onDismiss = onDismissValue as () -> Unit
                composer.h()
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
                    TableComposableSingletons.dismissButtonLabel(),
                    composer,
                    805306374,
                    510,
                )
            } else {
                composer.m()
            }
        }
    }

    /**
     * Reads entity.name on every run, so an empty name gives the text "Delete ?".
     */
    private class DeleteDialogTitleText(
        private val entity: TableEntity,
    ) : Function2<k, Int, Unit> {
        override fun invoke(
            composer: k,
            changed: Int,
        ) {
            val composer = composer
            if (((changed and 0xb) != 0x2 || !composer.c())) {
                bG.a(
                    "Delete ${entity.name}?",
                    null,
                    0L,
                    0L,
                    null,
                    null,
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
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            } else {
                composer.m()
            }
        }
    }
}
