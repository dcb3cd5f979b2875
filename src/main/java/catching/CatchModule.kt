package catching

import androidx.appcompat.app.AppCompatActivity
import catchlistener.CatchListenerHolder
import com.garterix.social.catcher.facebook.FacebookLoginProvider

/** The catcher module as the app reaches it: all of it is [FacebookLoginProvider]. */
object CatchModule {
    @JvmField
    val listenerHolder: CatchListenerHolder = FacebookLoginProvider

    @JvmField
    val listener = FacebookLoginProvider

    @JvmField
    val urlChecker = FacebookLoginProvider

    @JvmField
    val loginManager = FacebookLoginProvider

    /** Where a video picked in the catcher's screens goes: its listener opens the app's catch dialog. */
    @JvmField
    val catchListenerHolder = FacebookLoginProvider.downloadManager

    fun isLink(url: String): Boolean = FacebookLoginProvider.isValidLink(url)

    fun showLogin(activity: AppCompatActivity, callback: (Boolean) -> Unit) = FacebookLoginProvider.login(activity, callback)
}
