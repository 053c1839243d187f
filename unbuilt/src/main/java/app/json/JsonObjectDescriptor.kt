/*
 * Describes a JSON object to the serialization framework as a map kind under the JsonObject serial
 * name. Most element queries are forwarded to the descriptor of a String-to-JsonElement map
 * serializer.
 */
package app.json

import builtin.MapLikeDescriptor
import descriptors.SerialDescriptor
import descriptors.StructureKind
import serializers.MapSerializer
import serializers.serializer

object JsonObjectDescriptor : SerialDescriptor {
  override val serialName: String = "kotlinx.serialization.json.JsonObject"
  override val kind: com.facebook.appevents.m_2 get() = StructureKind.MAP

  private val delegate: MapLikeDescriptor =
    MapSerializer(String.serializer(), JsonElementSerializer).descriptor

  override fun isNullable(): Boolean = false

  override fun isInline(): Boolean = false

  /**
   * The delegate's answer is discarded, so this always reports false.
   */
  override fun isElementOptional(index: Int): Boolean {
    delegate.isElementOptional(index)
    return false
  }

  override fun getElementAnnotations(index: Int): List<Annotation> =
    delegate.getElementAnnotations(index)

  override fun getAnnotations(): List<Annotation> = emptyList()

  override fun getElementDescriptor(index: Int): SerialDescriptor =
    delegate.getElementDescriptor(index)

  override fun getElementIndex(name: String): Int =
    delegate.getElementIndex(name)

  override fun getElementsCount(): Int = delegate.elementsCount

  /**
   * Names come from the index alone, without asking the delegate: index 3 yields "3".
   */
  override fun getElementName(index: Int): String =
    index.toString()
}
