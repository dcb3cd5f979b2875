package accountobserver

import account.AccountItem
import androidx.lifecycle.Observer
import com.garterix.social.downloader.function.account.AccountDialogFragment

/** The account dialog's rows follow the account list. */
class AccountsObserver(private val fragment: AccountDialogFragment) : Observer<List<AccountItem>?> {
    override fun onChanged(value: List<AccountItem>?) = AccountDialogFragment.handleAccounts(fragment, value)
}

/** "Log out all" is off while there is no account. */
class DisableLogoutObserver(private val fragment: AccountDialogFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = AccountDialogFragment.handleDisableLogout(fragment, value)
}
