/*
 * Marks owned products as purchased from a list of billing purchases, then ends the purchase check
 * on the main thread. Only purchases in the PURCHASED state count. Unacknowledged ones are
 * acknowledged first and flagged only if that returns OK; already acknowledged ones are flagged at
 * once. When the loop ends, the state becomes DONE unless the timeout has already fired.
 */
package com.example.libiap

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.example.libiap.utils.StateCheckIap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleListPurchase(listPurchase: List<Purchase>) {
    for (purchase in listPurchase) {
        // Pending or unspecified purchases are skipped and never flag a product.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            continue
        }
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
            // With a null billingClient, an unacknowledged purchase is left unflagged.
            IAPConnector.billingClient?.let { productDetailsResult ->
                productDetailsResult.acknowledgePurchase(acknowledgePurchaseParams.build())
                    ?.let {
                        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Only the first model whose productId is in the purchase's products
                            // is flagged, even if the purchase covers several products.
                            IAPConnector.listProductModel.firstOrNull { skuDetails ->
                                purchase.products.contains(
                                    skuDetails.productId
                                )
                            }?.purchase = true
                        }
                    }
            }
        } else {
            IAPConnector.listProductModel.firstOrNull { skuDetails ->
                purchase.products.contains(
                    skuDetails.productId
                )
            }?.purchase = true
        }
    }
    withContext(Dispatchers.Main) {
        // After a timeout, this leaves stateCheckIap untouched.
        if (!IAPConnector.isTimeOut) {
            IAPConnector.handler?.removeCallbacks {
                IAPConnector.timeOutRunnable.invoke()
            }
            IAPConnector.stateCheckIap.value = StateCheckIap.DONE
        }
    }

}
