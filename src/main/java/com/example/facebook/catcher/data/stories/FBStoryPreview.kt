package com.example.facebook.catcher.data.stories

/** A user in the stories tray: whose stories, and the bucket that holds them. */
data class FBStoryPreview(
    val ownerId: String,
    val userName: String,
    val avatarUrl: String,
    val previewUrl: String,
    val bucketId: String
)
