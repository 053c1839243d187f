/*
 * Returns whatever SharedInstances.getWebViewEventSender gives back rather than constructing a
 * sender, so no registry is needed.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.core.webview.bridge.SharedInstances

internal object ServiceProviderInitializeClosure1x193: Function0<IEventSender> {
	override fun invoke(): IEventSender {
		return SharedInstances.getWebViewEventSender()
	}
}
