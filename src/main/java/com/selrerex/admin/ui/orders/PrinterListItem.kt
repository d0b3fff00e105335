/*
 * Renders one row of a printer list for an index. It looks up the device and marks it selected
 * when its id equals the stored selectedPrinterAddress. It then builds a clickable, padded row
 * holding the name, the id and, for the selected device only, an icon described as "Selected".
 * Tapping the row runs PrinterSelectClick with the shared viewModel, the device and printerType.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.Z
import androidx.c.e.aW
import com.selrerex.admin.ui.viewmodels.PrinterDevice
import com.selrerex.admin.ui.viewmodels.PrinterUiState
import com.selrerex.admin.ui.viewmodels.PrinterViewModel

class PrinterListItem(
    val devices: List<PrinterDevice>,
    val selectedState: aW<PrinterUiState>,
    val viewModel: PrinterViewModel,
    val printerType: Z
) : kotlin.jvm.functions.Function4<androidx.c.b.d.c, Int, androidx.c.e.k, Int, kotlin.Unit> {
    override fun invoke(p0: androidx.c.b.d.c, p1: Int, p2: androidx.c.e.k, p3: Int) {
        // dirty starts from the caller's flags. Bits 2/4 record p0 and bits 16/32 record p1, and
        // each is added only when the caller left those bits zero. Example: p3=128 with both
        // checks false gives 128|2|16=146.
        var dirty = p3
        if ((p3 and 6) == 0) {
            dirty = dirty or (if (p2.b(p0)) 4 else 2)
        }
        if ((p3 and 0x30) == 0) {
            dirty = dirty or (if (p2.d(p1)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128. The body is skipped only when exactly 2, 16 and 128 of
        // these are set and p2.c() is true, so p3=128 above may skip, while p3=0 (dirty 18) always
        // renders.
        val dirtyCheck = (dirty and 0x93) != 146 || !p2.c()
        if (!dirtyCheck) {
            p2.m()
        } else {
            if (androidx.c.e.m.a()) {
                val traceName = "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
            }
            // devices[p1] throws if p1 is outside the list, so p1 must range over the indices of
            // devices.
            val lambdaVar = devices[p1]
            // This fixed key is closed by the final p2.h(). Each p2.b(key) below is likewise
            // matched by its own p2.h(), so removing either side alone unbalances the calls.
            p2.b(-1804712264)
            // selectedState is read again on every call. Two devices sharing an id would both
            // appear selected.
            val paramCmp = lambdaVar.id == toPrinterState(selectedState).selectedPrinterAddress
            val clickMod = androidx.c.b.o.a(androidx.c.b.c.av.a(androidx.c.f.l_2.b, 0.0f, 1), false, null, null, PrinterSelectClick(viewModel, lambdaVar, printerType), 7)
            p2.b(-335288577)
            // The background value passed into mod depends only on paramCmp: at.a(...).c() for the
            // selected row, androidx.c.f.g.j.k() otherwise.
            val tmp = if (paramCmp) {
                at.a(p2, at.b).c()
            } else {
                androidx.c.f.g.j.k()
            }
            p2.h()
            val mod = androidx.c.b.i_2.a(clickMod, tmp, null, 2)
            val verticalPadding = androidx.c.f.s.d.c(12.0f)
            // The values 16 and 12 are applied to mod, which already carries the click handler and
            // the background.
            val paddedMod = androidx.c.b.c.ag.a(mod, androidx.c.f.s.d.c(16.0f), verticalPadding)
            val grav = androidx.c.f.b_2.a.k()
            val arrng = androidx.c.b.c.d.g()
            val rowPolicy = androidx.c.b.c.aq.a(arrng as androidx.c.b.c.d.e, grav, p2, 54)
            val rowKeyHash = androidx.b.O.d(p2, 0)
            val rowLocals = p2.s()
            val colComp = androidx.c.f.i_2.a(p2, paddedMod)
            val rowFactory = androidx.c.f.l.g.a.a()
            if (!(p2.a() is androidx.c.e.d_2)) {
                androidx.b.O.c()
            }
            // The row node is opened by p2.n() and closed by the outer p2.p() after the texts.
            // When p2.b() is true a new node is built from rowFactory; otherwise p2.o() is called.
            p2.n()
            if (p2.b()) {
                p2.a(rowFactory)
            } else {
                p2.o()
            }
            val policyParam = androidx.c.f.l.g.a.e()
            androidx.c.e.bb.a(p2, rowPolicy, policyParam)
            val colParam = androidx.c.f.l.g.a.d()
            androidx.c.e.bb.a(p2, rowLocals, colParam)
            val colParamLamb = androidx.c.f.l.g.a.f()
            val colIfCheck = p2.b()
            // The key hash is written on the first build, or when the stored p2.r() no longer
            // equals rowKeyHash, so an unchanged key is not rewritten.
            if (colIfCheck || p2.r() != rowKeyHash) {
                p2.a(rowKeyHash as Any)
                p2.a(rowKeyHash as Any, colParamLamb)
            }
            val lambdaParam = androidx.c.f.l.g.a.c()
            androidx.c.e.bb.a(p2, colComp, lambdaParam)
            val colParam2 = androidx.c.b.c.at.a
            // The inner column repeats the same open, build-or-reuse, update and key-check
            // sequence with its own policy, locals and hash.
            val param = androidx.c.b.c.`as`.a(colParam2 as androidx.c.b.c.`as`, androidx.c.f.l_2.b, 1.0f, false, 2, null)
            val colParamL2 = androidx.c.b.c.d.c()
            val colMeth = androidx.c.f.b_2.a.m()
            val colParam2Th = androidx.c.b.c.q.a(colParamL2, colMeth, p2, 0)
            val colParam3Thrn = androidx.b.O.d(p2, 0)
            val colParam4Thrn = p2.s()
            val paramParam = androidx.c.f.i_2.a(p2, param)
            val colFactory = androidx.c.f.l.g.a.a()
            if (!(p2.a() is androidx.c.e.d_2)) {
                androidx.b.O.c()
            }
            p2.n()
            if (p2.b()) {
                p2.a(colFactory)
            } else {
                p2.o()
            }
            val someParam = androidx.c.f.l.g.a.e()
            androidx.c.e.bb.a(p2, colParam2Th, someParam)
            val arrgensCall = androidx.c.f.l.g.a.d()
            androidx.c.e.bb.a(p2, colParam4Thrn, arrgensCall)
            val colLam3Cmp = androidx.c.f.l.g.a.f()
            val someCmp = p2.b()
            if (someCmp || p2.r() != colParam3Thrn) {
                p2.a(colParam3Thrn as Any)
                p2.a(colParam3Thrn as Any, colLam3Cmp)
            }
            val colParentNon = androidx.c.f.l.g.a.c()
            androidx.c.e.bb.a(p2, paramParam, colParentNon)
            val lambdaTmp2 = lambdaVar.name
            // The name is shown first, then the id, coloured from androidx.c.f.g.j.d() and styled
            // with anyTmp.
            bG.a(lambdaTmp2, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 196608, 0, 131038)
            val anyParam = lambdaVar.id
            val anyTmp = at.b(p2, at.b).l()
            bG.a(anyParam, null, androidx.c.f.g.j.d(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, anyTmp, p2, 384, 0, 65530)
            // This closes the inner column opened by the second p2.n().
            p2.p()
            p2.b(-1601413759)
            // The "Selected" icon appears only for the matching device, inside its own keyed pair
            // so that rows without it stay balanced.
            if (paramCmp) {
                val colAdapter = androidx.c.c.a.b.h.a(androidx.c.c.a.a_2.a())
                val colIntNonCmpl = at.a(p2, at.b).a()
                al.a(colAdapter, "Selected", null, colIntNonCmpl, p2, 48, 4)
            }
            p2.h()
            // This closes the outer row. androidx.c.d.T.a is then called once after every item,
            // including the last.
            p2.p()
            androidx.c.d.T.a(null, 0.0f, 0L, p2, 0, 7)
            p2.h()
            if (androidx.c.e.m.a()) {
            }
        }
    }
}
