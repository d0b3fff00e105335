/*
 * Holds a fixed set of prebuilt UI content lambdas, each created once when the AttendanceDefaults
 * object is first used and then shared by every caller. Each lambda is made by c.a with an integer
 * key and false, then cast to Function2<k, Int, Unit>, or to Function3 where it also takes an `as`
 * or s receiver. Every lambda first tests bits of its Int argument together with composer.c().
 * When that test passes it calls composer.m() and emits nothing else. Otherwise it calls bG.a for
 * text or al.a for an icon, or builds a row or box by hand before emitting children. All texts are
 * fixed literals except the SSID line, which reads RsaSigner.getStaffWifiName() each time it runs.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.b.c.j
import androidx.c.b.c.s
import androidx.c.c.a.a_2
import androidx.c.c.a.b.E
import androidx.c.c.a.b.F
import androidx.c.c.a.b.h
import androidx.c.c.a.b.n
import androidx.c.c.a.b.o
import androidx.c.c.a.b.w
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d.c
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.ui.format.RsaSigner

// Composable content lambdas (labels, buttons, icon rows) used by the staff and attendance screens.
object AttendanceDefaults {
    /**
     * Function3 form: the `as` receiver is ignored, and the skip test masks i with 0x51 and
     * compares the result to 16. For i = 16, 16 and 0x51 gives 16, so composer.c() decides. For i
     * = 17 the mask gives 17, the test fails without calling composer.c(), and bG.a runs with
     * "OK". If c.a returns something that is not a Function3, the cast throws while the object
     * initializes, so arity and cast must change together.
     */
    val okButtonContent: Function3<`as`, k, Int, Unit> = c.a(-145562786, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function3<`as`, k, Int, Unit>

    /**
     * Function2 form: the skip test masks i with 0xB and compares the result to 2. For i = 2 or i
     * = 6 (6 and 11 = 2) the outcome rests on composer.c(). For i = 3 the mask gives 3, so the
     * label is always emitted.
     */
    val limitReachedContent: Function2<k, Int, Unit> = c.a(1856513650, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Limit Reached", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * The count of 30 exists only inside this string; nothing here reads or checks a staff count,
     * so changing a limit elsewhere leaves this text as it is.
     */
    val staffLimitMessageContent: Function2<k, Int, Unit> = c.a(971777843, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("You have reached the maximum limit of 30 staff members. Please reach out to contact@vendor.example to enhance your limit.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * Icon-only content: al.a gets "Add Staff" as its second argument and null and 0L in the next
     * two slots, with a last integer of 12. The Register, Edit and Delete buttons below instead
     * pass a value read from at.a(composer, at.b) and end with 4.
     */
    val addStaffButtonContent: Function2<k, Int, Unit> = c.a(93321871, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(androidx.c.c.a.b.b_2.a(a_2.a()), "Add Staff", null, 0L, composer, 48, 12)
    } as Function2<k, Int, Unit>

    /**
     * Same shape as addStaffButtonContent, but the fourth argument is at.a(composer, at.b).f(),
     * read again on every run that is not skipped.
     */
    val registerDeviceButtonContent: Function2<k, Int, Unit> = c.a(2057423627, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(w.a(a_2.a()), "Register Device", null, at.a(composer, at.b).f(), composer, 48, 4)
    } as Function2<k, Int, Unit>

    /**
     * Edit and Delete differ only in icon source (o.a versus n.a) and in which member of
     * at.a(composer, at.b) gives the fourth argument (a() versus w()).
     */
    val editButtonContent: Function2<k, Int, Unit> = c.a(-1103560588, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(o.a(a_2.a()), "Edit", null, at.a(composer, at.b).a(), composer, 48, 4)
    } as Function2<k, Int, Unit>

    val deleteButtonContent: Function2<k, Int, Unit> = c.a(-1245840429, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(n.a(a_2.a()), "Delete", null, at.a(composer, at.b).w(), composer, 48, 4)
    } as Function2<k, Int, Unit>

    /**
     * Emits three children in fixed order: icon, spacer, text. The `as` receiver is not used.
     */
    val editIconRowContent: Function3<`as`, k, Int, Unit> = c.a(-172485740, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else {
            al.a(o.a(a_2.a()), "Edit", av.c(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), 0L, composer, 432, 8)
            androidx.c.b.c.a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(4.0f)), composer, 6)
            // O.n(12) fills the fourth argument here, and the trailing integers (3078, 131062)
            // differ from the plain label form (6, 131070). Keep them together with that argument
            // when copying or editing the call.
            bG.a("Edit", null, 0L, O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
        }
    } as Function3<`as`, k, Int, Unit>

    val latitudeLabelContent: Function2<k, Int, Unit> = c.a(438512466, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Latitude", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val longitudeLabelContent: Function2<k, Int, Unit> = c.a(-145663557, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Longitude", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * Same icon, spacer and text order as editIconRowContent, but the icon call passes null where
     * that one passes "Edit", and it has no size modifier.
     */
    val findOnMapContent: Function3<`as`, k, Int, Unit> = c.a(1143859788, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else {
            al.a(F.a(a_2.a()), null, null, 0L, composer, 48, 12)
            androidx.c.b.c.a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(4.0f)), composer, 6)
            bG.a("Find on Map", null, 0L, O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
        }
    } as Function3<`as`, k, Int, Unit>

    /**
     * Label text only; no unit conversion happens anywhere in this object.
     */
    val radiusLabelContent: Function2<k, Int, Unit> = c.a(-1037171622, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Radius (meters)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * One of four "Cancel" lambdas, with cancelDialogContent, cancelSheetContent and
     * cancelFooterContent, whose bodies match apart from the c.a key. Editing the text in one
     * leaves the others unchanged.
     */
    val cancelButtonContent: Function3<`as`, k, Int, Unit> = c.a(-376840, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function3<`as`, k, Int, Unit>

    /**
     * Builds its row in a fixed sequence. It prepares modifier, alignment, arrangement and measure
     * policy, checks composer.a(), calls composer.n(), then branches on composer.b(). Next it
     * applies three bb.a setters and the key setter, emits icon, spacer and text, and ends with
     * composer.p().
     */
    val ssidMatchContent: Function2<k, Int, Unit> = c.a(1783643829, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else {
            // ag.a wraps the base modifier l_2.b with an 8.0f value, whereas
            // biometricVerificationContent passes l_2.b without the wrapper.
            val rowModifier = ag.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f))
            val alignment = androidx.c.f.b_2.a.k()
            val arrangement = androidx.c.b.c.d.a()
            // The measure policy from aq.a is applied later through bb.a with g$a.e(), so
            // arrangement and alignment must be ready before that setter runs.
            val measurePolicy = aq.a(arrangement, alignment, composer, 48)
            // groupKey is read from O.d(composer, 0) before composer.n() and compared with
            // composer.r() further down.
            val groupKey = O.d(composer, 0)
            val locals = composer.s()
            val materialized = i_2.a(composer, rowModifier)
            val nodeFactory = androidx.c.f.l.`g$a`.a()
            // When composer.a() is not a d_2, O.c() is called; the code itself does not return on
            // that path and goes on to composer.n().
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            // The same composer.b() result that picks composer.a(nodeFactory) here also forces the
            // key-setter block below to run.
            if (composer.b()) { composer.a(nodeFactory) } else { composer.o() }
            bb.a(composer, measurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, locals, androidx.c.f.l.`g$a`.d())
            val keySetter = androidx.c.f.l.`g$a`.f()
            // Runs when composer.b() is true or composer.r() differs from groupKey, calling
            // composer.a(groupKey) and then composer.a(groupKey, keySetter) in that order. If b()
            // is false and r() already equals groupKey, both calls are skipped.
            if (composer.b() || composer.r() != groupKey) {
                composer.a(groupKey as Any)
                composer.a(groupKey as Any, keySetter)
            }
            // The materialized modifier is applied last, after measure policy, locals and key;
            // children are emitted only after this line.
            bb.a(composer, materialized, androidx.c.f.l.`g$a`.c())
            al.a(E.a(a_2.a()), null, av.c(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), at.a(composer, at.b).a(), composer, 432, 0)
            androidx.c.b.c.a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f)), composer, 6)
            // The SSID text is rebuilt from RsaSigner.getStaffWifiName() on every run that is not
            // skipped, so nothing is cached here. If that call yields null, Kotlin string
            // concatenation shows the word null. The style comes from at.b(composer, at.b).l().
            bG.a("SSID Match: " + RsaSigner.getStaffWifiName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 0, 0, 65534)
            // Closes the sequence begun by composer.n(); new children must go before this call so
            // the n/p pairing holds on every run that is not skipped.
            composer.p()
        }
    } as Function2<k, Int, Unit>

    /**
     * Matches ssidMatchContent line for line except for its text. Row setup changes need repeating
     * here, in biometricVerificationContent and in scanFingerprintContent, which use the same
     * sequence.
     */
    val geofenceHintContent: Function2<k, Int, Unit> = c.a(-1233727060, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else {
            val rowModifier = ag.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f))
            val alignment = androidx.c.f.b_2.a.k()
            val arrangement = androidx.c.b.c.d.a()
            val measurePolicy = aq.a(arrangement, alignment, composer, 48)
            val groupKey = O.d(composer, 0)
            val locals = composer.s()
            val materialized = i_2.a(composer, rowModifier)
            val nodeFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) { composer.a(nodeFactory) } else { composer.o() }
            bb.a(composer, measurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, locals, androidx.c.f.l.`g$a`.d())
            val keySetter = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != groupKey) {
                composer.a(groupKey as Any)
                composer.a(groupKey as Any, keySetter)
            }
            bb.a(composer, materialized, androidx.c.f.l.`g$a`.c())
            al.a(E.a(a_2.a()), null, av.c(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), at.a(composer, at.b).a(), composer, 432, 0)
            androidx.c.b.c.a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f)), composer, 6)
            // Fixed sentence only; no coordinates are read or compared in this lambda.
            bG.a("Verifies coordinates with restaurant geofence.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 6, 0, 65534)
            composer.p()
        }
    } as Function2<k, Int, Unit>

    /**
     * Drawn with at.b(composer, at.b).k(), like fingerprintCheckInContent below, while the Today,
     * This Week and This Month buttons use .l().
     */
    val registerPhoneButtonContent: Function3<`as`, k, Int, Unit> = c.a(1612421471, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Register This Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).k(), composer, 6, 0, 65534)
    } as Function3<`as`, k, Int, Unit>

    val fingerprintCheckInContent: Function3<`as`, k, Int, Unit> = c.a(-565104184, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Fingerprint Check-In", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).k(), composer, 6, 0, 65534)
    } as Function3<`as`, k, Int, Unit>

    /**
     * prevDayButtonContent and prevDayIconContent have identical bodies and differ only in their
     * c.a key, and the two next-day lambdas do the same. A change to one leaves its twin
     * untouched.
     */
    val prevDayButtonContent: Function2<k, Int, Unit> = c.a(484923689, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(androidx.c.c.a.b.c.a(a_2.a()), "Prev Day", null, 0L, composer, 48, 12)
    } as Function2<k, Int, Unit>

    val nextDayButtonContent: Function2<k, Int, Unit> = c.a(-1103883438, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(androidx.c.c.a.b.e.a(a_2.a()), "Next Day", null, 0L, composer, 48, 12)
    } as Function2<k, Int, Unit>

    val hoursLabelContent: Function2<k, Int, Unit> = c.a(1900614424, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Hours", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val prevDayIconContent: Function2<k, Int, Unit> = c.a(-2065429503, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(androidx.c.c.a.b.c.a(a_2.a()), "Prev Day", null, 0L, composer, 48, 12)
    } as Function2<k, Int, Unit>

    val nextDayIconContent: Function2<k, Int, Unit> = c.a(1597717610, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else al.a(androidx.c.c.a.b.e.a(a_2.a()), "Next Day", null, 0L, composer, 48, 12)
    } as Function2<k, Int, Unit>

    val totalGroupHoursLabelContent: Function2<k, Int, Unit> = c.a(-1357233120, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Total Group Hours to Split", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val startDateLabelContent: Function2<k, Int, Unit> = c.a(-653817183, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Start Date", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * Placeholder text only; the format shown is not parsed or validated here, and
     * endDatePlaceholderContent repeats it under its own key.
     */
    val startDatePlaceholderContent: Function2<k, Int, Unit> = c.a(-957674718, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("YYYY-MM-DD", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val endDateLabelContent: Function2<k, Int, Unit> = c.a(1796802570, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("End Date", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val endDatePlaceholderContent: Function2<k, Int, Unit> = c.a(1847487563, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("YYYY-MM-DD", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * Today, This Week and This Month share one body shape and differ only in text and key; no
     * date range is computed in these lambdas.
     */
    val todayButtonContent: Function3<`as`, k, Int, Unit> = c.a(-489382220, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Today", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 6, 0, 65534)
    } as Function3<`as`, k, Int, Unit>

    val thisWeekButtonContent: Function3<`as`, k, Int, Unit> = c.a(-929524899, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("This Week", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 6, 0, 65534)
    } as Function3<`as`, k, Int, Unit>

    val thisMonthButtonContent: Function3<`as`, k, Int, Unit> = c.a(123511868, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("This Month", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 6, 0, 65534)
    } as Function3<`as`, k, Int, Unit>

    val registerDeviceDialogContent: Function3<`as`, k, Int, Unit> = c.a(1421198725, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Register Device", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function3<`as`, k, Int, Unit>

    val cancelDialogContent: Function3<`as`, k, Int, Unit> = c.a(-1367555948, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function3<`as`, k, Int, Unit>

    val registerBiometricDeviceContent: Function2<k, Int, Unit> = c.a(1271305113, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Register Biometric Device", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val deviceNameLabelContent: Function2<k, Int, Unit> = c.a(2087376554, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Device Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    // Draws nothing; only skips when the group is unchanged.
    val blankContent: Function2<k, Int, Unit> = c.a(289262964, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() }
    } as Function2<k, Int, Unit>

    val cancelSheetContent: Function3<`as`, k, Int, Unit> = c.a(-1659941773, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function3<`as`, k, Int, Unit>

    /**
     * Built like ssidMatchContent, except that alignment is read before the modifier and the
     * modifier is l_2.b with no ag.a wrapper.
     */
    val biometricVerificationContent: Function2<k, Int, Unit> = c.a(978919288, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else {
            val alignment = androidx.c.f.b_2.a.k()
            val rowModifier = l_2.b as l_2
            val arrangement = androidx.c.b.c.d.a()
            val measurePolicy = aq.a(arrangement, alignment, composer, 48)
            val groupKey = O.d(composer, 0)
            val locals = composer.s()
            val materialized = i_2.a(composer, rowModifier)
            val nodeFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) { composer.a(nodeFactory) } else { composer.o() }
            bb.a(composer, measurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, locals, androidx.c.f.l.`g$a`.d())
            val keySetter = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != groupKey) {
                composer.a(groupKey as Any)
                composer.a(groupKey as Any, keySetter)
            }
            bb.a(composer, materialized, androidx.c.f.l.`g$a`.c())
            // Uses the same w.a icon source as registerDeviceButtonContent, but passes null for
            // both description and modifier.
            al.a(w.a(a_2.a()), null, null, at.a(composer, at.b).a(), composer, 48, 4)
            androidx.c.b.c.a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f)), composer, 6)
            bG.a("Biometric Verification", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.p()
        }
    } as Function2<k, Int, Unit>

    /**
     * Takes an s receiver instead of `as`, which is likewise ignored. Its single-child container
     * uses j.a(alignment, false) in place of aq.a, while the n/p sequence stays the same.
     */
    val scanFingerprintContent: Function3<s, k, Int, Unit> = c.a(2046121441, false) { _: s, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else {
            val boxModifier = av.c(l_2.b as l_2, 0.0f, 1)
            val alignment = androidx.c.f.b_2.a.e()
            val measurePolicy = j.a(alignment, false)
            val groupKey = O.d(composer, 0)
            val locals = composer.s()
            val materialized = i_2.a(composer, boxModifier)
            val nodeFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) { composer.a(nodeFactory) } else { composer.o() }
            bb.a(composer, measurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, locals, androidx.c.f.l.`g$a`.d())
            val keySetter = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != groupKey) {
                composer.a(groupKey as Any)
                composer.a(groupKey as Any, keySetter)
            }
            bb.a(composer, materialized, androidx.c.f.l.`g$a`.c())
            val icon = h.a(a_2.a())
            val tint = at.a(composer, at.b).d()
            // The tint comes from at.a(composer, at.b).d(), and the 40.0f size is larger than the
            // 16.0f used for the row icons above.
            al.a(icon, "Scan Fingerprint", av.c(l_2.b as l_2, androidx.c.f.s.d.c(40.0f)), tint, composer, 432, 0)
            composer.p()
        }
    } as Function3<s, k, Int, Unit>

    val cancelFooterContent: Function3<`as`, k, Int, Unit> = c.a(989007292, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function3<`as`, k, Int, Unit>

    val nameLabelContent: Function2<k, Int, Unit> = c.a(6004434, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    val phoneNumberLabelContent: Function2<k, Int, Unit> = c.a(1796732105, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Phone Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * The trailing space belongs to the literal, so removing it changes the displayed prefix; no
     * number formatting happens here.
     */
    val phonePrefixContent: Function2<k, Int, Unit> = c.a(-1061740904, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("+91 ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * The currency sign appears only in the label; no amount is formatted in this object.
     */
    val salaryRateLabelContent: Function2<k, Int, Unit> = c.a(1965983690, false) { composer: k, i: Int ->
        if (i and 0xB == 2 && composer.c()) { composer.m() } else bG.a("Salary Rate (₹)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    } as Function2<k, Int, Unit>

    /**
     * Daily, Hourly and Monthly pass O.n(11) and a 1 where the other text calls pass 0, with their
     * own trailing integers (3078, 3456, 118774). The three differ only in text and key.
     */
    val dailyTabContent: Function3<`as`, k, Int, Unit> = c.a(-301562996, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Daily", null, 0L, O.n(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3078, 3456, 118774)
    } as Function3<`as`, k, Int, Unit>

    val hourlyTabContent: Function3<`as`, k, Int, Unit> = c.a(1473127363, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Hourly", null, 0L, O.n(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3078, 3456, 118774)
    } as Function3<`as`, k, Int, Unit>

    val monthlyTabContent: Function3<`as`, k, Int, Unit> = c.a(-992633596, false) { _: `as`, composer: k, i: Int ->
        if (i and 0x51 == 16 && composer.c()) { composer.m() } else bG.a("Monthly", null, 0L, O.n(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3078, 3456, 118774)
    } as Function3<`as`, k, Int, Unit>
}
