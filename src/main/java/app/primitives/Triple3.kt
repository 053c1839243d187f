/*
 * A serializable holder for three nullable values of any type; equality, hash and text form all
 * use the three components in order.
 */
package app.primitives

import java.io.Serializable

class Triple3(val first: Any?, val second: Any?, val third: Any?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Triple3) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        // A null component hashes as 0, and the factor 31 makes order matter.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "($first, $second, $third)"
    }
}
