/*
 * One View.OnClickListener class serves many unrelated screens: each constructor records a kind
 * code and the object it belongs to, and onClick switches on that code, casts target back and runs
 * the matching handler. Kind 0 opens the campaign's landing page for a MessageDisplayManager; the
 * other kinds forward the click to a static or instance handler on a fragment, view holder or
 * dialog, or simply dismiss a dialog. A kind with no case falls through to the
 * ButtonBottomSheetDialog handler, which the kind 17 constructor is built for.
 */
package inappmessaging.display;

import adcontent.Campaign;
import adcontent.Creative;

import adutil.AdLog;
import adutil.Marker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.library.admatrix.adfly.WebActivity;
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment;
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment;
import com.garterix.social.catcher.facebook.screen.stories.detail.StoryDetailFragment;
import com.garterix.social.catcher.facebook.screen.stories.grid.StoriesGridFragment;
import com.garterix.social.downloader.function.account.adapter.AccountViewHolder;
import com.garterix.social.downloader.function.download.DownloadFragment;
import com.garterix.social.downloader.function.home.adapter.HeaderViewHolder;
import com.garterix.social.downloader.function.home.adapter.StateItemViewHolder;
import com.garterix.social.downloader.function.home.adapter.TutorialViewHolder;
import com.garterix.social.downloader.function.search.adapter.SearchViewHolder;
import com.garterix.social.downloader.ui.ButtonBottomSheetDialog;

import app.ui.AccountDialog;
import dialog.FbErrorDialog;
import callback.CallbackDialog;
import rating.LinkDialog;
import tracking.Tracker;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; picks the switch case in onClick and must match the runtime
     * type of target, or the cast there throws ClassCastException.
     */
    public final int kind;
    /**
     * The fragment, view holder, dialog or manager the click is handled for.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MessageDisplayManager messageDisplayManager = (MessageDisplayManager)this.target;
                // A click does nothing unless both a campaign and a current creative are present.
                if (messageDisplayManager.campaign != null) {
                    Creative creative = messageDisplayManager.currentMessage;
                    if (creative != null) {
                        // The creative's and then the campaign's click trackers are pinged before
                        // the page opens.
                        AdLog.ping(creative.clickTrackerUrl);
                        AdLog.ping(messageDisplayManager.campaign.clickTrackerUrl);
                        // The application context is not an activity, which is why
                        // FLAG_ACTIVITY_NEW_TASK is added below; startActivity from a non-activity
                        // context needs it.
                        Context context = messageDisplayManager.application;
                        Campaign campaign = messageDisplayManager.campaign;
                        String url = campaign.url;
                        String imgTracingUrl = campaign.imgTrackerUrl;
                        String closeTracingUrl = campaign.closeTrackerUrl;
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The landing URL and the image and close tracker URLs travel to
                        // WebActivity as extras under these keys.
                        intent.putExtra("load_url", url);
                        intent.putExtra("img_tracker_url", imgTracingUrl);
                        intent.putExtra("close_tracker_url", closeTracingUrl);
                        context.startActivity(intent);
                    }
                }
                return;
            case 2:
                // Static handlers on the target class take the target and the clicked view.
                DialogLoginFragment.onCloseClick((DialogLoginFragment)this.target, view);
                return;
            case 3:
                FacebookNewFeedFragment.showLoginDialogOnClick((FacebookNewFeedFragment)this.target, view);
                return;
            case 4:
                StoryDetailFragment.onViewClick((StoryDetailFragment)this.target, view);
                return;
            case 5:
                StoriesGridFragment.onViewClick((StoriesGridFragment)this.target, view);
                return;
            case 6:
                // Only dismisses the error dialog; nothing else runs.
                Dialog dialog = (FbErrorDialog)this.target;
                dialog.dismiss();
                return;
            case 7:
                AccountViewHolder.handleDeleteClick((AccountViewHolder)this.target, view);
                return;
            case 8:
                CallbackDialog callbackDialog = (CallbackDialog)this.target;
                callbackDialog.dismiss();
                return;
            case 9:
                AccountDialog accountDialog = (AccountDialog)this.target;
                ((kotlin.jvm.functions.Function0) accountDialog.owner).invoke();
                accountDialog.dismiss();
                return;
            case 10:
                // Same AccountDialog type as kind 9, but this kind only dismisses without invoking
                // the owner.
                Dialog disclaimerDialog = (AccountDialog)this.target;
                disclaimerDialog.dismiss();
                return;
            case 11:
                LinkDialog linkDialog = (LinkDialog)this.target;
            {
                // Records the event before any store page is opened.
                Tracker.track(115);

                Context context = linkDialog.getContext();

                try {
                    // First tries the store app's market URI with this app's package name; if no
                    // activity can handle it, the catch opens the store's web page for the same
                    // package instead.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName()));
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()));
                    context.startActivity(webIntent);
                }

            }
                // Dismissed after whichever intent was started; an exception other than
                // ActivityNotFoundException skips this.
                linkDialog.dismiss();
                return;
            case 12:
                DownloadFragment.showSortDialog((DownloadFragment)this.target, view);
                return;
            case 13:
                ((HeaderViewHolder) this.target).onPasteLinkClick(view);
                return;
            case 14:
                ((StateItemViewHolder) this.target).onAgreeClick(view);
                return;
            case 15:
                ((TutorialViewHolder) this.target).onTutorialGroupClick(view);
                return;
            case 16:
                SearchViewHolder.invokeFirstAction((SearchViewHolder)this.target, view);
                return;
        }
        // 17
        ButtonBottomSheetDialog.onButtonClick((ButtonBottomSheetDialog)this.target, view);
    }

    public ViewClickListener(CallbackDialog callbackDialog) {
        this.kind = 8;
        this.target = callbackDialog;
    }

    public ViewClickListener(AccountDialog accountDialog) {
        this.kind = 9;
        this.target = accountDialog;
    }

    public ViewClickListener(LinkDialog linkDialog) {
        this.kind = 11;
        this.target = linkDialog;
    }

    public ViewClickListener(DialogLoginFragment dialogLoginFragment) {
        this.kind = 2;
        this.target = dialogLoginFragment;
    }

    public ViewClickListener(FacebookNewFeedFragment facebookNewFeedFragment) {
        this.kind = 3;
        this.target = facebookNewFeedFragment;
    }

    public ViewClickListener(StoryDetailFragment storyDetailFragment) {
        this.kind = 4;
        this.target = storyDetailFragment;
    }

    public ViewClickListener(StoriesGridFragment storiesGridFragment) {
        this.kind = 5;
        this.target = storiesGridFragment;
    }

    public ViewClickListener(AccountViewHolder accountViewHolder) {
        this.kind = 7;
        this.target = accountViewHolder;
    }

    public ViewClickListener(DownloadFragment downloadFragment) {
        this.kind = 12;
        this.target = downloadFragment;
    }

    public ViewClickListener(HeaderViewHolder headerViewHolder) {
        this.kind = 13;
        this.target = headerViewHolder;
    }

    public ViewClickListener(StateItemViewHolder stateItemViewHolder) {
        this.kind = 14;
        this.target = stateItemViewHolder;
    }

    public ViewClickListener(TutorialViewHolder tutorialViewHolder) {
        this.kind = 15;
        this.target = tutorialViewHolder;
    }

    public ViewClickListener(SearchViewHolder searchViewHolder) {
        this.kind = 16;
        this.target = searchViewHolder;
    }

    public ViewClickListener(ButtonBottomSheetDialog buttonBottomSheetDialog) {
        this.kind = 17;
        this.target = buttonBottomSheetDialog;
    }

    public ViewClickListener(FbErrorDialog fbErrorDialog) {
        this.kind = 6;
        this.target = fbErrorDialog;
    }

    /**
     * Kind 0 is the ad overlay click that opens the campaign's landing page.
     */
    public ViewClickListener(MessageDisplayManager messageDisplayManager) {
        this.kind = 0;
        this.target = messageDisplayManager;
    }

    /**
     * The Marker argument only selects this overload, giving kind 10 instead of the kind 9 set by
     * the single-argument AccountDialog constructor.
     */
    public ViewClickListener(AccountDialog accountDialog, Marker marker) {
        this.kind = 10;
        this.target = accountDialog;
    }

}
