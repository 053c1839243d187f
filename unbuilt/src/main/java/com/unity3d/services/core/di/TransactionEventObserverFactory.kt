/*
 * Supplies a new TransactionEventObserver on each invoke, wiring in six dependencies resolved from
 * the ServicesRegistry at call time.
 */
package com.unity3d.services.core.di

import P7.B_2

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlin.jvm.functions.Function0

internal class TransactionEventObserverFactory(private val registry: ServicesRegistry) : Function0<TransactionEventObserver> {
    override fun invoke(): TransactionEventObserver {
        // Three lookups carry names: B_2 under "default_dispatcher", GetRequestPolicy under
        // "other_req" and ByteStringDataSource under "iap_transaction.pb".
        // GetUniversalRequestForPayLoad, TransactionEventRepository and GatewayClient use the same
        // key name as the plain lookups in the other factories. Arguments follow constructor
        // order.
        return TransactionEventObserver(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, registry.resolveService(ServiceKey("default_dispatcher", B_2::class)) as B_2, registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository, registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient, registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy, registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource)
    }
}
