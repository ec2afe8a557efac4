package com.evtevel.android

import java.net.URI
import java.net.URISyntaxException

/**
 * The one setting that points the app at another backend: when the system property
 * "evtevel.backend" (or the environment variable EVTEVEL_BACKEND) holds a URL such as
 * http://127.0.0.1:8080, every URL the app calls keeps its path and query but takes that URL's
 * scheme, host and port. Unset, the code's own URLs stay.
 */
object UrlSetting {
    @JvmStatic
    fun apply(url: String): String {
        val backend = System.getProperty("evtevel.backend") ?: System.getenv("EVTEVEL_BACKEND")
        if (backend.isNullOrEmpty()) return url
        val to = URI(backend)
        val from = try {
            URI(url)
        } catch (e: URISyntaxException) {
            return url // not a URL the setting can move; the caller's own request fails as before
        }
        return URI(to.scheme, from.rawUserInfo, to.host, to.port, from.rawPath, null, null).toString() +
            (if (from.rawQuery != null) "?" + from.rawQuery else "")
    }
}
