package pion.tech.translate.framework

import android.util.Log
import java.net.URLEncoder
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/** Translates text by reading the result from the mobile Google Translate page.
 * Results are cached per text and language pair.
 * **/

class TranslateEngine {
    companion object {
        /**
         * Shared by every instance, so a result fetched by one engine is reused by all.
         */
        val translationCache: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf<String, String>())

        /** Address of the translation page; the property translate.baseUrl points it elsewhere. */
        var baseUrl: String = System.getProperty("translate.baseUrl", "https://translate.google.com")
    }

    suspend fun translateText(
        text: String,
        sourceCode: String,
        resultCode: String,
        onSuccessCallback: (String) -> Unit,
        onErrorCallback: () -> Unit
    ){

        // For "hello" from en to vi the key is "hello-en-vi".
        val cacheKey = "$text-$sourceCode-$resultCode"
        val cachedTranslation = translationCache[cacheKey]
        if (cachedTranslation != null) {
            // Callbacks always run on the main thread, even on a cache hit.
            withContext(Dispatchers.Main) {
                onSuccessCallback.invoke(cachedTranslation)
            }
            return
        }
        withContext(Dispatchers.IO) {
            try {
                Log.d("asgagwwagawggw", "textNeedTranslate: $text")
                val url =
                    "$baseUrl/m?sl=$sourceCode&tl=$resultCode&q=${
                        URLEncoder.encode(
                            text,
                            "UTF-8"
                        )
                    }&op=translate"
                Log.d("asgagwwagawggw", "url: $url")
                val doc = Jsoup.connect(url).get()
                // Only the first result-container counts. If the page has none, content is null,
                // nothing is cached and onErrorCallback runs.
                val content =
                    doc.select("div.result-container").first()?.wholeText()
                if (content != null) {
                    translationCache[cacheKey] = content

                    Log.d("asgagwwagawggw", "content: $content")
                    withContext(Dispatchers.Main) {
                        onSuccessCallback.invoke(content)
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        onErrorCallback()
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    Log.d("asgagwwagawggw", "error: ${e.message}")
                    onErrorCallback()
                }
            }
        }
    }
}
