package com.example.facebook.catcher

import java.net.URI

/**
 * The one setting for Facebook's address: every request of the catcher goes to [baseUrl]. It is the
 * real site unless the system property facebook.base.url or a start-up call to [baseUrl] points it
 * elsewhere (the tests and local runs point it at the stand-in server of stubs/).
 */
object FacebookSite {
    const val DEFAULT_BASE_URL = "https://m.facebook.com"

    @JvmStatic
    var baseUrl: String = System.getProperty("facebook.base.url")?.trimEnd('/') ?: DEFAULT_BASE_URL
        set(value) {
            field = value.trimEnd('/')
        }

    /** The page at [path] ("/watch", "/profile.php", ...) of the site. */
    @JvmStatic
    fun url(path: String): String = baseUrl + path

    /** A Facebook link (facebook.com, its subdomains, fb.watch, fb.com) or a link of the configured site. */
    @JvmStatic
    fun isFacebookLink(link: String): Boolean {
        val uri = parse(link) ?: return false
        val host = uri.host?.lowercase() ?: return false
        if (uri.scheme?.lowercase() !in setOf("http", "https")) return false
        return host == "facebook.com" || host.endsWith(".facebook.com") || host == "fb.watch" ||
            host == "fb.com" || host.endsWith(".fb.com") || sameSite(uri)
    }

    /** The same page on the configured site: the link's path and query under [baseUrl]. */
    @JvmStatic
    fun onSite(link: String): String {
        val uri = parse(link) ?: return link
        if (sameSite(uri)) return link
        return baseUrl + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
    }

    private fun sameSite(uri: URI): Boolean {
        val base = parse(baseUrl) ?: return false
        return uri.host.equals(base.host, true) && uri.port == base.port
    }

    private fun parse(link: String): URI? = try {
        URI(link.trim())
    } catch (e: Exception) {
        null
    }
}
