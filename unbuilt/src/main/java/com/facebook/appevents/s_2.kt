/*
 * Serialized form of t_2's event map; readResolve turns it back into a t_2 that holds a copy.
 */
package com.facebook.appevents

import java.io.Serializable
import java.util.HashMap

class s_2(proxyEvents: HashMap<b_2, MutableList<Any?>>) : Serializable {
  companion object {
    private const val serialVersionUID = 20160629001L
  }

  @JvmField val a: HashMap<b_2, MutableList<Any?>> = proxyEvents

  private fun readResolve(): Any {
    return t_2(a)
  }
}
