/*
 * Gathers the arguments for one androidx.c.d.c.a call: a cached hide callback, confirm and dismiss
 * content wrapped through androidx.c.e.d.c.a, SettlementComposables.sectionTitle, and
 * DeleteTableDialogText for the table. The confirm content receives both onDismiss and the isOpen
 * state, while the dismiss content and the hide callback receive only isOpen. As a result,
 * onDismiss is handed only to DialogConfirmButton.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k

import com.selrerex.admin.data.local.db.entities.TableEntity

/**
 * Content block of the table dialog: hides the dialog on dismiss and
 * supplies its confirm and dismiss buttons, title and text.
 */
internal class TableDialogContent(
    private val isOpen: ac<Boolean>,
    private val onDismiss: () -> Unit,
    private val table: TableEntity
) : (k, Int) -> Unit {

    private fun hideDialog(state: ac<Boolean>) {
        // This is the body of the hide callback built in invoke; it always passes false for the
        // given state.
        setDialogOpen(state, false)
    }

    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.c()) {
            composer.b(1817070585)
            val state = isOpen
            val hide = composer.r()
            val onHide: () -> Unit
            // A new lambda closing over isOpen is created only when composer.r() returns a value
            // equal to k.a.a(), and that lambda is then handed to composer.a. Any other returned
            // value is cast back to a function and reused.
            if (hide == k.a.a()) {
                val created: () -> Unit = { hideDialog(state) }
                composer.a(created as Any)
                onHide = created
            } else {
                onHide = hide as () -> Unit
            }
            // This h() closes the group opened by b(1817070585) on both the create and the reuse
            // path.
            composer.h()
            val confirmButton = androidx.c.e.d.c.a(
                -740378780,
                true,
                DialogConfirmButton(onDismiss, isOpen),
                composer,
                54
            )
            val dismissButton = androidx.c.e.d.c.a(
                1696180454,
                true,
                DialogDismissButton(isOpen),
                composer,
                54
            )
            androidx.c.d.c.a(
                onHide,
                confirmButton,
                null,
                dismissButton,
                null,
                SettlementComposables.sectionTitle,
                androidx.c.e.d.c.a(
                    1056052009,
                    true,
                    DeleteTableDialogText(table),
                    composer,
                    54
                ),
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
                16276
            )
        } else {
            composer.m()
        }
    }
}
