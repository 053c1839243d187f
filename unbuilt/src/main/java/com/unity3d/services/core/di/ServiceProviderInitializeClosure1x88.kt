/*
 * Assembles the Show use case as an AndroidShow, handing it the ad repository, the game server id
 * reader and the diagnostic event sender, each taken from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.Show

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x88(private val registry: ServicesRegistry) : Function0<Show> {
    override fun invoke(): Show {
        // The three lookups run in the listed order, so if one throws, the later ones are not
        // attempted. Each call to invoke constructs a separate AndroidShow.
        return AndroidShow(
            registry.resolveService<com.unity3d.ads.core.data.repository.AdRepository>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.data.repository.AdRepository::class
                )
            ),
            registry.resolveService<com.unity3d.ads.core.configuration.GameServerIdReader>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.configuration.GameServerIdReader::class
                )
            ),
            registry.resolveService<com.unity3d.ads.core.domain.SendDiagnosticEvent>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.SendDiagnosticEvent::class
                )
            )
        )
    }
}
