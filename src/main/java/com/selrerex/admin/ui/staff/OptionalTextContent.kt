/*
 * Same shape as its styled sibling: a nullable label reaches bG.a only when it is non-null and the
 * mask check does not choose m().
 */
package com.selrerex.admin.ui.staff

import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import kotlin.jvm.functions.Function2

@Suppress("LocalVariableName")
internal class OptionalTextContent(private val label: String?) : Function2<k, Int, Unit> {

    override operator fun invoke(p1: k, p2: Int) {
        val `$composer` = p1
        val `$changed` = p2
        if ((`$changed` and 11) != 2 || !`$composer`.c()) {
            // When label is null, let is never entered and the call returns without touching the
            // composer.
            label?.let { bG.a(it, null, at.a(`$composer`, at.b).w(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131066) }
        } else {
            `$composer`.m()
        }
    }
}
