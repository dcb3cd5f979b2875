/*
 * Shows one story in the grid. bind loads the preview image and the avatar through ImageBindings,
 * sets the user name and wires the row's click to the adapter's callback. The view binding is kept
 * from construction, so as the holder is recycled each bind writes into the same views.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.social.catcher.facebook.databinding.ItemStoriesBinding;
import com.garterix.social.catcher.facebook.ui.CircleImageView;

import image.ImageBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import story.StoryItem;

import app.util.Utils;

public final class StoriesItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Inflated once by the adapter and reused for every item this holder is later bound to.
     */
    private final ItemStoriesBinding binding;

    public StoriesItemViewHolder(ItemStoriesBinding itemStoriesBinding) {
        super(itemStoriesBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemStoriesBinding, "binding");
        this.binding = itemStoriesBinding;
    }

    /**
     * Reports the holder's position at tap time, not at bind time, so a row that moved after
     * binding reports where it is now; getAdapterPosition gives RecyclerView.NO_POSITION (-1)
     * while the holder has no current position.
     */
    private static void onContainerClick(Function1 listener, StoriesItemViewHolder storiesItemViewHolder, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(storiesItemViewHolder, "this$0");
        listener.invoke(Integer.valueOf(storiesItemViewHolder.getAdapterPosition()));
    }

    public final void bind(StoryItem storyItem, Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(storyItem, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");

        AppCompatImageView previewIv = this.binding.previewIv;
        Intrinsics.checkNotNullExpressionValue(previewIv, "previewIv");
        ImageBindings.loadImage(previewIv, Utils.previewUrlOf(storyItem));

        CircleImageView profileIv = this.binding.profileIv;
        Intrinsics.checkNotNullExpressionValue(profileIv, "profileIv");
        ImageBindings.loadImage(profileIv, Utils.avatarUrlOf(storyItem));
        this.binding.titleTv.setText(Utils.userNameOf(storyItem));
        // Set again on every bind, replacing the listener left by the previous item this recycled
        // holder showed.
        this.binding.containerConstraint.setOnClickListener(view -> onContainerClick(listener, this, view));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
