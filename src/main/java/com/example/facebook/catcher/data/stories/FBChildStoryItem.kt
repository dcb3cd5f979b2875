package com.example.facebook.catcher.data.stories

/** One story of a user: complete ([FBChildStoryItemDetail]) or known only by its id ([FBChildStoryItemInfo]). */
sealed class FBChildStoryItem {
    data class FBChildStoryItemInfo(val ownerId: String, val bucketId: String, val storyId: String) : FBChildStoryItem()

    /** [videoUrl] is null for a photo story. */
    data class FBChildStoryItemDetail(
        val ownerId: String,
        val bucketId: String,
        val storyId: String,
        val previewUrl: String,
        val videoUrl: String?,
        val videoId: String
    ) : FBChildStoryItem()
}
