package com.example.facebook.catcher.data.stories

/** One user's stories, in the order they are shown. */
data class FBStoryDetailInfo(val userName: String, val avatarUrl: String, val child: List<FBChildStoryItem>)
