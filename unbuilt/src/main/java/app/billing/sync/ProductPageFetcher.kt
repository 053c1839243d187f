/*
 * Queries product details for one request and, on success, appends them to resultList and adds
 * converted models to productList; a null request or client leaves both lists untouched.
 */
package app.billing.sync

import app.core.LanguageType
import com.example.libiap.model.ProductModel
import kotlinx.coroutines.CoroutineScope

/**
 * 加载产品页面任务
 */
suspend fun CoroutineScope.fetchProductPage(
    request: AppsFlyerConversionListener?,
    resultList: ArrayList<ProductDetailsResponseListener?>,
    productList: ArrayList<ProductModel?>
) {
    if (request == null) return
    val client = BillingFlow.client ?: return
    
    val details = LanguageType.queryProductDetails(client, request)
    
    // Response code 0 is the only accepted outcome; a null reply or any other code adds nothing.
    if (details != null && details.billingResult.responseCode == 0) {
        val productDetailsList = details.productDetailsList
        if (productDetailsList != null) {
            resultList.addAll(productDetailsList)
            
            val newProductList = ProductModel.convertDataToProduct(resultList)
            productList.addAll(newProductList)
        }
    }
}
