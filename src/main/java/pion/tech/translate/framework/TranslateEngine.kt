package pion.tech.translate.framework

import android.util.Log
import java.net.URLEncoder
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
        val translationCache = mutableMapOf<String, String>()
    }

    suspend fun translateText(
        textNeedTranslate: String,
        inputLanguageCode: String,
        outputLanguageCode: String,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ){

        // For "hello" from en to vi the key is "hello-en-vi".
        val cacheKey = "$textNeedTranslate-$inputLanguageCode-$outputLanguageCode"
        val cachedTranslation = translationCache[cacheKey]
        if (cachedTranslation != null) {
            // Callbacks always run on the main thread, even on a cache hit.
            withContext(Dispatchers.Main) {
                onSuccess.invoke(cachedTranslation)
            }
            return
        }
        withContext(Dispatchers.IO) {
            try {
                Log.d("asgagwwagawggw", "textNeedTranslate: $textNeedTranslate")
                val url =
                    "https://translate.google.com/m?sl=$inputLanguageCode&tl=$outputLanguageCode&q=${
                        URLEncoder.encode(
                            textNeedTranslate,
                            "UTF-8"
                        )
                    }&op=translate"
                Log.d("asgagwwagawggw", "url: $url")
                val doc = Jsoup.connect(url).get()
                // Only the first result-container counts. If the page has none, content is null,
                // nothing is cached and onFailure runs.
                val content =
                    doc.select("div.result-container").first()?.wholeText()
                if (content != null) {
                    translationCache[cacheKey] = content

                    Log.d("asgagwwagawggw", "content: $content")
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke(content)
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        onFailure()
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    Log.d("asgagwwagawggw", "error: ${e.message}")
                    onFailure()
                }
            }
        }
    }
}
