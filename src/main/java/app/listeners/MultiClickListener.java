/*
 * Dispatches clicks for a second set of screens, dialogs and list items through one listener
 * class. The constructor chosen by the target's static type fixes target and clickType. onClick
 * switches on clickType, casts target back and either delegates to a handler on that type or
 * performs a small action inline: dismissing a dialog, running its callback, saving a preference
 * or launching another app. Constructors and cases must stay consistent, because the cast depends
 * on the code.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.screen.browser.v2.FacebookBrowserFragmentV2;
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment;
import com.garterix.social.catcher.facebook.screen.stories.detail.StoryDetailFragment;
import com.garterix.social.catcher.facebook.screen.watch.FacebookWatchFragment;
import com.garterix.social.downloader.function.dialog.catcher.CatchVideoInfoDialog;
import com.garterix.social.downloader.function.dialog.share.adapter.ShowMoreItemViewHolder;
import com.garterix.social.downloader.function.download.adapter.NormalItemViewHolder;
import com.garterix.social.downloader.function.home.adapter.HeaderViewHolder;
import com.garterix.social.downloader.function.home.adapter.StateItemViewHolder;
import com.garterix.social.downloader.function.home.adapter.TutorialViewHolder;
import com.garterix.social.downloader.function.search.adapter.SearchViewHolder;
import callback.CallbackDialog;
import kotlin.jvm.internal.Intrinsics;
import confirm.ConfirmDialog;
import kotlin.Unit;
import app.ui.AccountDialog;
import kotlin.jvm.functions.Function0;
import rating.LinkDialog;
import app.ui2.AppPrefs;

/**
 * Shared click listener; the constructor used selects which target and action a click triggers.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Object acted on; the case picked by clickType casts it, so a mismatched type would throw
     * ClassCastException.
     */
    public final Object target;
    /**
     * Constructors here set codes 1 through 16; 16 has no case of its own and is handled by the
     * default branch.
     */
    public final int clickType;

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 1:
                FacebookBrowserFragmentV2.onReloadClick((FacebookBrowserFragmentV2) this.target, view);
                break;
            case 2:
                FacebookNewFeedFragment.reloadOnClick((FacebookNewFeedFragment) this.target, view);
                break;
            case 3:
                StoryDetailFragment.onDetailClick((StoryDetailFragment) this.target, view);
                break;
            case 4:
                FacebookWatchFragment.onLoginButtonClick((FacebookWatchFragment) this.target, view);
                break;
            case 5:
                // The target is any Context; it starts the launch intent the package manager
                // returns for the named package.
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.facebook.katana"));
                } catch (Exception e) {
                    e.printStackTrace();

                    Toast.makeText(context, context.getString(R.string.fb_tutorial_app_not_installed), Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                CatchVideoInfoDialog.onDeleteClick((CatchVideoInfoDialog) this.target, view);
                break;
            case 7: {
                // Cancel path of the confirm dialog: it only dismisses and runs no callback,
                // unlike the confirm case in MultiActionClickListener.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                break;
            }
            case 8: {
                // The optional callback runs before dismissal; a null callback still dismisses.
                CallbackDialog callbackDialog = (CallbackDialog) this.target;
                Intrinsics.checkNotNullParameter(callbackDialog, "this$0");
                Function0<Unit> callback = callbackDialog.callback;
                if (callback != null) {
                    callback.invoke();
                }
                callbackDialog.dismiss();
                break;
            }
            case 9: {
                // Dismisses first, then records agreement by writing true under
                // IS_AGREE_DISCLAIMER with an asynchronous apply.
                AccountDialog accountDialog = (AccountDialog) this.target;
                Intrinsics.checkNotNullParameter(accountDialog, "this$0");
                accountDialog.dismiss();
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("IS_AGREE_DISCLAIMER", true).apply();
                    return;
                } else {
                    // If the shared preferences were never set up, Kotlin's uninitialized-property
                    // exception is thrown after the dialog has already been dismissed, so the flag
                    // is not saved.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
            case 10: {
                // Closes the link dialog without opening the preview that
                // MultiActionClickListener's code 13 shows.
                LinkDialog linkDialog = (LinkDialog) this.target;
                Intrinsics.checkNotNullParameter(linkDialog, "this$0");
                linkDialog.dismiss();
                break;
            }
            case 11:
                ShowMoreItemViewHolder.onShowMoreClick((ShowMoreItemViewHolder) this.target, view);
                break;
            case 12:
                NormalItemViewHolder.onLeftButtonClick((NormalItemViewHolder) this.target, view);
                break;
            case 13:
                ((HeaderViewHolder) this.target).onDownloadClick(view);
                break;
            case 14:
                ((StateItemViewHolder) this.target).showPostDialog(view);
                break;

            case 15:
                ((TutorialViewHolder) this.target).onTutorialStateClick(view);
                break;

            // Only code 16, from the SearchViewHolder constructor, reaches this branch.
            default:
                SearchViewHolder.invokeSecondAction((SearchViewHolder) this.target, view);
                break;
        }

    }

    /**
     * Each constructor fixes one target and code; a new action needs both a constructor here and a
     * case in onClick.
     */
    public MultiClickListener(ConfirmDialog target) {
        this.clickType = 7;
        this.target = target;
    }
    /**
     * Code 5 launches the external app from the given context instead of acting on a dialog or
     * fragment.
     */
    public MultiClickListener(Context target) {
        this.clickType = 5;
        this.target = target;
    }
    public MultiClickListener(CallbackDialog target) {
        this.clickType = 8;
        this.target = target;
    }
    /**
     * Code 9 here dismisses and saves the agreement flag, whereas MultiActionClickListener uses
     * codes 11 and 12 for the same dialog type.
     */
    public MultiClickListener(AccountDialog target) {
        this.clickType = 9;
        this.target = target;
    }
    public MultiClickListener(FacebookBrowserFragmentV2 target) {
        this.clickType = 1;
        this.target = target;
    }
    public MultiClickListener(FacebookNewFeedFragment target) {
        this.clickType = 2;
        this.target = target;
    }
    public MultiClickListener(StoryDetailFragment target) {
        this.clickType = 3;
        this.target = target;
    }
    public MultiClickListener(FacebookWatchFragment target) {
        this.clickType = 4;
        this.target = target;
    }
    public MultiClickListener(CatchVideoInfoDialog target) {
        this.clickType = 6;
        this.target = target;
    }
    public MultiClickListener(ShowMoreItemViewHolder target) {
        this.clickType = 11;
        this.target = target;
    }
    public MultiClickListener(NormalItemViewHolder target) {
        this.clickType = 12;
        this.target = target;
    }
    public MultiClickListener(HeaderViewHolder target) {
        this.clickType = 13;
        this.target = target;
    }
    public MultiClickListener(StateItemViewHolder target) {
        this.clickType = 14;
        this.target = target;
    }
    public MultiClickListener(TutorialViewHolder target) {
        this.clickType = 15;
        this.target = target;
    }
    public MultiClickListener(SearchViewHolder target) {
        this.clickType = 16;
        this.target = target;
    }
    public MultiClickListener(LinkDialog target) {
        this.clickType = 10;
        this.target = target;
    }
}
