/*
 * Handles each PURCHASED purchase in turn: unacknowledged ones are acknowledged through
 * BillingFlow.client and awaited, and on response code 0 or prior acknowledgement the matching
 * cached ProductModel is marked purchased. Listeners are then notified once on the main
 * dispatcher.
 */
package app.billing.sync

import app.core.AcknowledgeResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 确认购买并处理权益
 */
suspend fun CoroutineScope.acknowledgePurchases(purchases: List<Purchase>) {
    // Iterate over purchases
    for (purchase in purchases) {
        // Only completed purchases carry entitlements; pending ones are skipped
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            continue
        }
        if (!purchase.isAcknowledged) {
            val params = AcknowledgeParamsBuilder().setPurchaseToken(purchase.purchaseToken)
            
            val client = BillingFlow.client
            if (client != null) {
                val ackParams = params.build()
                // The callback completes this deferred, turning the asynchronous acknowledge into
                // a suspension so purchases are processed one at a time.
                val deferred = CompletableDeferred<AcknowledgeResult?>()
                client.acknowledgePurchase(ackParams, AcknowledgeDelegate(deferred))
                val result = deferred.await()
                if (result != null && result.responseCode == 0) {
                    // Grant benefits
                    val product = BillingFlow.productModels.find { purchase.products.contains(it!!.productId) }
                    product?.isPurchase = true
                }
            }
        } else {
            // Already acknowledged
            val product = BillingFlow.productModels.find { purchase.products.contains(it!!.productId) }
            product?.isPurchase = true
        }
    }
    
    withContext(Dispatchers.Main) {
        notifyPurchaseStateChanged()
    }
}
