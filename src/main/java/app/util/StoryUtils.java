package app.util;

import com.example.facebook.catcher.data.stories.FBChildStoryItem;

import kotlin.jvm.internal.Intrinsics;

import story.StoryItem;

/** What the stories screens read from a story item: its owner, name, avatar and preview. */
public class StoryUtils {

    /**
     * Unknown StoryItem subtypes get an empty string, never null.
     */
    public static final String avatarUrlOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            String avatarUrl = detail.detail.getAvatarUrl();
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "detail.avatarUrl");
            return avatarUrl;
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String avatarUrl = preview.preview.getAvatarUrl();
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "preview.avatarUrl");
            return avatarUrl;
        } else {
            return "";
        }
    }

    public static final String ownerIdOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            FBChildStoryItem child = null;
            // Only the first child is read. An empty child list leaves child null, which fails
            // both instanceof checks and yields "".
            if (!detail.detail.getChild().isEmpty()) {
                child = (FBChildStoryItem) detail.detail.getChild().get(0);
            }
            if (child instanceof FBChildStoryItem.FBChildStoryItemDetail) {
                FBChildStoryItem.FBChildStoryItemDetail detailChild = (FBChildStoryItem.FBChildStoryItemDetail) child;
                String ownerId = detailChild.getOwnerId();
                Intrinsics.checkNotNullExpressionValue(ownerId, "child.ownerId");
                return ownerId;
            } else if (child instanceof FBChildStoryItem.FBChildStoryItemInfo) {
                FBChildStoryItem.FBChildStoryItemInfo infoChild = (FBChildStoryItem.FBChildStoryItemInfo) child;
                String ownerId = infoChild.getOwnerId();
                Intrinsics.checkNotNullExpressionValue(ownerId, "child.ownerId");
                return ownerId;
            } else {
                return "";
            }
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String ownerId = preview.preview.getOwnerId();
            Intrinsics.checkNotNullExpressionValue(ownerId, "preview.ownerId");
            return ownerId;
        } else {
            // Unknown subtypes give "no_id" here, while the other accessors return "".
            return "no_id";
        }
    }

    public static final String previewUrlOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            FBChildStoryItem child = null;
            if (!detail.detail.getChild().isEmpty()) {
                child = (FBChildStoryItem) detail.detail.getChild().get(0);
            }
            // Only a detail child carries a preview URL. An info child yields "".
            if (child instanceof FBChildStoryItem.FBChildStoryItemDetail) {
                FBChildStoryItem.FBChildStoryItemDetail detailChild = (FBChildStoryItem.FBChildStoryItemDetail) child;
                String previewUrl = detailChild.getPreviewUrl();
                Intrinsics.checkNotNullExpressionValue(previewUrl, "child.previewUrl");
                return previewUrl;
            }
            return "";
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String previewUrl = preview.preview.getPreviewUrl();
            Intrinsics.checkNotNullExpressionValue(previewUrl, "preview.previewUrl");
            return previewUrl;
        } else {
            return "";
        }
    }

    public static final String userNameOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            String userName = detail.detail.getUserName();
            Intrinsics.checkNotNullExpressionValue(userName, "detail.userName");
            return userName;
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String userName = preview.preview.getUserName();
            Intrinsics.checkNotNullExpressionValue(userName, "preview.userName");
            return userName;
        } else {
            return "";
        }
    }
}
