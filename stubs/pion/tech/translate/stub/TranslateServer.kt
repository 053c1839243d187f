// Stand-in for the translation page that TranslateEngine reads (the mobile Google Translate page,
// not served here): a small HTTP server from the JDK on 127.0.0.1 and a free port. It answers
// /m?sl=&tl=&q= with a page whose div.result-container holds a plain transformation of q, not a
// translation: "[sl>tl] " and q upper-cased ("hello" from en to vi gives "[en>vi] HELLO").
// Other paths answer 404. Launcher and tests start it and point TranslateEngine.baseUrl at it.
package pion.tech.translate.stub

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object TranslateServer {
    private var server: HttpServer? = null

    /** Starts the server once per class loader and returns its base address. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/m") { exchange ->
                if (exchange.requestURI.path != "/m") {
                    exchange.sendResponseHeaders(404, -1)
                    exchange.close()
                    return@createContext
                }
                val query = (exchange.requestURI.rawQuery ?: "").split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                }
                val text = "[${query["sl"]}>${query["tl"]}] ${query["q"].orEmpty().uppercase()}"
                    .replace("&", "&amp;").replace("<", "&lt;")
                val body = "<html><body><div class=\"result-container\">$text</div></body></html>"
                    .toByteArray()
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
            server = this
        }
        return "http://127.0.0.1:${running.address.port}"
    }
}
