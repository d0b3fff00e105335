/*
 * Renders the staff check-in panel as a three-argument function. The panel is an outer container
 * holding a header with icon and title, a description, a row of three selectable verification-mode
 * cards, a hint card for the WIFI or GPS mode, a row with register and check-in buttons, and a
 * progress bar. What it shows comes from StaffScreen.verificationMode and
 * StaffScreen.staffUiState. Clicks write back through StaffScreen.setVerificationMode,
 * StaffScreen.setRegisterPrompt and StaffViewModel.registerDevice. Each container is opened,
 * filled and closed in strict nesting order, so the position of each closing composer.p() call
 * decides which container a child lands in.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.c.a.a_2
import androidx.c.c.a.b.w
import androidx.c.d.aR
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.d.i
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.g.T
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import com.selrerex.admin.ui.viewmodels.StaffUiState
import com.selrerex.admin.ui.viewmodels.StaffViewModel

/**
 * Holds the four values the content needs on every pass. selectedMode and registerPrompt are read
 * and written only through StaffScreen helpers, uiState is only read through
 * StaffScreen.staffUiState, and model only receives the register call.
 */
internal class StaffScreenContent(
    private val selectedMode: ac<String>,
    private val model: StaffViewModel,
    private val uiState: aW<StaffUiState>,
    private val registerPrompt: ac<Boolean>
) : Function3<s, k, Int, Unit> {

    /**
     * Because the infix and binds tighter than ==, the test is (changed and 0x51) == 16. For
     * changed = 16 the test holds, and if composer.c() also returns true only composer.m() runs
     * and nothing else is emitted. For changed = 0x11 the masked value is 17, so the full body
     * runs. The scope argument is never read.
     */
    override fun invoke(scope: s, composer: k, changed: Int) {
        if (changed and 0x51 == 16 && composer.c()) {
            composer.m()
        } else {
            // Outer column holding the whole check-in hub
            val columnModifier = ag.a(l_2.b, androidx.c.f.s.d.c(16f))
            val columnArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12f)) as androidx.c.b.c.d.m
            // The same setup sequence repeats for the header row, mode row and button row: build a
            // policy, take a hash from O.d, read composer.s(), combine it with the modifier, then
            // open the node.
            val columnPolicy = q.a(columnArrangement, androidx.c.f.b_2.a.m(), composer, 6)
            val columnKeyHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            // O.c() is called when composer.a() is not a d_2. Either way the node is then opened,
            // created from columnFactory when composer.b() is true and otherwise through
            // composer.o().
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
            val columnSetKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is written only when composer.b() is true or composer.r() differs from
            // columnKeyHash, so an unchanged hash skips both writes on later passes.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, columnSetKeyHash)
            }
            bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

            // Header row: icon and title
            val headerAlignment = androidx.c.f.b_2.a.k()
            val headerModifier = l_2.b
            val headerArrangement = androidx.c.b.c.d.a()
            val headerPolicy = aq.a(headerArrangement, headerAlignment, composer, 48)
            val headerKeyHash = O.d(composer, 0)
            val headerLocals = composer.s()
            val headerMaterialized = i_2.a(composer, headerModifier)
            val headerFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(headerFactory)
            } else {
                composer.o()
            }
            bb.a(composer, headerPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, headerLocals, androidx.c.f.l.g.a.d())
            val headerSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != headerKeyHash) {
                composer.a(headerKeyHash)
                composer.a(headerKeyHash, headerSetKeyHash)
            }
            bb.a(composer, headerMaterialized, androidx.c.f.l.g.a.c())
            // The icon gets a null second argument and the same color, from a(), that selected
            // mode cards use for their fill and border.
            val hubIcon = w.a(a_2.a())
            val iconTint = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
            al.a(
                hubIcon,
                null,
                av.c(l_2.b, androidx.c.f.s.d.c(24f)),
                iconTint,
                composer,
                432,
                0
            )
            // A call with an 8f value sits between the icon and the title, inside the header row.
            androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)
            val titleStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
            bG.a(
                "Biometric Check-In Hub",
                null,
                0L,
                0L,
                null,
                o.f(),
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
                titleStyle,
                composer,
                196614,
                0,
                65502
            )
            // Closes the header row before the description, so the description is a direct child
            // of the outer column and stacks below the header rather than beside it.
            composer.p()
            val descriptionStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
            // The description passes a color read from s() in the third position, where the title
            // and the mode label pass 0L.
            bG.a(
                "Authenticate securely using device fingerprint scanner. Unlocks check-in locally.",
                null,
                androidx.c.d.at.a(composer, androidx.c.d.at.b).s(),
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
                descriptionStyle,
                composer,
                6,
                0,
                0xfffa
            )

            // Row with the verification mode selector
            val modeRowModifier = av.a(l_2.b, 0f, 1)
            // The mode row casts its arrangement to d.e rather than the column's d.m, with 8f
            // between the label and the three cards.
            val modeRowArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f)) as androidx.c.b.c.d.e
            val modeRowPolicy = aq.a(modeRowArrangement, androidx.c.f.b_2.a.k(), composer, 54)
            val modeRowKeyHash = O.d(composer, 0)
            val modeRowLocals = composer.s()
            val modeRowMaterialized = i_2.a(composer, modeRowModifier)
            val modeRowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(modeRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, modeRowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, modeRowLocals, androidx.c.f.l.g.a.d())
            val modeRowSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != modeRowKeyHash) {
                composer.a(modeRowKeyHash)
                composer.a(modeRowKeyHash, modeRowSetKeyHash)
            }
            bb.a(composer, modeRowMaterialized, androidx.c.f.l.g.a.c())
            val modeLabelStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
            bG.a(
                "Verification Mode:",
                null,
                0L,
                0L,
                null,
                o.f(),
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
                modeLabelStyle,
                composer,
                196614,
                0,
                65502
            )
            // Each pair maps a stored mode key to its card label. Only the first element is
            // compared with or written to the selected mode, so changing a label leaves stored
            // selections unaffected. A changed key must still match the WIFI and GPS checks
            // further down.
            val modes = listOf("WIFI" to "Wi-Fi SSID", "GPS" to "GPS Geofence", "MANUAL" to "Local Only")
            // The whole loop runs between this composer.b call and the composer.h() after it.
            composer.b(-1116613885)
            for ((mode, label) in modes) {
                // At most one card is selected, since the three keys differ. A stored value
                // outside WIFI, GPS and MANUAL leaves every card unselected and also shows no
                // hint.
                val selected = StaffScreen.verificationMode(selectedMode) == mode
                val cardShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(16f))
                // Each color branch wraps its read in its own composer.b constant and a
                // composer.h(), so both outcomes make matching paired calls. Selected cards fill
                // and outline with a(); the others fill with r() and outline with A().
                val containerColor = if (selected) {
                    composer.b(930466262)
                    val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                    composer.h()
                    color
                } else {
                    composer.b(930467517)
                    val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).r()
                    composer.h()
                    color
                }
                val borderWidth = androidx.c.f.s.d.c(1f)
                val borderColor = if (selected) {
                    composer.b(930471414)
                    val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                    composer.h()
                    color
                } else {
                    composer.b(930472662)
                    val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).A()
                    composer.h()
                    color
                }
                val border = O.a(borderWidth, borderColor)
                val paddedModifier = ag.a(l_2.b, androidx.c.f.s.d.c(2f))

                // Remembered click handler for the clickable modifier, keyed on the mode
                composer.b(930475573)
                val clickKeyChanged = composer.b(mode)
                val cachedClick = composer.r()
                // A new handler is built and stored with composer.a when composer.b(mode) reports
                // a change or the cached value equals k.a.a(); otherwise the cached lambda is
                // reused. For the GPS card on a repeat pass with the same key, the stored lambda
                // that sets GPS is returned unchanged.
                val onModeClick = if (!clickKeyChanged && cachedClick != k.a.a()) {
                    cachedClick
                } else {
                    // The lambda captures the loop's mode, so each card sets its own key; for
                    // example, clicking the Local Only card stores MANUAL.
                    val select: () -> Unit = { StaffScreen.setVerificationMode(selectedMode, mode) }
                    composer.a(select as Any)
                    select
                }
                composer.h()
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = androidx.c.b.o.a(paddedModifier, false, null, null, onModeClick as () -> Unit, 7)

                // Remembered click handler for the card itself, keyed on the mode
                composer.b(930459989)
                val cardKeyChanged = composer.b(mode)
                val cachedCardClick = composer.r()
                // Same caching rule as the modifier handler, under its own constant. The card call
                // and its clickable modifier therefore both receive a handler that sets the same
                // mode.
                val onCardClick = if (!cardKeyChanged && cachedCardClick != k.a.a()) {
                    cachedCardClick
                } else {
                    val select: () -> Unit = { StaffScreen.setVerificationMode(selectedMode, mode) }
                    composer.a(select as Any)
                    select
                }
                composer.h()
                // The card content is ColoredText built from selected and the label, so the label
                // follows the same selection test as the card colors.
                @Suppress("UNCHECKED_CAST")
                bt.a(
                    onCardClick as () -> Unit,
                    clickableModifier,
                    false,
                    cardShape as T,
                    containerColor,
                    0L,
                    0f,
                    0f,
                    border,
                    null,
                    androidx.c.e.d.c.a(316486594, true, ColoredText(selected, label), composer, 54),
                    composer,
                    0,
                    6,
                    0x2e4
                )
            }
            // Closes the loop's bracket, then composer.p() ends the mode row.
            composer.h()
            composer.p()

            // Hint card for the selected network-based mode
            if (StaffScreen.verificationMode(selectedMode) == "WIFI") {
                composer.b(-649656378)
                // The hint background is derived from r(), the unselected-card color, with 0.5f
                // passed alongside. Its content comes from
                // StaffScreenSingletons.wifiHintContent().
                val hintColor = androidx.c.f.g.j.a(
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).r(), 0.5f, 0f, 0f, 0f, 14
                )
                val hintShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(8f))
                val hintModifier = av.a(l_2.b, 0f, 1)
                bt.a(
                    hintModifier,
                    hintShape as T,
                    hintColor,
                    0L,
                    0f,
                    0f,
                    null,
                    StaffScreenSingletons.wifiHintContent(),
                    composer,
                    0xc00006,
                    120
                )
                composer.h()
            } else if (StaffScreen.verificationMode(selectedMode) == "GPS") {
                composer.b(-648490034)
                // Same card as the WIFI branch, differing only in its constant and in using
                // gpsHintContent().
                val hintColor = androidx.c.f.g.j.a(
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).r(), 0.5f, 0f, 0f, 0f, 14
                )
                val hintShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(8f))
                val hintModifier = av.a(l_2.b, 0f, 1)
                bt.a(
                    hintModifier,
                    hintShape as T,
                    hintColor,
                    0L,
                    0f,
                    0f,
                    null,
                    StaffScreenSingletons.gpsHintContent(),
                    composer,
                    0xc00006,
                    120
                )
                composer.h()
            } else {
                composer.b(-647410831)
                composer.h()
            }

            // Row with the register and check-in buttons
            val buttonRowModifier = av.a(l_2.b, 0f, 1)
            val buttonRowArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f)) as androidx.c.b.c.d.e
            // Unlike the mode row, this row passes j() for alignment and 6 instead of 54.
            val buttonRowPolicy = aq.a(buttonRowArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val buttonRowKeyHash = O.d(composer, 0)
            val buttonRowLocals = composer.s()
            val buttonRowMaterialized = i_2.a(composer, buttonRowModifier)
            val buttonRowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(buttonRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, buttonRowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, buttonRowLocals, androidx.c.f.l.g.a.d())
            val buttonRowSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != buttonRowKeyHash) {
                composer.a(buttonRowKeyHash)
                composer.a(buttonRowKeyHash, buttonRowSetKeyHash)
            }
            bb.a(composer, buttonRowMaterialized, androidx.c.f.l.g.a.c())
            // Both buttons receive modifiers built the same way from at.a with 1f, so they are
            // treated alike within the row.
            val buttonRowScope: `as` = at.a
            // onRegister is rebuilt on every pass and never cached. It calls registerDevice with a
            // null first argument and the fixed name My Mobile Device.
            val onRegister: () -> Unit = { model.registerDevice(null, "My Mobile Device") }
            val registerModifier = `as`.a(buttonRowScope, l_2.b, 1f, false, 2, null)
            // The register button's colors start from f() of the same theme source; the remaining
            // three color slots are 0L.
            val registerColors = i.a.a(
                androidx.c.d.at.a(composer, androidx.c.d.at.b).f(),
                0L,
                0L,
                0L,
                composer,
                i.b shl 12,
                14
            )
            androidx.c.d.k.a(
                onRegister,
                registerModifier,
                false,
                null,
                registerColors,
                null,
                null,
                null,
                null,
                StaffScreenSingletons.registerButtonContent(),
                composer,
                805306368,
                492
            )
            // canCheckIn holds when the state marks the device registered or holds a non-null
            // registeredPublicKey, and either alone suffices: a stored key with isDeviceRegistered
            // false still yields true. It is passed third to the check-in button, where the
            // register button passes false.
            val canCheckIn = StaffScreen.staffUiState(uiState).isDeviceRegistered ||
                StaffScreen.staffUiState(uiState).registeredPublicKey != null
            val checkInModifier = `as`.a(buttonRowScope, l_2.b, 1f, false, 2, null)

            // Remembered click handler that raises the prompt flag
            composer.b(-1116471726)
            val cachedCheckIn = composer.r()
            // Unlike the mode handlers, this cache has no key. The lambda is built only when the
            // cached value equals k.a.a(), and the stored one is reused from then on. It only sets
            // the prompt flag to true and does not start a check-in itself.
            val onCheckIn = if (cachedCheckIn == k.a.a()) {
                val prompt: () -> Unit = { StaffScreen.setRegisterPrompt(registerPrompt, true) }
                composer.a(prompt as Any)
                prompt
            } else {
                cachedCheckIn
            }
            composer.h()
            @Suppress("UNCHECKED_CAST")
            androidx.c.d.k.a(
                onCheckIn as () -> Unit,
                checkInModifier,
                canCheckIn,
                null,
                null,
                null,
                null,
                null,
                null,
                StaffScreenSingletons.checkInButtonContent(),
                composer,
                805306374,
                504
            )
            // Ends the button row, so the progress bar that follows is a child of the outer
            // column.
            composer.p()

            // Progress bar while registering or checking in
            composer.b(1503175613)
            // The bar appears while either registration or check-in is under way and disappears
            // once both flags are false. The surrounding composer.b and composer.h calls run
            // either way.
            if (StaffScreen.staffUiState(uiState).isRegisteringDevice ||
                StaffScreen.staffUiState(uiState).isCheckingIn
            ) {
                aR.a(av.a(l_2.b, 0f, 1), 0L, 0L, 0, 0f, composer, 6, 30)
            }
            composer.h()
            // Closes the outer column opened at the start. Every composer.n() above is matched by
            // a composer.p() in nesting order.
            composer.p()
        }
    }
}
