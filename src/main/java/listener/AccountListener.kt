package listener

import account.AccountItem

/** What an account row's delete icon and the row itself call. */
class AccountListener(
    @JvmField val onDelete: (AccountItem) -> Unit,
    @JvmField val onSelect: (AccountItem) -> Unit,
)
