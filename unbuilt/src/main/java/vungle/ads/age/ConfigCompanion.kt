/*
 * Hands out ConfigSerializer as a star-projected kotlinx.serialization KSerializer.
 */
package vungle.ads.age

import kotlinx.serialization.KSerializer

object ConfigCompanion {
  fun serializer(): KSerializer<*> {
    return ConfigSerializer
  }
}
