/*
 * Returns a new HandleInvocationsFromAdViewer on every call. Its constructor takes no arguments,
 * so this object holds no registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

internal object ServiceProviderInitializeClosure1x188: Function0<HandleInvocationsFromAdViewer> {
	override fun invoke(): HandleInvocationsFromAdViewer {
		return HandleInvocationsFromAdViewer()
	}
}
