package catchlistener

import androidx.appcompat.app.AppCompatActivity
import com.garterix.social.catcher.facebook.DownloadState

/**
 * What the app hands the catcher module: how to ask a video's download state ([stateListener]) and
 * whom to tell when it changes ([stateListeners], iterated while synchronized on it).
 */
abstract class CatchListenerHolder {
    @JvmField
    var stateListener: ((String) -> DownloadState)? = null

    @JvmField
    val stateListeners: MutableList<(String, DownloadState) -> Unit> = ArrayList()

    abstract fun isValidLink(text: String): Boolean

    abstract fun checkLogin(activity: AppCompatActivity, callback: (Boolean) -> Unit)
}
