package com.selrerex.admin.ui.staff

import androidx.c.d.bG
import androidx.c.e.k
import com.selrerex.admin.ui.format.IdFormatSpec
import kotlin.jvm.functions.Function2

@Suppress("LocalVariableName")
internal class TitleTextContent(private val state: IdFormatSpec) : Function2<k, Int, Unit> {

    override operator fun invoke(p1: k, p2: Int) {
        val `$composer` = p1
        val `$changed` = p2
        // 11 is binary 1011, so the test equals 2 only when bit 1 is set and bits 0 and 3 are
        // clear. Only then may c() skip taxLabel for m().
        if ((`$changed` and 11) != 2 || !`$composer`.c()) {
            bG.a(
                state.taxLabel,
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
                `$composer`,
                0,
                0,
                131070
            )
        } else {
            `$composer`.m()
        }
    }
}
