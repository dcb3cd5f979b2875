package com.example.facebook.catcher

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** One answer of the site: its status and body, and whether it is the login page. */
internal class SitePage(val code: Int, val body: String) {
    val needsLogin: Boolean get() = LOGIN_MARKERS.any { body.contains(it) }

    /** The JSON data block of an HTML page, or the body itself when it is JSON; null when it has none. */
    fun data(): JSONObject? {
        if (body.trimStart().startsWith("{")) return JSONObject(body)
        val start = body.indexOf(DATA_OPEN).takeIf { it >= 0 } ?: return null
        val end = body.indexOf("</script>", start)
        if (end < 0) return null
        return JSONObject(body.substring(start + DATA_OPEN.length, end))
    }

    companion object {
        /** What the login page and its checkpoints carry (FaceBookWebView looks for the same). */
        val LOGIN_MARKERS = listOf("login_form", "checkpointSubmitButton", "login_profile_form")
        private const val DATA_OPEN = "<script type=\"application/json\" id=\"data\">"
    }
}

/** Plain HTTP GETs to the site with the account's cookie string. */
internal object SiteClient {
    private const val USER_AGENT =
        "Mozilla/5.0 (Linux; Android 8.0.0; Pixel 2 XL Build/OPD1.170816.004) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Mobile Safari/537.36"

    @Throws(IOException::class)
    fun get(url: String, cookie: String?): SitePage {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("User-Agent", USER_AGENT)
            if (!cookie.isNullOrEmpty()) connection.setRequestProperty("Cookie", cookie)
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            return SitePage(code, body)
        } finally {
            connection.disconnect()
        }
    }

    @Throws(IOException::class)
    fun bytes(url: String, cookie: String?): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (!cookie.isNullOrEmpty()) connection.setRequestProperty("Cookie", cookie)
            if (connection.responseCode != 200) throw IOException("HTTP ${connection.responseCode} for $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
