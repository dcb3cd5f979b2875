/*
 * Holds typed references to the views of the play_controller_view layout: the player view, the
 * play and pause area with its image, the loading and reload areas, and a seek bar with start and
 * end time labels. The root layout group is kept as playControllerGroupAllRl. The static bind and
 * inflate methods hand the work to the data binding library for this layout and cast the result to
 * this type. Each non-deprecated overload passes the default binding component to its deprecated
 * twin. Subclasses supply the views already cast, through the constructor.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.ui.InsidePagerView;

public abstract class PlayControllerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeTv;

  /**
   * This seek bar group is an InsidePagerView rather than a plain layout.
   */
  @NonNull
  public final InsidePagerView groupControllerSeekbar;

  @NonNull
  public final RelativeLayout loadingRl;

  @NonNull
  public final RelativeLayout playControllerGroupAllRl;

  @NonNull
  public final ImageView playControllerPlay1Iv;

  @NonNull
  public final SeekBar playControllerSeekbar;

  @NonNull
  public final RelativeLayout playPauseRl;

  @NonNull
  public final PlayerView playerView;

  /**
   * The reload area is also an InsidePagerView.
   */
  @NonNull
  public final InsidePagerView reloadRl;

  @NonNull
  public final TextView startTimeTv;

  /**
   * _localFieldCount is passed to the superclass as the number of observed fields; the subclass
   * shown passes 0.
   */
  public PlayControllerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeTv, InsidePagerView groupControllerSeekbar, RelativeLayout loadingRl,
      RelativeLayout playControllerGroupAllRl, ImageView playControllerPlay1Iv,
      SeekBar playControllerSeekbar, RelativeLayout playPauseRl, PlayerView playerView,
      InsidePagerView reloadRl, TextView startTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeTv = endTimeTv;
    this.groupControllerSeekbar = groupControllerSeekbar;
    this.loadingRl = loadingRl;
    this.playControllerGroupAllRl = playControllerGroupAllRl;
    this.playControllerPlay1Iv = playControllerPlay1Iv;
    this.playControllerSeekbar = playControllerSeekbar;
    this.playPauseRl = playPauseRl;
    this.playerView = playerView;
    this.reloadRl = reloadRl;
    this.startTimeTv = startTimeTv;
  }

  /**
   * The view must be the root of a play_controller_view layout for the returned binding to fit
   * this type.
   */
  public static PlayControllerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated root is added to root is decided by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayControllerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (PlayControllerViewBinding)bind(component, view, R.layout.play_controller_view);
  }

  @Deprecated
  @NonNull
  public static PlayControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates play_controller_view and binds it in one step, using the given component.
    return (PlayControllerViewBinding)inflateInternal(inflater, R.layout.play_controller_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a parent
    // itself.
    return (PlayControllerViewBinding)inflateInternal(inflater, R.layout.play_controller_view, null, false, component);
  }
}
