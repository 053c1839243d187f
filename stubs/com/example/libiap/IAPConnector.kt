// Stand-in for the billing library's IAPConnector (com.example.libiap, outside code that is not
// served here). No store is reached: initIap serves the products listed in the app's assets file
// (a JSON array of {"productId", "formattedPrice"}), all unpaid, and ends with state DONE; a buy
// call buys nothing, so premium stays off. Only a test's own call to setPurchasedForTest marks a
// product as paid.
package com.example.libiap

import android.app.Activity
import android.app.Application
import android.os.Handler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.example.libiap.model.ProductModel
import com.example.libiap.utils.StateCheckIap
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray

object IAPConnector {
    val stateCheckIap: MutableStateFlow<StateCheckIap> = MutableStateFlow(StateCheckIap.NONE)

    /** Never connected here; the built helpers skip their store queries when it is null. */
    var billingClient: BillingClient? = null

    val listProductModel: MutableList<ProductModel> = ArrayList()
    val listProductDetails: MutableList<ProductDetails> = ArrayList()

    val allProductModel: List<ProductModel>
        get() = listProductModel

    // Used by the built handleListPurchase; no timeout is ever scheduled here.
    var isTimeOut: Boolean = false
    var handler: Handler? = null
    val timeOutRunnable: () -> Unit = {
        isTimeOut = true
        stateCheckIap.value = StateCheckIap.FAILED
    }

    private val purchasedForTest = HashSet<String>()

    /**
     * Reads the products from the asset [pathJsonIapConfig], all unpaid (unless a test set one),
     * then sets DONE; an unreadable file gives no products and FAILED.
     */
    fun initIap(application: Application, pathJsonIapConfig: String, isDebug: Boolean) {
        val products = runCatching {
            val text = application.assets.open(pathJsonIapConfig).bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                val productId = item.getString("productId")
                ProductModel(
                    productId = productId,
                    formattedPrice = item.optString("formattedPrice", ""),
                    purchase = productId in purchasedForTest
                )
            }
        }
        listProductModel.clear()
        listProductModel.addAll(products.getOrDefault(emptyList()))
        stateCheckIap.value = if (products.isSuccess) StateCheckIap.DONE else StateCheckIap.FAILED
    }

    fun getProductById(productId: String): ProductModel? =
        listProductModel.firstOrNull { it.productId == productId }

    /** No store here: nothing is bought and nothing changes. */
    fun buyIap(activity: Activity, productId: String) {
    }

    /** No store here, so no purchase is found: hands an empty list to the built handleListPurchase. */
    suspend fun checkIapPurchase() {
        handleListPurchase(emptyList())
    }

    /**
     * Test-only: marks [productId] as paid (or unpaid again with purchased = false), for this and
     * later initIap calls. Nothing in the app calls it.
     */
    fun setPurchasedForTest(productId: String, purchased: Boolean = true) {
        if (purchased) purchasedForTest.add(productId) else purchasedForTest.remove(productId)
        listProductModel.filter { it.productId == productId }.forEach { it.purchase = purchased }
    }
}
