/*
 * Wraps the inflated load-more row of the stories grid; it has nothing to bind, so the adapter
 * creates it and never fills it with item data.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);

    public LoadingViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
