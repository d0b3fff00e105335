/*
 * Builds the receipt settings screen body as a function object that takes a scope, a composer and
 * a change mask. It chooses one of two layouts from how scope.b() compares with a value built from
 * 800.0f. Both layouts pass the same inputs to ReceiptSettingsForm and ReceiptPreviewCard, so the
 * form and the preview always show the same entity, restaurant, idFormat and identifiers. The two
 * identifiers live in the taxId and safetyId holders: the form's change callbacks write into them,
 * and the preview and the save action read them back. Field edits and saving go to the view model.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.ad
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.c.o
import androidx.c.b.c.q
import androidx.c.d.T
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.e.u
import androidx.c.f.i_2
import androidx.c.f.j.H
import androidx.c.f.l_2
import androidx.c.f.r.P

import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.ui.format.IdFormatSpec
import com.selrerex.admin.ui.viewmodels.ReceiptSettingsUiState
import com.selrerex.admin.ui.viewmodels.ReceiptSettingsViewModel

/**
 * Implements (o, k, Int) -> Unit so an instance can be passed wherever a three-argument function
 * is expected; invoke is its only member. All seven constructor values are held for the instance's
 * lifetime, so every invoke reads the same holders and view model.
 */
internal class ReceiptSettingsContent2(

    private val entity: com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity?,

    private val restaurant: com.selrerex.admin.data.local.db.entities.RestaurantEntity?,

    private val idFormat: IdFormatSpec,

    private val taxId: ac<String>,

    private val safetyId: ac<String>,

    private val uiState: aW<ReceiptSettingsUiState>,

    private val viewModel: ReceiptSettingsViewModel
) : (o, k, Int) -> Unit {

    override fun invoke(scope: o, composer: k, changed: Int) {

        // dirty starts as the caller's mask and may gain bit 2 or bit 4 from scope before the skip
        // test below.
        var dirty = changed

        // Bits 1 to 3 (0xe) carry scope's change state. When the caller left them all clear,
        // composer.b(scope) decides: true adds 4, false adds 2.
        if ((changed and 0xe) == 0) {

            dirty = dirty or if (composer.b(scope)) 4 else 2

        }

        // The body is skipped only when the bits under 0x5b equal exactly 18 and composer.c() is
        // true. For example, changed = 16 with composer.b(scope) false gives dirty = 18, so it can
        // skip. If composer.b(scope) is true, dirty = 20, 20 and 0x5b = 16, and the body runs.
        if ((dirty and 0x5b) == 18 && composer.c()) {

            composer.m()

        } else {

            // A result of zero or more from d.a takes the side-by-side branch, and a negative one
            // takes the stacked branch. Both branches end in their own composer.h().
            if (androidx.c.f.s.d.a(scope.b(), androidx.c.f.s.d.c(800.0f)) >= 0) {

                // Wide screens: form and preview side by side in a row
                composer.b(1961178853)

                val rowModifier = av.c(l_2.b, 0.0f, 1)

                val rowArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(24.0f))

                val rowPolicy: H = aq.a(rowArrangement, androidx.c.f.b_2.a.j(), composer, 6)

                val rowKeyHash = O.d(composer, 0)

                val rowLocals: u = composer.s()

                val rowMaterialized = i_2.a(composer, rowModifier)

                val rowFactory = androidx.c.f.l.g.a.a()

                // Each node below follows the same order: check composer.a() against d_2 and call
                // O.c() if it fails, then composer.n(), then the factory or composer.o(), then the
                // four bb.a or key-hash writes.
                if (composer.a() !is d_2) {

                    O.c()

                }

                composer.n()

                // rowFactory is handed to composer.a only when composer.b() is true; otherwise
                // composer.o() runs and the factory is not used.
                if (composer.b()) {

                    composer.a(rowFactory)

                } else {

                    composer.o()

                }

                // Apply measure policy, composition locals, key hash and modifier to the new node
                bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())

                bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())

                val setRowKeyHash = androidx.c.f.l.g.a.f()

                // The key hash is written back only when composer.b() is true or the value read
                // from composer.r() differs. If both reads match and composer.b() is false, both
                // writes are skipped.
                if (composer.b() || composer.r() != rowKeyHash) {

                    composer.a(rowKeyHash)

                    composer.a(rowKeyHash, setRowKeyHash)

                }

                bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())

                // The same rowScope object shapes both the form and preview modifiers, with 1.2f
                // for the form and 0.8f for the preview, a 3:2 ratio between them.
                val rowScope: `as` = at.a

                // Only the form is wrapped in ad.a with ad.a(0, composer, 0, 1) here, so the
                // preview side is not. The stacked branch wraps its whole column the same way
                // instead.
                val formModifier = ad.a(av.b(`as`.a(rowScope, l_2.b, 1.2f, false, 2, null), 0.0f, 1),
                        ad.a(0, composer, 0, 1), false, null, false, 14)

                val formArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(16.0f))

                val formPolicy: H = q.a(formArrangement, androidx.c.f.b_2.a.m(), composer, 6)

                val formKeyHash = O.d(composer, 0)

                val formLocals: u = composer.s()

                val formMaterialized = i_2.a(composer, formModifier)

                val formFactory = androidx.c.f.l.g.a.a()

                if (composer.a() !is d_2) {

                    O.c()

                }

                composer.n()

                if (composer.b()) {

                    composer.a(formFactory)

                } else {

                    composer.o()

                }

                bb.a(composer, formPolicy, androidx.c.f.l.g.a.e())

                bb.a(composer, formLocals, androidx.c.f.l.g.a.d())

                val setFormKeyHash = androidx.c.f.l.g.a.f()

                if (composer.b() || composer.r() != formKeyHash) {

                    composer.a(formKeyHash)

                    composer.a(formKeyHash, setFormKeyHash)

                }

                bb.a(composer, formMaterialized, androidx.c.f.l.g.a.c())

                // tax and safety are read once for this pass and shown by the form. The callbacks
                // below read the holders again when they run, not these copies.
                val tax = ReceiptSettingsScreenKt.getGstin(taxId)

                val safety = ReceiptSettingsScreenKt.getFssaiNumber(safetyId)

                val taxIdError = ReceiptSettingsScreenKt.toUiState(uiState).taxIdError

                val safetyIdError = ReceiptSettingsScreenKt.toUiState(uiState).safetyIdError

                composer.b(-597027550)

                // composer.r() returns the stored value. Only when it equals the k.a.a() sentinel
                // is a new lambda built and stored, so later passes reuse the same callback
                // instance instead of making a new one.
                var rememberedTaxChange = composer.r()

                if (rememberedTaxChange == k.a.a()) {

                    rememberedTaxChange = { value: String -> ReceiptSettingsScreenKt.setGstin(taxId, value) }

                    composer.a(rememberedTaxChange)

                }

                // The cast holds because the only value ever stored under this key is the String
                // lambda built just above.
                @Suppress("UNCHECKED_CAST")
                val onTaxIdChange = rememberedTaxChange as (String) -> Unit

                composer.h()

                composer.b(-597025211)

                var rememberedSafetyChange = composer.r()

                if (rememberedSafetyChange == k.a.a()) {

                    rememberedSafetyChange = { value: String -> ReceiptSettingsScreenKt.setFssaiNumber(safetyId, value) }

                    composer.a(rememberedSafetyChange)

                }

                @Suppress("UNCHECKED_CAST")
                val onSafetyIdChange = rememberedSafetyChange as (String) -> Unit

                composer.h()

                // The update callback hands updateReceiptConfigField a lambda that returns
                // updated, whatever it is given. The save callback calls getGstin and
                // getFssaiNumber when it runs, so it sends the holders' current values rather than
                // tax and safety.
                ReceiptSettingsScreenKt.ReceiptSettingsForm(

                        entity, restaurant, tax, safety, idFormat, taxIdError, safetyIdError, onTaxIdChange, onSafetyIdChange,
                        { updated: ReceiptConfigEntity -> viewModel.updateReceiptConfigField { updated } },
                        ReceiptSettingsScreenKt.toUiState(uiState).isSaving,
                        ReceiptSettingsScreenKt.toUiState(uiState).successMessage,
                        ReceiptSettingsScreenKt.toUiState(uiState).error,
                        { viewModel.saveReceiptSettings(ReceiptSettingsScreenKt.getGstin(taxId), ReceiptSettingsScreenKt.getFssaiNumber(safetyId)) },
                        composer, 113246208, 0)

                // Pairs with the form's composer.n(). The preview's and the row's composer.p()
                // calls follow in reverse order of their composer.n() calls.
                composer.p()

                val previewModifier = av.b(`as`.a(rowScope, l_2.b, 0.8f, false, 2, null), 0.0f, 1)

                val previewAlignment = androidx.c.f.b_2.a.n()

                // Unlike the form, the preview passes previewAlignment and mask 48 to q.a, with no
                // spacing value built from a float.
                val previewPolicy: H = q.a(androidx.c.b.c.d.c(), previewAlignment, composer, 48)

                val previewKeyHash = O.d(composer, 0)

                val previewLocals: u = composer.s()

                val previewMaterialized = i_2.a(composer, previewModifier)

                val previewFactory = androidx.c.f.l.g.a.a()

                if (composer.a() !is d_2) {

                    O.c()

                }

                composer.n()

                if (composer.b()) {

                    composer.a(previewFactory)

                } else {

                    composer.o()

                }

                bb.a(composer, previewPolicy, androidx.c.f.l.g.a.e())

                bb.a(composer, previewLocals, androidx.c.f.l.g.a.d())

                val setPreviewKeyHash = androidx.c.f.l.g.a.f()

                if (composer.b() || composer.r() != previewKeyHash) {

                    composer.a(previewKeyHash)

                    composer.a(previewKeyHash, setPreviewKeyHash)

                }

                bb.a(composer, previewMaterialized, androidx.c.f.l.g.a.c())

                val headerStyle: P = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()

                // This header text differs from the stacked branch's text. It also gets a ag.a
                // modifier built from 12.0f, while the stacked branch passes null there.
                bG.a("Live Thermal Receipt Preview", ag.a(l_2.b, 0.0f, 0.0f, 0.0f, androidx.c.f.s.d.c(12.0f), 7), 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 196662, 0, 65500)

                // The preview reads both identifiers from the same holders that the form's change
                // callbacks pass to setGstin and setFssaiNumber.
                ReceiptSettingsScreenKt.ReceiptPreviewCard(entity, restaurant, ReceiptSettingsScreenKt.getGstin(taxId), ReceiptSettingsScreenKt.getFssaiNumber(safetyId), idFormat, composer, 0)

                composer.p()

                // Closes the row that was opened first. composer.h() then pairs with
                // composer.b(1961178853).
                composer.p()

                composer.h()

            } else {

                // Narrow screens: form and preview stacked in one scrolling column
                composer.b(1963901707)

                // One modifier covers both the form and the preview here, so the ad.a wrapping
                // applies to the whole stack rather than to the form alone.
                val columnModifier = ad.a(av.c(l_2.b, 0.0f, 1), ad.a(0, composer, 0, 1), false, null, false, 14)

                val columnArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(24.0f))

                val columnPolicy: H = q.a(columnArrangement, androidx.c.f.b_2.a.m(), composer, 6)

                val columnKeyHash = O.d(composer, 0)

                val columnLocals: u = composer.s()

                val columnMaterialized = i_2.a(composer, columnModifier)

                val columnFactory = androidx.c.f.l.g.a.a()

                if (composer.a() !is d_2) {

                    O.c()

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

                    composer.a(columnKeyHash)

                    composer.a(columnKeyHash, setColumnKeyHash)

                }

                bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

                // Reads the holders and uiState the same way as the side-by-side branch, so
                // switching branches does not change what the form shows.
                val tax2 = ReceiptSettingsScreenKt.getGstin(taxId)

                val safety2 = ReceiptSettingsScreenKt.getFssaiNumber(safetyId)

                val taxIdError2 = ReceiptSettingsScreenKt.toUiState(uiState).taxIdError

                val safetyIdError2 = ReceiptSettingsScreenKt.toUiState(uiState).safetyIdError

                // The keys here differ from the side-by-side branch's keys, though the stored
                // callbacks are built the same way. Each branch keeps its own remembered pair.
                composer.b(1148949347)

                var rememberedTaxChange = composer.r()

                if (rememberedTaxChange == k.a.a()) {

                    rememberedTaxChange = { value: String -> ReceiptSettingsScreenKt.setGstin(taxId, value) }

                    composer.a(rememberedTaxChange)

                }

                @Suppress("UNCHECKED_CAST")
                val onTaxIdChange = rememberedTaxChange as (String) -> Unit

                composer.h()

                composer.b(1148951558)

                var rememberedSafetyChange = composer.r()

                if (rememberedSafetyChange == k.a.a()) {

                    rememberedSafetyChange = { value: String -> ReceiptSettingsScreenKt.setFssaiNumber(safetyId, value) }

                    composer.a(rememberedSafetyChange)

                }

                @Suppress("UNCHECKED_CAST")
                val onSafetyIdChange = rememberedSafetyChange as (String) -> Unit

                composer.h()

                ReceiptSettingsScreenKt.ReceiptSettingsForm(

                        entity, restaurant, tax2, safety2, idFormat, taxIdError2, safetyIdError2, onTaxIdChange, onSafetyIdChange,
                        { updated: ReceiptConfigEntity -> viewModel.updateReceiptConfigField { updated } },
                        ReceiptSettingsScreenKt.toUiState(uiState).isSaving,
                        ReceiptSettingsScreenKt.toUiState(uiState).successMessage,
                        ReceiptSettingsScreenKt.toUiState(uiState).error,
                        { viewModel.saveReceiptSettings(ReceiptSettingsScreenKt.getGstin(taxId), ReceiptSettingsScreenKt.getFssaiNumber(safetyId)) },
                        composer, 113246208, 0)

                // T.a sits between the form and the preview header and appears only in this
                // branch.
                T.a(null, 0.0f, 0L, composer, 0, 7)

                val headerStyle: P = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()

                // No modifier is passed here, and the masks 196614 and 65502 differ from the other
                // header call to match.
                bG.a("Live Receipt Preview", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 196614, 0, 65502)

                ReceiptSettingsScreenKt.ReceiptPreviewCard(entity, restaurant, ReceiptSettingsScreenKt.getGstin(taxId), ReceiptSettingsScreenKt.getFssaiNumber(safetyId), idFormat, composer, 0)

                // A node built from 32.0f is the last child, after the preview card.
                androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(32.0f)), composer, 6)

                // Pairs with the column's single composer.n(). composer.h() then closes the group
                // opened by composer.b(1963901707).
                composer.p()

                composer.h()

            }

        }

    }
}
