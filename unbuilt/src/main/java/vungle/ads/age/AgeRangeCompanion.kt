/*
 * Maps an age to the first AgeRange whose inclusive range holds it, otherwise OTHERS.
 */
package vungle.ads.age

object AgeRangeCompanion {
  internal fun fromAge(age: Int): AgeRange {
    return AgeRange.values().firstOrNull {
      val range = it.range
      range.first <= age && age <= range.last
    } ?: AgeRange.OTHERS
  }
}
