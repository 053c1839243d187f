/*
 * Encodes JsonPrimitive values by dispatching either to the null serializer or to the literal
 * serializer. Decodes by reading one whole JSON element and rejecting anything that is not a
 * primitive.
 */
package app.json

import codec.ContextUtils
import com.facebook.appevents.i_2
import descriptors.PrimitiveKind
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import json.encoder.JsonInternals
import serialization.KSerializer

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
  override fun serialize(encoder: Encoder, value: JsonPrimitive) {
    ContextUtils.verify(encoder)
    // Every primitive that is not JsonNull is cast to JsonLiteral, so any other subtype would
    // throw ClassCastException.
    when (value) {
      is JsonNull -> encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
      else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
  }

  override val descriptor: SerialDescriptor = i_2.b(
    "kotlinx.serialization.json.JsonPrimitive",
    PrimitiveKind.STRING,
    arrayOf<SerialDescriptor>(),
    {},
  )

  override fun deserialize(decoder: Decoder): JsonPrimitive {
    val input = ContextUtils.input(decoder)
    val element = input.decodeJsonElement()
    // Objects, arrays and any other non-primitive element are rejected with a decoding exception
    // that names their class.
    if (element !is JsonPrimitive)
      throw JsonInternals.decodingException(
        -1,
        element.toString(),
        "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
      )
    return element
  }
}
