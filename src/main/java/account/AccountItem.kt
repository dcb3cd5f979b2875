package account

import data.cookie.CookieData

/** A row of the account dialog: a stored account and whether it is the selected one. */
data class AccountItem(@JvmField val cookieData: CookieData, @JvmField val selected: Boolean)
