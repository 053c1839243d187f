/*
 * Launches the subscription purchase query and InAppQueryJob as concurrent async children, handing
 * both the same details list and Ref holders, and suspends until both finish.
 */
package app.billing.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 获取计费数据任务
 */
suspend fun CoroutineScope.fetchBillingData() {
    val list = ArrayList<ProductDetailsResponseListener?>()
    val subResult = Ref.ObjectRef<PurchaseHandoverBuilder?>()
    val result = Ref.ObjectRef<QueryPurchasesParams?>()
    
    // 查询订阅
    val subJob = async {
        querySubscriptions(subResult, list, result)
    }
    
    // 查询内购
    val inAppJob = async {
        InAppQueryJob(result, list, subResult)
    }
    
    subJob.await()
    inAppJob.await()
}
