/*
 * Groups pending events into lists keyed by b_2, appending to the existing list or copying the
 * events into a new one. Java serialization goes through s_2 via writeReplace, and CrashGuard can
 * block or catch both operations.
 */
package com.facebook.appevents

import java.io.Serializable
import java.util.HashMap

import safety.CrashGuard

class t_2 : Serializable {

  /**
   * Hashmap to store events grouped with accessToken and AppEventsLogger appId.
   */
  @JvmField val a: HashMap<b_2, MutableList<Any?>>

  constructor() {
    a = HashMap()
  }

  constructor(appEventMap: HashMap<b_2, MutableList<Any?>>) {
    a = HashMap()
    a.putAll(appEventMap)
  }

  /**
   * Returns null when CrashGuard blocks this instance, or when building s_2 throws, in which case
   * the throwable is reported.
   */
  private fun writeReplace(): Any? {
    if (CrashGuard.isBlocked(this)) {
      return null
    }
    return try {
      s_2(a)
    } catch (e: Throwable) {
      CrashGuard.report(this, e)
      null
    }
  }

  /**
   * A new key gets a mutable copy of the events, so later appends never change the caller's list.
   */
  fun a(
      accessTokenAppIdPair: b_2,
      appEvents: List<Any?>,
  ) {
    if (CrashGuard.isBlocked(this)) {
      return
    }
    try {
      if (!a.containsKey(accessTokenAppIdPair)) {
        a[accessTokenAppIdPair] = appEvents.toMutableList()
        return
      }
      a[accessTokenAppIdPair]?.addAll(appEvents)
    } catch (throwable: Throwable) {
      CrashGuard.report(this, throwable)
    }
  }

  companion object {
    private const val serialVersionUID = 20160629001L
  }
}
