package com.garterix.social.catcher.facebook.utils

import android.content.Context
import android.graphics.Paint
import android.util.Base64
import android.util.TypedValue
import android.view.View
import com.example.facebook.catcher.FacebookSite
import com.example.facebook.catcher.SiteClient
import com.example.facebook.catcher.SitePage
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import data.cookie.CookieData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

object AccountUtils {

    /** The selected account's cookie string, "" when none is selected. Blocking; for IO threads. */
    fun getCookies(): String = runBlocking { FacebookLoginProvider.cookieManager.getSelectCookie()?.cookies } ?: ""

    /**
     * The account of a cookie string as the site's profile page gives it: its id, name and avatar
     * (the image's bytes in Base64). Null when the site answers with the login page or can't be read.
     */
    suspend fun fetchCookieData(cookies: String): CookieData? = withContext(Dispatchers.IO) {
        val page = loadPage("/profile.php", cookies)
        if (page == null || page.needsLogin || page.code != 200) return@withContext null
        try {
            val profile = page.data()?.optJSONObject("profile") ?: return@withContext null
            val avatar = SiteClient.bytes(profile.getString("avatar"), cookies)
            CookieData(profile.getString("id").toLong(), cookies, profile.optString("name"), Base64.encodeToString(avatar, Base64.NO_WRAP))
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    /** A page of the site fetched with the cookie string; null when the site can't be reached. */
    internal suspend fun loadPage(path: String, cookies: String): SitePage? = withContext(Dispatchers.IO) {
        try {
            SiteClient.get(FacebookSite.url(path), cookies)
        } catch (e: IOException) {
            null
        }
    }

    fun dpToPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Fades the view in, or out and then hides it. */
    fun animateVisibility(view: View, visible: Boolean) {
        view.animate().cancel()
        if (visible) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(200).withEndAction(null)
        } else {
            view.animate().alpha(0f).setDuration(200).withEndAction { view.visibility = View.GONE }
        }
    }

    /** The width in pixels of the text in the player's 12sp labels. */
    fun measureTextWidth(text: String, context: Context): Float {
        val paint = Paint()
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
        return paint.measureText(text)
    }
}
