package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the catalog repository (SharedConstants kind 23) is built on; ApkInstaller is one. */
interface HttpFetcher {
    companion object {
        /** GETs the page at url (the catalog's https addresses) off the main thread and returns its text (UTF-8). */
        suspend fun fetchText(url: String): String = withContext(Dispatchers.IO) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 15_000
                connection.readTimeout = 30_000
                val status = connection.responseCode
                if (status !in 200..299) {
                    throw IOException("The site answered HTTP $status for $url.")
                }
                connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            } finally {
                connection.disconnect()
            }
        }
    }
}
