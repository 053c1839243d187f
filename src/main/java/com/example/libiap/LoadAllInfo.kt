/*
 * Queries product details for subscriptions and in-app products in parallel, turns them into
 * ProductModel entries and publishes both into IAPConnector's shared lists. Each async query
 * writes only to the caller's lists for its own type, so the two coroutines never share a list.
 * The shared lists are replaced only after both queries finish, with subscriptions ahead of in-app
 * items. checkIapPurchase runs last, so it sees the new data.
 */
package com.example.libiap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.example.libiap.model.ProductModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadAllInfo(
    listSubsProductModel: MutableList<ProductModel>,
    listInAppsProductModel: MutableList<ProductModel>,
    listSubsProductDetails: MutableList<ProductDetails>,
    listInAppsProductDetails: MutableList<ProductDetails>,
    listSubsParams: QueryProductDetailsParams?,
    listInAppParams: QueryProductDetailsParams?
) {
    // coroutineScope suspends until both children finish and rethrows a failure from either one.
    coroutineScope {
        val subsJob = async {
            // Null params skip this type and leave its lists as passed in.
            listSubsParams?.let {
                IAPConnector.billingClient?.queryProductDetails(it)?.let { productDetailsResult ->
                    productDetailsResult.productDetailsList?.let { productDetailsList ->
                        if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            listSubsProductDetails.addAll(productDetailsList)
                            // The whole details list is converted, so entries it held before the
                            // call are converted as well.
                            listSubsProductModel.addAll(
                                ProductModel.convertDataToProduct(
                                    listSubsProductDetails
                                )
                            )
                        }

                    }
                }
            }

        }
        val inAppJob = async {
            listInAppParams?.let {
                IAPConnector.billingClient?.queryProductDetails(it)?.let { productDetailsResult ->
                    productDetailsResult.productDetailsList?.let { productDetailsList ->
                        if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            listInAppsProductDetails.addAll(productDetailsList)
                            listInAppsProductModel.addAll(
                                ProductModel.convertDataToProduct(
                                    listInAppsProductDetails
                                )
                            )
                        }

                    }
                }
            }
        }
        subsJob.await()
        inAppJob.await()
    }


    // Clearing first means products missing from this query drop out of the shared lists.
    IAPConnector.listProductModel.clear()
    IAPConnector.listProductDetails.clear()
    IAPConnector.listProductModel.addAll(listSubsProductModel)
    IAPConnector.listProductModel.addAll(listInAppsProductModel)
    IAPConnector.listProductDetails.addAll(listSubsProductDetails)
    IAPConnector.listProductDetails.addAll(listInAppsProductDetails)
    IAPConnector.checkIapPurchase()
}
