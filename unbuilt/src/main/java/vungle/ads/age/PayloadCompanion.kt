/*
 * Hands out PayloadSerializer as a star-projected kotlinx.serialization KSerializer.
 */
package vungle.ads.age

import kotlinx.serialization.KSerializer

object PayloadCompanion {
  fun serializer(): KSerializer<*> {
    return PayloadSerializer
  }
}
