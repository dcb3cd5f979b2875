package com.example.facebook.catcher.data.stories

/** One page of the stories tray; [cursor] is null on the last page. */
data class FBStoriesInfo(val stories: List<FBStoryPreview>, val cursor: FBStoriesCursor?)
