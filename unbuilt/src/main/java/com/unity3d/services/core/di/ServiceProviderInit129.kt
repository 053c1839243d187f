/*
 * Builds the gateway initialization-response handler, AndroidHandleGatewayInitializationResponse.
 * Its inputs are the transaction event manager, the trigger for the initialization-completed
 * request, the session repository and the CoroutineScope registered under "init_scope".
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineScope

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest

internal class ServiceProviderInit129(
    private val registry: ServicesRegistry
) : (() -> HandleGatewayInitializationResponse) {
    /**
     * Only the scope lookup uses a named key, and the other three use the same key form as each
     * other. Each cast throws if the registry returns another type, so a mismatched dependency
     * stops construction before the handler exists.
     */
    override operator fun invoke(): HandleGatewayInitializationResponse {
        return AndroidHandleGatewayInitializationResponse(
            registry.resolveService(ServiceKey("", TransactionEventManager::class)) as TransactionEventManager,
            registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)) as TriggerInitializationCompletedRequest,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope
        )
    }
}
