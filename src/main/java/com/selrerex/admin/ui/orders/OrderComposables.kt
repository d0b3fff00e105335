/*
 * Holds seventeen function values, each built by passing a number, false and the shared instance
 * of one nested class to androidx.c.e.d.c.a, then casting the result back to a function type.
 * Every nested class implements that function type with one pattern: it masks the changed integer,
 * and if the masked bits equal a fixed value and composer.c() returns true it calls composer.m().
 * Otherwise it calls bG.a with a string literal, or al.a with a value from androidx.c.c.a.b,
 * passing composer and fixed integers. Classes with a scope parameter test mask 0b1010001 against
 * 0b0010000, and the others test 0b1011 against 0b0010.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

/**
 * Composable lambdas used by the order screens. Each one skips its content
 * when the changed flags show no change and the composer allows skipping.
 */
object OrderComposables {
    /**
     * Each val is set once, in declaration order, when OrderComposables is first used, and reading
     * the class's instance makes its companion create that object first. The as cast is not
     * checked at compile time, so a returned object that lacks this function type throws
     * ClassCastException while the object initializes. All seventeen numbers passed here are
     * distinct, and every call passes false.
     */
    val cancelButton: (`as`, k, Int) -> Unit = androidx.c.e.d.c.a(1501677533, false, CancelButton.instance) as (`as`, k, Int) -> Unit
    val linkCustomerPhoneButton: (k, Int) -> Unit = androidx.c.e.d.c.a(1436399224, false, LinkCustomerPhoneButton.instance) as (k, Int) -> Unit
    val phoneNumberLabel: (k, Int) -> Unit = androidx.c.e.d.c.a(-2067705209, false, PhoneNumberLabel.instance) as (k, Int) -> Unit
    val refreshOrdersButton: (k, Int) -> Unit = androidx.c.e.d.c.a(-217118771, false, RefreshOrdersButton.instance) as (k, Int) -> Unit
    val moreButton: (k, Int) -> Unit = androidx.c.e.d.c.a(905276036, false, MoreButton.instance) as (k, Int) -> Unit
    val logoutButton: (k, Int) -> Unit = androidx.c.e.d.c.a(-688486971, false, LogoutButton.instance) as (k, Int) -> Unit
    /**
     * These three vals take androidx.c.b.d.a.l as their first parameter, while incomingOrdersTab
     * and activeOrdersTab below take androidx.c.b.d.c. Each wrapped class has to declare the same
     * parameter list, or the cast fails.
     */
    val tableOrdersTabRows: (androidx.c.b.d.a.l, k, Int) -> Unit = androidx.c.e.d.c.a(623016139, false, TableOrdersTabRows.instance) as (androidx.c.b.d.a.l, k, Int) -> Unit
    val incomingOrdersTabRows: (androidx.c.b.d.a.l, k, Int) -> Unit = androidx.c.e.d.c.a(-887896588, false, IncomingOrdersTabRows.instance) as (androidx.c.b.d.a.l, k, Int) -> Unit
    val activeTokenOrdersTab: (androidx.c.b.d.a.l, k, Int) -> Unit = androidx.c.e.d.c.a(-1359893997, false, ActiveTokenOrdersTab.instance) as (androidx.c.b.d.a.l, k, Int) -> Unit
    val incomingOrdersTab: (androidx.c.b.d.c, k, Int) -> Unit = androidx.c.e.d.c.a(-727517981, false, IncomingOrdersTab.instance) as (androidx.c.b.d.c, k, Int) -> Unit
    val activeOrdersTab: (androidx.c.b.d.c, k, Int) -> Unit = androidx.c.e.d.c.a(-279402396, false, ActiveOrdersTab.instance) as (androidx.c.b.d.c, k, Int) -> Unit
    val retryButton: (k, Int) -> Unit = androidx.c.e.d.c.a(1781442608, false, RetryButton.instance) as (k, Int) -> Unit
    val orderIcon: (k, Int) -> Unit = androidx.c.e.d.c.a(1347793597, false, OrderIcon.instance) as (k, Int) -> Unit
    val orderIconSmall: (k, Int) -> Unit = androidx.c.e.d.c.a(1014561835, false, OrderIconSmall.instance) as (k, Int) -> Unit
    /**
     * This wraps a different class from cancelButton, although both pass "Cancel". The padded
     * class also passes androidx.b.O.n(12) as the fourth argument to bG.a.
     */
    val cancelButtonPadded: (`as`, k, Int) -> Unit = androidx.c.e.d.c.a(1532364831, false, CancelButtonPadded.instance) as (`as`, k, Int) -> Unit
    val paidButton: (`as`, k, Int) -> Unit = androidx.c.e.d.c.a(-1411508291, false, PaidButton.instance) as (`as`, k, Int) -> Unit
    val readyButton: (`as`, k, Int) -> Unit = androidx.c.e.d.c.a(1040324774, false, ReadyButton.instance) as (`as`, k, Int) -> Unit

    /**
     * This is the three-argument form. The body never reads scope, so the arguments given to bG.a
     * do not depend on it.
     */
    class CancelButton : (`as`, k, Int) -> Unit {
        override fun invoke(scope: `as`, composer: k, changed: Int) {
            // The mask 0b1010001 (81) keeps bits 0, 4 and 6, and the test needs exactly bit 4. For
            // example, changed = 48 gives 48 and 81 = 16, so composer.c() is consulted; changed =
            // 17 gives 17, so bG.a runs even if composer.c() would return true. Because &&
            // short-circuits, composer.c() is called only after the mask test passes.
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                // When this branch runs, bG.a is not called during this invocation.
                composer.m()
            } else {
                // The trailing composer, 6, 0, 131070 and the null and zero arguments match
                // LinkCustomerPhoneButton, PhoneNumberLabel and LogoutButton exactly. Those
                // classes differ from this call only in the string.
                bG.a("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
        }
        /**
         * This single object is created when the cancelButton val first initializes, and that val
         * is built from it.
         */
        companion object {
            val instance = CancelButton()
        }
    }
    
    /**
     * Wrapped by incomingOrdersTab. Its mask test is the same as CancelButton's.
     */
    class IncomingOrdersTab : (androidx.c.b.d.c, k, Int) -> Unit {
        override fun invoke(scope: androidx.c.b.d.c, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                // The seventeenth argument is at.b(composer, at.b).h(), read from composer on
                // every non-skipped call. The last integer is 65534, not the 131070 that is paired
                // with null in that slot elsewhere.
                bG.a("Incoming Orders", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    at.b(composer, at.b).h(), composer, 6, 0, 65534)
            }
        }
        companion object {
            val instance = IncomingOrdersTab()
        }
    }
    
    /**
     * Matches IncomingOrdersTab except for the "Active Orders" literal. Changing the style
     * argument in only one of the two makes the tabs differ.
     */
    class ActiveOrdersTab : (androidx.c.b.d.c, k, Int) -> Unit {
        override fun invoke(scope: androidx.c.b.d.c, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                bG.a("Active Orders", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    at.b(composer, at.b).h(), composer, 6, 0, 65534)
            }
        }
        companion object {
            val instance = ActiveOrdersTab()
        }
    }
    
    /**
     * Two-argument form with no scope, so the mask changes to 0b1011.
     */
    class RetryButton : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            // The mask 0b1011 (11) keeps bits 0, 1 and 3, and the result must be 2. For example,
            // changed = 6 gives 6 and 11 = 2, so composer.c() is consulted. changed = 3 gives 3
            // and changed = 10 gives 10, and both go straight to al.a.
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                // "Retry" is the second argument, followed by null, 0L, composer, 48 and 12.
                // RefreshOrdersButton makes the same call with "Refresh Orders".
                al.a(androidx.c.c.a.b.E.a(androidx.c.c.a.a_2.a()), "Retry", null, 0L, composer, 48, 12)
            }
        }
        companion object {
            val instance = RetryButton()
        }
    }
    
    /**
     * Unlike RetryButton, this passes null as the string and builds the third and fourth arguments
     * from av.c and at.a.
     */
    class OrderIcon : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                // Uses androidx.c.c.a.b.j where RetryButton and OrderIconSmall use b.E.
                val icon = androidx.c.c.a.b.j.a(androidx.c.c.a.a_2.a())
                // The tint is read from composer on every non-skipped call, whereas OrderIconSmall
                // passes a fixed 0L.
                val tint = at.a(composer, at.b).w()
                // av.c receives l_2.b and the value from androidx.c.f.s.d.c(16.0f). Here the final
                // integer is 0, while OrderIconSmall passes 8.
                al.a(icon, null, av.c(l_2.b, androidx.c.f.s.d.c(16.0f)), tint, composer, 432, 0)
            }
        }
        companion object {
            val instance = OrderIcon()
        }
    }
    
    /**
     * Differs from OrderIcon in three arguments: the icon comes from b.E, 18.0f replaces 16.0f,
     * and 0L is passed in the fourth slot with 8 last.
     */
    class OrderIconSmall : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                al.a(androidx.c.c.a.b.E.a(androidx.c.c.a.a_2.a()), null,
                    av.c(l_2.b, androidx.c.f.s.d.c(18.0f)), 0L, composer, 432, 8)
            }
        }
        companion object {
            val instance = OrderIconSmall()
        }
    }
    
    /**
     * Wrapped by cancelButtonPadded, not cancelButton, and uses the scoped mask test.
     */
    class CancelButtonPadded : (`as`, k, Int) -> Unit {
        override fun invoke(scope: `as`, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                // androidx.b.O.n(12) takes the place of CancelButton's fourth-argument 0L, and the
                // integers become 3078, 0 and 131062. PaidButton and ReadyButton pass the same
                // values and differ only in the string.
                bG.a("Cancel", null, 0L, androidx.b.O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131062)
            }
        }
        companion object {
            val instance = CancelButtonPadded()
        }
    }
    
    /**
     * Same as CancelButtonPadded and ReadyButton apart from the "Paid" literal.
     */
    class PaidButton : (`as`, k, Int) -> Unit {
        override fun invoke(scope: `as`, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                bG.a("Paid", null, 0L, androidx.b.O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131062)
            }
        }
        companion object {
            val instance = PaidButton()
        }
    }
    
    /**
     * Same as CancelButtonPadded and PaidButton apart from the "Ready" literal.
     */
    class ReadyButton : (`as`, k, Int) -> Unit {
        override fun invoke(scope: `as`, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                bG.a("Ready", null, 0L, androidx.b.O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131062)
            }
        }
        companion object {
            val instance = ReadyButton()
        }
    }
    
    /**
     * LinkCustomerPhoneButton, PhoneNumberLabel and LogoutButton share one body apart from their
     * string. Each pairs the two-argument mask test with the 6, 0, 131070 call.
     */
    class LinkCustomerPhoneButton : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                bG.a("Link Customer Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
            }
        }
        companion object {
            val instance = LinkCustomerPhoneButton()
        }
    }
    
    class PhoneNumberLabel : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                bG.a("Phone Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
        }
        companion object {
            val instance = PhoneNumberLabel()
        }
    }
    
    /**
     * Same shape as RetryButton, with "Refresh Orders" as the string argument.
     */
    class RefreshOrdersButton : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                al.a(androidx.c.c.a.b.E.a(androidx.c.c.a.a_2.a()), "Refresh Orders", null, 0L, composer, 48, 12)
            }
        }
        companion object {
            val instance = RefreshOrdersButton()
        }
    }
    
    /**
     * Uses b.y where RetryButton and RefreshOrdersButton use b.E, with "More" as the string.
     */
    class MoreButton : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                al.a(androidx.c.c.a.b.y.a(androidx.c.c.a.a_2.a()), "More", null, 0L, composer, 48, 12)
            }
        }
        companion object {
            val instance = MoreButton()
        }
    }
    
    class LogoutButton : (k, Int) -> Unit {
        override fun invoke(composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_00001011) == 0b00000000_00000000_00000000_00000010 && composer.c()) {
                composer.m()
            } else {
                bG.a("Logout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
        }
        companion object {
            val instance = LogoutButton()
        }
    }
    
    /**
     * First of three classes with an androidx.c.b.d.a.l scope. All three read two values from
     * composer before calling bG.a.
     */
    class TableOrdersTabRows : (androidx.c.b.d.a.l, k, Int) -> Unit {
        override fun invoke(scope: androidx.c.b.d.a.l, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                // Passed as the seventeenth argument, in the slot where CancelButton passes null.
                val textStyle = at.b(composer, at.b).h()
                // at.a(composer, at.b).a() replaces the third-argument 0L used by the other text
                // calls, and the last integer is 65530. IncomingOrdersTabRows and
                // ActiveTokenOrdersTab use the same expressions and differ only in the string.
                bG.a("Table Orders", null, at.a(composer, at.b).a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 6, 0, 65530)
            }
        }
        companion object {
            val instance = TableOrdersTabRows()
        }
    }
    
    /**
     * Same string as IncomingOrdersTab, but it takes an androidx.c.b.d.a.l scope and also passes
     * the at.a(...).a() value.
     */
    class IncomingOrdersTabRows : (androidx.c.b.d.a.l, k, Int) -> Unit {
        override fun invoke(scope: androidx.c.b.d.a.l, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                val textStyle = at.b(composer, at.b).h()
                bG.a("Incoming Orders", null, at.a(composer, at.b).a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 6, 0, 65530)
            }
        }
        companion object {
            val instance = IncomingOrdersTabRows()
        }
    }
    
    /**
     * Same body as TableOrdersTabRows, with "Active Token Orders" as the string.
     */
    class ActiveTokenOrdersTab : (androidx.c.b.d.a.l, k, Int) -> Unit {
        override fun invoke(scope: androidx.c.b.d.a.l, composer: k, changed: Int) {
            if ((changed and 0b00000000_00000000_00000000_01010001) == 0b00000000_00000000_00000000_00010000 && composer.c()) {
                composer.m()
            } else {
                val textStyle = at.b(composer, at.b).h()
                bG.a("Active Token Orders", null, at.a(composer, at.b).a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 6, 0, 65530)
            }
        }
        companion object {
            val instance = ActiveTokenOrdersTab()
        }
    }
}
