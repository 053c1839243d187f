/*
 * A singleton provider with no registry. Every invoke constructs a new ConfigurationReader with no
 * arguments.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.ConfigurationReader

import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x177 : Function0<ConfigurationReader> {

    override fun invoke(): ConfigurationReader {
        return ConfigurationReader()
    }

}
