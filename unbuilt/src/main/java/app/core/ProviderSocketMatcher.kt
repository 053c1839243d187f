/*
 * Uses one prefix string in several unrelated roles: a class-name prefix for recognizing SSL
 * sockets, a text compared against matches, a format pattern for positions, and the message of the
 * exception newInstance throws on every call. create ignores the prefix and instead walks the
 * socket's class hierarchy for a class named OpenSSLSocketImpl.
 */
package app.core

import construct.InstanceFactory
import format.IndexFormatter
import textmatch.MatchCallback
import textmatch.MatchState
import tls.MatcherFactory
import tls.OpenSslSocketAdapter
import tls.TlsSocketAdapter

import android.text.TextUtils

import com.google.gson.n_2

import java.util.Locale

import javax.net.ssl.SSLSocket

class ProviderSocketMatcher : IndexFormatter, MatchCallback, InstanceFactory, MatcherFactory {
    var prefix: String? = null

    constructor(prefix: String?) {
        this.prefix = prefix
    }

    constructor()

    override fun getResult(): Any {
        return this
    }

    override fun newInstance(): Any {
        throw n_2(prefix)
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        val canonicalName: String = sslSocket.javaClass.name
        // The dot is required, so prefix "a.b" matches a class "a.b.Impl" but not "a.bc.Impl"; a
        // null prefix is concatenated as "null.".
        return canonicalName.startsWith(prefix + ".", false)
    }

    override fun handleMatch(
        text: CharSequence,
        matchStart: Int,
        matchEnd: Int,
        state: MatchState
    ): Boolean {
        if (TextUtils.equals(text.subSequence(matchStart, matchEnd), prefix)) {
            // Keeps the low two bits, sets the bit of value 4 and clears the rest; flags 11 become
            // 7.
            state.flags = state.flags and 3 or 4
            return false
        }
        return true
    }

    override fun format(matchPos: Int): String {
        val format: String = String.format(Locale.getDefault(), prefix!!, matchPos)
        return format
    }

    override fun create(sslSocket: SSLSocket): TlsSocketAdapter {
        val defaultFactory: ProviderSocketMatcher = OpenSslSocketAdapter.defaultMatcher
        var query: Class<*>? = sslSocket.javaClass
        val tlsClass: Class<*>? = query
        while (true) {
            // Stops at the first class up the chain with that simple name; reaching Object without
            // one throws AssertionError.
            if (query!!.simpleName == "OpenSSLSocketImpl") {
                return OpenSslSocketAdapter(query)
            }
            query = query.superclass
            if (query == null) {
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + tlsClass)
            }
        }
    }
}
