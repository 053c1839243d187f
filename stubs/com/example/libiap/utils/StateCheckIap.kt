// Stand-in for the billing library's StateCheckIap (com.example.libiap, outside code that is not
// served here): the state of the purchase check.
package com.example.libiap.utils

enum class StateCheckIap {
    /** Before initIap has run. */
    NONE,
    DONE,
    FAILED
}
