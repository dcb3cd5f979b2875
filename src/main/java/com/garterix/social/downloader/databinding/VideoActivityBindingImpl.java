/*
 * Binds a VideoState to the views of a video screen layout through state-driven binding adapters.
 * Construction maps the inflated view tree into a 25-slot array, hands the typed views to the
 * superclass, and calls invalidateAll so a first pass is scheduled. Dirty bits in mDirtyFlags
 * record what changed: setVideoState raises 0x1 and invalidateAll sets 0x2. executeBindings
 * snapshots and clears those bits under the instance lock before calling any adapter. The header
 * and seekbar group also get an edge-flag binding on full passes, and some of its arguments flip
 * from false to true after the first one.
 */
package com.garterix.social.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import video.VideoState;

import app.ui2.ViewBindingAdapters;
import app.ui2.DownloadBindingAdapters;

public class VideoActivityBindingImpl extends VideoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no expressions. Their indices 14 to 24 sit above the 0 to
        // 13 range used by bound views, so together they fill all 25 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 14);
        sViewsWithIds.put(R.id.parent_cl, 15);
        sViewsWithIds.put(R.id.back_button, 16);
        sViewsWithIds.put(R.id.title_txt, 17);
        sViewsWithIds.put(R.id.trash_button, 18);
        sViewsWithIds.put(R.id.share_button, 19);
        sViewsWithIds.put(R.id.start_time_txt, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.end_time_txt, 22);
        sViewsWithIds.put(R.id.scale_img, 23);
        sViewsWithIds.put(R.id.sound_img, 24);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private boolean mOldBooleanTrue;

    public VideoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 25 must equal the highest index used in sViewsWithIds plus one, so that
        // bindings[24] exists in the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private VideoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Each view at indices 0 to 13, including the root layout, has its tag reset here. The
        // id-only views at 14 to 24 are left as they are.
        this.errorIcon.setTag(null);
        this.errorTxt.setTag(null);
        this.errorViewBg.setTag(null);
        this.headerCl.setTag(null);
        this.loadingPb.setTag(null);
        this.loadingViewBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextImg.setTag(null);
        this.playImg.setTag(null);
        this.playViewBg.setTag(null);
        this.previousImg.setTag(null);
        this.seekbar.setTag(null);
        this.tryAgainTxt.setTag(null);
        this.viewGroupSeekbarCl.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first executeBindings runs both the state block and
        // the edge-flag block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also replaces the field's all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so either a pending setVideoState (0x1) or an invalidateAll
            // (0x2) reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts. Any other id leaves state untouched and
        // returns false, so the caller can tell the variable does not belong here.
        if (17 == variableId) {
            setVideoState((VideoState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoState(@Nullable VideoState VideoState) {
        this.mVideoState = VideoState;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next pass reruns the state adapters but skips the
            // edge-flag block. Example: dirty 0x1 gives 0x1 & 0x3 = 1, which is nonzero, and 0x1 &
            // 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass receives 0 local fields.
        // Changes made inside an existing VideoState therefore do not rebind, and a new
        // setVideoState call is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setVideoState that arrives
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoState videoState = mVideoState;
        // flag sets handed to the state adapter for each group of views
        int errorFlags = 0;
        int headerFlags = 0;
        int loadingFlags = 0;
        int playbackFlags = 0;
        boolean isInitialState = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state is read as 0, which never equals the constant, so the seekbar gets
            // false. Only a non-null state whose state field equals the constant gives true.
            isInitialState = (videoState != null ? videoState.state : 0) == 16777216;
            // These constants do not depend on videoState: each group of views gets the same fixed
            // flag set on every pass, and bindToState combines it with the current state.
            headerFlags = 1052945;
            loadingFlags = 1;
            errorFlags = 69888;
            playbackFlags = 1048592;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views in the same group receive the same flag set. The error views share errorFlags,
            // the loading pair shares loadingFlags, and the playback controls and seekbar
            // container share playbackFlags.
            DownloadBindingAdapters.bindToState(this.errorIcon, videoState, errorFlags);
            DownloadBindingAdapters.bindToState(this.errorTxt, videoState, errorFlags);
            DownloadBindingAdapters.bindToState(this.errorViewBg, videoState, errorFlags);
            DownloadBindingAdapters.bindToState(this.headerCl, videoState, headerFlags);
            DownloadBindingAdapters.bindToState(this.loadingPb, videoState, loadingFlags);
            DownloadBindingAdapters.bindToState(this.loadingViewBg, videoState, loadingFlags);
            DownloadBindingAdapters.bindToState(this.nextImg, videoState, playbackFlags);
            DownloadBindingAdapters.bindToState(this.playImg, videoState, playbackFlags);
            DownloadBindingAdapters.bindToState(this.playViewBg, videoState, playbackFlags);
            DownloadBindingAdapters.bindToState(this.previousImg, videoState, playbackFlags);
            ViewBindingAdapters.bindSeekBar(this.seekbar, isInitialState);
            DownloadBindingAdapters.bindToState(this.tryAgainTxt, videoState, errorFlags);
            DownloadBindingAdapters.bindToState(this.viewGroupSeekbarCl, videoState, playbackFlags);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // On the first full pass mOldBooleanTrue is still false, so these positions receive
            // false. The field is set to true only after both calls, so any later invalidateAll
            // pass sends true in those positions.
            ViewBindingAdapters.bindEdgeFlags(this.headerCl, false, this.mOldBooleanTrue, this.mOldBooleanTrue, false, false, true, true, false);
            ViewBindingAdapters.bindEdgeFlags(this.viewGroupSeekbarCl, false, false, this.mOldBooleanTrue, this.mOldBooleanTrue, false, false, true, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These are the only writes to the field, and they store true after the adapter calls
            // that read it.
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    /**
     * This starting value is overwritten by the invalidateAll call in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
