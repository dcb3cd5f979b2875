package story

import com.example.facebook.catcher.data.stories.FBStoryDetailInfo
import com.example.facebook.catcher.data.stories.FBStoryPreview

/** One entry of the stories list: a user known by the tray's preview, a user with their stories loaded, or the load-more row at the end. */
sealed class StoryItem {
    data class PreviewStoryItem(@JvmField val preview: FBStoryPreview) : StoryItem()

    data class DetailStoryItem(@JvmField val detail: FBStoryDetailInfo) : StoryItem()

    object LoadMoreItem : StoryItem()
}
