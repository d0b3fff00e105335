/*
 * Models the two subscription warnings: a count of days left, or expiry.
 */
package com.selrerex.admin.ui.orders

sealed interface SubscriptionStatus {
   class ExpiringSoon(
    val daysLeft: Int
) : SubscriptionStatus {

      override fun toString(): String {
         return "ExpiringSoon(daysLeft=" + daysLeft + ")"
      }

      override fun hashCode(): Int {
         return Integer.hashCode(daysLeft)
      }

      /**
       * Equality and hashCode both depend on daysLeft alone, so two ExpiringSoon(3) values are
       * equal and both hash to 3.
       */
      override fun equals(other: Any?): Boolean {
         if (this === other) {
            return true
         } else if (other !is ExpiringSoon) {
            return false
         } else {
            if (daysLeft != other.daysLeft) {
               return false
            } else {
               return true
            }
         }
      }
   }

   /**
    * Expired carries no data and is a single shared object.
    */
   object Expired : SubscriptionStatus
}
