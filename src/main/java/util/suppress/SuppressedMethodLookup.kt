/*
 * Looks up Throwable's public addSuppressed method once, by reflection, when the object is first
 * used, and keeps it in a field that is null when the running JDK lacks it.
 */
package util.suppress

import java.lang.reflect.Method

object SuppressedMethodLookup {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        var addSuppressed: Method? = null

     for (method in methods) {
         // The name and the single Throwable parameter must both match, so an overload with other
         // parameters is skipped, and the first match wins.
         if (method.name == "addSuppressed"
                 && method.parameterTypes.size == 1
                 && method.parameterTypes[0] == Throwable::class.java) {
             addSuppressed = method
             break
         }
     }

        addSuppressedMethod = addSuppressed
        for (method in methods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }
}
