package extensions

import app.util.StoryUtils
import story.StoryItem

fun StoryItem.userNameOf(): String = StoryUtils.userNameOf(this)

fun StoryItem.avatarUrlOf(): String = StoryUtils.avatarUrlOf(this)
