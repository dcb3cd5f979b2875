/*
 * One page of the stories tray, which may be null, plus an optional error.
 */
package com.example.facebook.catcher.data.stories

data class FBStoriesResult(val storiesInfo: FBStoriesInfo?, val error: CatcherStoriesError? = null)
