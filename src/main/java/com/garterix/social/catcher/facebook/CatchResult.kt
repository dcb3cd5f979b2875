package com.garterix.social.catcher.facebook

import author.AuthorInfo

/** What catching a link gives the app: its videos, or the error when there are none. */
data class CatchResult(val list: List<AuthorInfo>?, val error: CatcherError?)
