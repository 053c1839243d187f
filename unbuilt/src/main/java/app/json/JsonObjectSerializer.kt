/*
 * Reads and writes JsonObjectMap through a String-to-JsonElement map serializer. Decoded maps are
 * wrapped in JsonObjectMap, and on encoding the value is passed on as a map.
 */
package app.json

import codec.ContextUtils
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import serialization.KSerializer
import serializers.MapSerializer
import serializers.serializer

object JsonObjectSerializer : KSerializer<JsonObjectMap> {
  override fun deserialize(decoder: Decoder): JsonObjectMap {
    // The result is discarded here, unlike in JsonPrimitiveSerializer.
    ContextUtils.input(decoder)
    val mapped =
      MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder)
    return JsonObjectMap(mapped)
  }

  override val descriptor: SerialDescriptor = JsonObjectDescriptor

  override fun serialize(encoder: Encoder, value: JsonObjectMap) {
    ContextUtils.verify(encoder)
    // The JsonObjectMap goes in directly because it is itself a Map.
    MapSerializer(String.serializer(), JsonElementSerializer).serialize(
      encoder, value
    )
  }
}
