// Stand-in for outside billing code (not served here; MainActivity calls it under an obfuscated
// name). No store is reached and no purchase is ever reported, so listeners are not kept.
package app.billing.sync

object BillingFlow {
    val client: Client = Client()

    class Client internal constructor() {
        fun addPurchaseListener(listener: PurchaseListener) {
        }
    }
}
