package com.garterix.social.downloader.function.account

import account.AccountItem
import data.cookie.CookieData

class AccountsCombiner : suspend (List<CookieData>?, CookieData?) -> List<AccountItem>? {

    override suspend fun invoke(
        accounts: List<CookieData>?,
        selected: CookieData?
    ): List<AccountItem>? {
        // Selection is matched by id, not object equality; a null account list yields null
        // rather than an empty list.
        return accounts?.map { account ->
            AccountItem(account, account.id == selected?.id)
        }
    }
}
