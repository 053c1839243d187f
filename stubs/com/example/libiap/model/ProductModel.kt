// Stand-in for the billing library's ProductModel (com.example.libiap, outside code that is not
// served here): one product as the app shows it. Products here are never paid unless a test says
// so (IAPConnector.setPurchasedForTest).
package com.example.libiap.model

import com.android.billingclient.api.ProductDetails

class ProductModel(
    val productId: String,
    val formattedPrice: String,
    var purchase: Boolean = false
) {
    val isPurchase: Boolean
        get() = purchase

    companion object {
        /** One unpaid model per store product, with its one-time or first subscription price. */
        fun convertDataToProduct(listProductDetails: List<ProductDetails>): List<ProductModel> =
            listProductDetails.map { details ->
                val price = details.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: details.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                    ?: ""
                ProductModel(details.productId, price)
            }
    }
}
