/*
 * Pairs a billing result with the product details list returned alongside it.
 */
package app.core

import com.android.billingclient.api.BillingResult
import java.util.ArrayList

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: ArrayList<*>?
)
