package verifyobserver

import androidx.lifecycle.Observer
import com.garterix.social.downloader.function.account.AccountDialogFragment

/** Shows the "verifying" dialog while the main view model checks an account. */
class VerifyDialogObserver(private val fragment: AccountDialogFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) = AccountDialogFragment.handleVerifyDialog(fragment, value)
}
