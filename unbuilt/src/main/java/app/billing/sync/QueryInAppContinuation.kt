package app.billing.sync

import kotlin.jvm.internal.C_2

class QueryInAppContinuation(@JvmField val done: C_2, purchases: ArrayList<Any?>, @JvmField val shouldSync: C_2) {

    @JvmField
    val purchases: List<Any?> = purchases

    // Queries the in-app purchases; null when no billing client is set
    operator fun invoke(): Unit? =
         A1.u_2(A1.b_2(1).apply {
            b = "inapp"
        }).let {
            client?.c(it, PurchaseResultHandler(done, purchases as ArrayList<Any?>, shouldSync, 0))
        }
}
