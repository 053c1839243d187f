/*
 * Concurrently loads two product pages into caller-owned lists, and only after both are awaited
 * rebuilds the shared BillingFlow model and details caches from them, then runs the purchase-data
 * fetch.
 */
package app.billing.sync

import com.example.libiap.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * 刷新产品列表任务
 */
suspend fun CoroutineScope.refreshProductLists(
    inappRequest: AppsFlyerConversionListener?,
    subsRequest: AppsFlyerConversionListener?,
    allProductModels: ArrayList<ProductModel?>,
    allProductDetails: ArrayList<ProductDetailsResponseListener?>,
    subsModels: ArrayList<ProductModel?>,
    subsDetails: ArrayList<ProductDetailsResponseListener?>
) {
    val subProductDeferred = async { fetchProductPage(inappRequest, allProductDetails, allProductModels) }
    val inAppProductDeferred = async { loadProductPage(subsRequest, subsDetails, subsModels) }
    
    subProductDeferred.await()
    inAppProductDeferred.await()
    
    val modelsList = BillingFlow.productModels
    modelsList.clear()
    BillingFlow.productDetailsList.clear()
    
    // Order is fixed: first-pair entries precede subs entries in both caches, e.g. models [A, B]
    // and [S] give [A, B, S].
    modelsList.addAll(allProductModels)
    modelsList.addAll(subsModels)
    
    BillingFlow.productDetailsList.addAll(allProductDetails)
    BillingFlow.productDetailsList.addAll(subsDetails)
    
    // Blocks this thread until the fetch finishes.
    runBlocking {
        fetchBillingData()
    }
}
