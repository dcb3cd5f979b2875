package listeners

import androidx.lifecycle.Observer
import com.garterix.social.downloader.activity.MainActivity
import data.cookie.CookieData

/** An account whose session was rejected asks to be logged in again. */
class GoToActiveAccountObserver(private val activity: MainActivity) : Observer<CookieData> {
    override fun onChanged(value: CookieData) {
        MainActivity.forwardGoToActiveAccount(activity, value)
    }
}
