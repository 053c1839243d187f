/*
 * invoke picks its behavior by kind. Kind 0 stores a Boolean in AdConfig.loaded, kind 1 returns
 * whether the argument is null, kind 2 writes 3600L into its argument's field a, and every other
 * kind only casts the argument and returns Unit.
 */
package ads.loader

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import ads.status.AdConfig

/**
 * Single-argument callbacks; [kind] selects which one this instance is.
 */
class DispatchFunction1(private val kind: Int, ) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                AdConfig.loaded = value as Boolean
                Unit
            }
            1 -> {
                // This is the only branch that returns a Boolean instead of Unit.
                value == null
            }
            2 -> {
                (value as b5.g_2).a = 3600L
                Unit
            }
            3 -> {
                // Any argument of the wrong type throws ClassCastException here, as it does in the
                // other casting branches.
                value as Throwable
                Unit
            }
            4 -> {
                value as Bundle
                Unit
            }
            5 -> {
                value as OnBackPressedCallback
                Unit
            }
            else -> {
                value as String
                Unit
            }
        }
    }
}
