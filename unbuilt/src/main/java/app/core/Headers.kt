/*
 * Keeps HTTP-style headers in one flat list, each name at an even index followed by its value,
 * which is why get and removeAll step by two. The same class also works as an encoder registry:
 * the JSONArray constructor fills the list with BillingEntry objects and findAdapter reads entries
 * as EncoderEntry, so the real element type depends on the constructor used.
 */
package app.core

import coding.Encoder
import headers.HeaderChecks
import http.HeaderBlock
import org.json.JSONArray
import registry.EncoderEntry

class Headers {
    @JvmField
    val namesAndValues: ArrayList<String>
    constructor(i: Int) {
        namesAndValues = when (i) {
            // Mode 2 presizes the list for 20 elements, which is 10 name and value pairs.
            2 -> ArrayList(20)
            else -> ArrayList()
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(array: JSONArray?) {
        val list = ArrayList<Any?>()
        if (array != null) {
            for (i in 0 until array.length()) {
                val value = array.optJSONObject(i)
                if (value != null) {
                    list.add(BillingEntry(value))
                }
            }
        }
        namesAndValues = list as ArrayList<String>
    }

    fun add(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addUnchecked(name, value)
    }

    fun addLine(line: String) {
        // The search starts at index 1, so a leading ':' stays in the name: ":status:200" gives
        // name ":status" and value "200".
        val index = line.indexOf(':', 1)
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            addUnchecked(name, value)
            return
        }
        if (line[0] == ':') {
            val value = line.substring(1) // Skip the first ':'.
            addUnchecked("", value)
        } else {
            // A line with no separator is stored under an empty name with the whole line as its
            // value.
            addUnchecked("", line)
        }
    }

    fun addUnchecked(
        name: String,
        value: String,
    ) {
        namesAndValues.add(name)
        // Only the value is trimmed; the name is stored exactly as given.
        namesAndValues.add(value.trim())
    }

    fun build(): HeaderBlock = HeaderBlock(namesAndValues.toTypedArray())

    // The list holds encoder entries when this instance is used as an encoder registry.
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun findAdapter(c: Class<*>): Encoder? {
        val entries = namesAndValues as ArrayList<Any?>
        for (i in 0 until entries.size) {
            val entry = entries[i] as EncoderEntry
            // Entries are checked in insertion order and isAssignableFrom also matches subclasses,
            // so the first entry for a supertype wins over a later, more specific one.
            if (entry.dataClass.isAssignableFrom(c)) {
                return entry.encoder
            }
        }
        return null
    }

    operator fun get(name: String): String? {
        // Searches from the end and ignores case, so the most recently added value for a name is
        // returned.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back two and then forward two leaves i unchanged, so the pair that
                // shifted into this index is checked next.
                i -= 2
            }
            i += 2
        }
    }
}
