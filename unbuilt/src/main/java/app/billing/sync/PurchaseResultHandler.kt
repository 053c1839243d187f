/*
 * Collects purchase query results into a shared list and, when shouldSync's flag is set, starts a
 * PurchaseSyncTask over that list; both type branches do the same.
 */
package app.billing.sync

import P7.I_2
import P7.S_2
import kotlin.jvm.internal.C_2

class PurchaseResultHandler(@JvmField val done: C_2, purchases: ArrayList<Any?>, @JvmField val shouldSync: C_2, @JvmField val type: Int) {

    @JvmField
    val purchases: MutableList<Any?> = purchases

   fun onResult(billingResult: A1.j, list: List<Any?>?){
       val syncFlag = shouldSync
       val collected = purchases
       val doneFlag = done

       when(this.type) {

           0->{


               // done is set before any check, even for a non-zero response code; on code 0, a
               // null list throws NullPointerException.
               doneFlag.a = true
               if (billingResult.a==0) {
                   collected.addAll(list!!)

               }
               if (syncFlag.a) {

                   val billingClient = client
                   I_2.w(I_2.b(S_2.b), null, null, PurchaseSyncTask(collected as ArrayList<Any?>, null), 3)
               }

           }



          else -> {


              doneFlag.a = true
              if (billingResult.a==0) {
                  collected.addAll(list!!)

              }
              if (syncFlag.a) {

                  val billingClient = client
                  I_2.w(I_2.b(S_2.b), null, null, PurchaseSyncTask(collected as ArrayList<Any?>, null), 3)
              }

          }

      }

   }
}
