/*
 * Starts a purchases query of type subs on BillingFlow.client, passing the shared holders to
 * SubscriptionResultCallback; this function does not wait for the callback, and a null client does
 * nothing.
 */
package app.billing.sync

import app.core.QueryParamsBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 订阅查询任务（Coroutine）
 */
suspend fun CoroutineScope.querySubscriptions(
    subResult: Ref.ObjectRef<PurchaseHandoverBuilder?>,
    list: ArrayList<ProductDetailsResponseListener?>,
    result: Ref.ObjectRef<QueryPurchasesParams?>
) {
    val params = QueryParamsBuilder("subs").build()
    
    BillingFlow.client?.queryPurchases(
        params, 
        SubscriptionResultCallback(subResult, list, result)
    )
}
