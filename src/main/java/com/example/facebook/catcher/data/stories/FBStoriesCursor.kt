package com.example.facebook.catcher.data.stories

/** Where the next page of the stories tray starts; the site's own token. */
data class FBStoriesCursor(val token: String)
