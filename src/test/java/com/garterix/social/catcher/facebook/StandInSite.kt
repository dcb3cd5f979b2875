package com.garterix.social.catcher.facebook

import com.example.facebook.catcher.FacebookSite
import org.junit.rules.ExternalResource
import standin.facebook.FacebookStandIn
import java.net.HttpURLConnection
import java.net.URL

/** Starts the Facebook stand-in on a free port and points the app's site setting at it. */
class StandInSite : ExternalResource() {
    lateinit var server: FacebookStandIn

    override fun before() {
        server = FacebookStandIn(FacebookStandIn.defaultFolder())
        FacebookSite.baseUrl = server.start(0)
    }

    override fun after() {
        server.stop()
        FacebookSite.baseUrl = FacebookSite.DEFAULT_BASE_URL
    }

    /** Posts the stand-in's login form; the session cookies it sets, as one cookie string. */
    fun login(email: String, password: String): String {
        val connection = URL(FacebookSite.url("/login.php")).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=$email&pass=$password".toByteArray()) }
        val cookies = connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten()
            .map { it.substringBefore(';') }
        connection.disconnect()
        return cookies.joinToString("; ")
    }
}
