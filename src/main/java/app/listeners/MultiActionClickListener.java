/*
 * Routes clicks from many screens, dialogs and list items through one View.OnClickListener class.
 * Each constructor stores the object to act on in target and an action code in clickType. onClick
 * switches on that code, casts target back to the matching type and either calls a static handler
 * on that type or runs a short dialog action inline. Both fields are final, so an instance always
 * performs the same action, and each constructor must stay paired with its case.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garterix.social.catcher.facebook.databinding.FragmentWatchBinding;
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment;
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment;
import com.garterix.social.catcher.facebook.screen.post.FBPostDialog;
import com.garterix.social.catcher.facebook.screen.stories.grid.StoriesGridFragment;
import com.garterix.social.catcher.facebook.screen.watch.FacebookWatchFragment;
import com.garterix.social.downloader.activity.SplashActivity;
import com.garterix.social.downloader.function.account.adapter.AccountViewHolder;
import com.garterix.social.downloader.function.dialog.catcher.CatchVideoInfoDialog;
import com.garterix.social.downloader.function.download.DownloadFragment;
import com.garterix.social.downloader.function.download.adapter.NormalItemViewHolder;
import com.garterix.social.downloader.function.home.HomeFragment;
import com.garterix.social.downloader.function.home.adapter.StateItemViewHolder;
import com.garterix.social.downloader.ui.ButtonBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import confirm.ConfirmDialog;
import kotlin.Unit;
import app.ui.AccountDialog;
import kotlin.jvm.functions.Function0;
import rating.LinkDialog;
import rating.LinkPreviewDialog;
import markers.FinishMarker;

/**
 * Shared click listener; the constructor used selects which target and action a click triggers.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Object the click acts on; its runtime class must match the cast in the case chosen by
     * clickType, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Action code set by the constructor; constructors here use 2 through 18, and 18 has no case
     * of its own, so it reaches the default branch.
     */
    public final int clickType;

    /**
     * The view is passed on to the delegating handlers but is not used by the inline dialog cases
     * 10 to 13.
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 2:
                DialogLoginFragment.handleBackClick((DialogLoginFragment) this.target, view);
                break;
                case 3:
                FacebookNewFeedFragment.retryLoadOnClick((FacebookNewFeedFragment) this.target, view);
                break;
            case 4:
                FBPostDialog.onPostDialogClick((FBPostDialog) this.target, view);
                break;

            case 5:
                StoriesGridFragment.onGridClick((StoriesGridFragment) this.target, view);
                break;
                case 6:
                // Unlike the other delegating cases, the target here is the FragmentWatchBinding
                // rather than a fragment, as stored by the matching constructor.
                FacebookWatchFragment.onTryAgainReloadClick((FragmentWatchBinding) this.target, view);
                break;
            case 7:
                SplashActivity.handleSkipClick((SplashActivity) this.target, view);
                break;

            case 8:
                AccountViewHolder.handleSelectClick((AccountViewHolder) this.target, view);
                break;

            case 9:
                CatchVideoInfoDialog.onCancelClick((CatchVideoInfoDialog) this.target, view);
                break;

            case 10:
                // Confirm action: the optional onConfirm callback runs first, while the dialog is
                // still showing, and dismissal follows even when no callback is set.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                Function0<Unit> onConfirm = confirmDialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.dismiss();
                break;

            case 11:
                // Plain dismiss with no other effect; compare case 12, which also ends the owning
                // activity.
                AccountDialog accountDialog = (AccountDialog) this.target;
                Intrinsics.checkNotNullParameter(accountDialog, "this$0");
                accountDialog.dismiss();
                break;
            case 12:
                // Dismisses the dialog and then finishes its owner, which must be an Activity, or
                // the cast throws ClassCastException after the dialog is already gone.
                AccountDialog finishingDialog = (AccountDialog) this.target;
                Intrinsics.checkNotNullParameter(finishingDialog, "this$0");
                finishingDialog.dismiss();
                ((Activity) finishingDialog.owner).finish();
                break;

            case 13:
                LinkDialog linkDialog = (LinkDialog) this.target;
                Intrinsics.checkNotNullParameter(linkDialog, "this$0");
                // The preview is built from the link dialog's own context and link, shown, and
                // only then is the link dialog dismissed; a null context or link fails the Kotlin
                // checks before anything is shown.
                Context context = linkDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String link = linkDialog.link;
                Intrinsics.checkNotNullParameter(link, "link");
                new LinkPreviewDialog(link, context).show();
                linkDialog.dismiss();
                break;

            case 14:
                DownloadFragment.openSearch((DownloadFragment) this.target, view);
                break;

            case 15:
                NormalItemViewHolder.onRightButtonClick((NormalItemViewHolder) this.target, view);
                break;

            case 16:
                HomeFragment.initOnClickViewMore((HomeFragment) this.target, view);
                break;
            case 17:
                ((StateItemViewHolder) this.target).onLoginClick(view);
                break;

            // Only code 18, set by the ButtonBottomSheetDialog constructor, arrives here, since
            // every other constructor's code has its own case.
            default:
                ButtonBottomSheetDialog.onButtonClick((ButtonBottomSheetDialog) this.target, view);
                break;
        }
        }

    /**
     * Each constructor pairs one target type with one action code; adding a target means adding
     * both a constructor and a matching case.
     */
    public MultiActionClickListener(ConfirmDialog target) {
        this.clickType = 10;
        this.target = target;
    }

    public MultiActionClickListener(AccountDialog target) {
        this.clickType = 11;
        this.target = target;
    }

    /**
     * The second argument is not stored; it only separates this overload from the one-argument
     * AccountDialog constructor, so code 12 (dismiss and finish the owner) is chosen instead of
     * 11.
     */
    public MultiActionClickListener(AccountDialog target, FinishMarker extra) {
        this.clickType = 12;
        this.target = target;
    }

    public MultiActionClickListener(FragmentWatchBinding target) {
        this.clickType = 6;
        this.target = target;
    }

    public MultiActionClickListener(DialogLoginFragment target) {
        this.clickType = 2;
        this.target = target;
    }

    public MultiActionClickListener(FacebookNewFeedFragment target) {
        this.clickType = 3;
        this.target = target;
    }

    public MultiActionClickListener(FBPostDialog target) {
        this.clickType = 4;
        this.target = target;
    }

    public MultiActionClickListener(StoriesGridFragment target) {
        this.clickType = 5;
        this.target = target;
    }

    public MultiActionClickListener(SplashActivity target) {
        this.clickType = 7;
        this.target = target;
    }

    public MultiActionClickListener(AccountViewHolder target) {
        this.clickType = 8;
        this.target = target;
    }

    public MultiActionClickListener(CatchVideoInfoDialog target) {
        this.clickType = 9;
        this.target = target;
    }

    public MultiActionClickListener(DownloadFragment target) {
        this.clickType = 14;
        this.target = target;
    }

    public MultiActionClickListener(NormalItemViewHolder target) {
        this.clickType = 15;
        this.target = target;
    }

    public MultiActionClickListener(HomeFragment target) {
        this.clickType = 16;
        this.target = target;
    }

    public MultiActionClickListener(StateItemViewHolder target) {
        this.clickType = 17;
        this.target = target;
    }

    public MultiActionClickListener(ButtonBottomSheetDialog target) {
        this.clickType = 18;
        this.target = target;
    }

    public MultiActionClickListener(LinkDialog target) {
        this.clickType = 13;
        this.target = target;
    }
}
