package extensions

import app.util.Utils
import story.StoryItem

fun StoryItem.userNameOf(): String = Utils.userNameOf(this)

fun StoryItem.avatarUrlOf(): String = Utils.avatarUrlOf(this)
