/*
 * Wraps a String-to-JsonElement map as a JsonElement, delegating map operations, equality and
 * hashing to the wrapped content.
 */
package app.json

class JsonObjectMap(val content: Map<String, JsonElement>) :
  JsonElement(),
  Map<String, JsonElement> by content {
  override fun equals(other: Any?): Boolean = content == other

  override fun hashCode(): Int = content.hashCode()

  override fun toString(): String =
    content.entries.joinToString(",", "{", "}") { (k, v) -> "\"$k\":$v" }
}
