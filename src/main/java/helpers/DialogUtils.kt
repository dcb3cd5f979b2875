package helpers

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garterix.social.downloader.function.account.AccountDialogFragment

/** Opens the account dialog, where accounts are selected, added and logged out. */
object DialogUtils {
    private const val ACCOUNT_TAG = "AccountDialogFragment"

    @JvmStatic
    fun showMoreDialog(activity: FragmentActivity, manager: FragmentManager) {
        AccountDialogFragment().show(manager, ACCOUNT_TAG)
    }

    @JvmStatic
    fun showLogoutDialog(activity: FragmentActivity, manager: FragmentManager) = showMoreDialog(activity, manager)
}
