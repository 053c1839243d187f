/*
 * Performs one product-details query through BillingFlow.client and, on response code 0, appends
 * the details and converted models to the caller's lists; a null request or client returns early.
 */
package app.billing.sync

import app.core.LanguageType
import com.example.libiap.model.ProductModel
import kotlinx.coroutines.CoroutineScope

/**
 * 加载产品页面任务
 */
suspend fun CoroutineScope.loadProductPage(
    request: AppsFlyerConversionListener?,
    resultList: ArrayList<ProductDetailsResponseListener?>,
    productList: ArrayList<ProductModel?>
) {
    // Null check and client check
    if (request == null) return
    val client = BillingFlow.client ?: return
    
    // Query product details
    val details = LanguageType.queryProductDetails(client, request)
    
    if (details != null && details.billingResult.responseCode == 0) {
        val productDetailsList = details.productDetailsList
        if (productDetailsList != null) {
            resultList.addAll(productDetailsList)
            // Converts the whole accumulated details list into product models
            val newProductList = ProductModel.convertDataToProduct(resultList)
            // E.g. with 2 details already in resultList and 3 new ones, 5 are converted, so
            // productList gains 5 models.
            productList.addAll(newProductList)
        }
    }
}
