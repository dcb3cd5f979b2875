/*
 * Binds a state row of the home list and handles the actions it offers. build pushes the state
 * value into the data-bound layout and attaches listeners to the try-again, agree and login texts.
 * Agree re-sends the view model's current input text to catcher. Login opens a post dialog for
 * that URL through the supplier's fragment manager. showPostDialog first asks the catch module to
 * check login. LoginPromptCallback then either re-catches or returns the view model to idle with a
 * toast.
 */
package com.garterix.social.downloader.function.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.FacebookLoginProvider;
import com.garterix.social.catcher.facebook.screen.post.FBPostDialog;
import com.garterix.social.downloader.databinding.HomeStateItemBinding;
import com.garterix.social.downloader.function.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import catchinfo.CatchVideoInfoContract;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;
import inappmessaging.display.ViewClickListener;

import catching.CatchModule;

public final class StateItemViewHolder extends RecyclerView.ViewHolder {


    public static final Companion Companion = new Companion(null);
    /**
     * Must be an AppCompatActivity, because the login and post-dialog paths cast it to one.
     */
    private final Context context;
    private final HomeViewModel homeViewModel;
    private final HomeStateItemBinding viewBinding;

    public StateItemViewHolder(HomeStateItemBinding homeStateItemBinding, HomeViewModel homeViewModel, Context context) {
        super(homeStateItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(homeStateItemBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewBinding = homeStateItemBinding;
        this.homeViewModel = homeViewModel;
        this.context = context;
    }

    /**
     * Rejects only empty text; any non-empty input goes straight to catcher with no link check
     * here.
     */
    private final void catchLink() {
        String inputText = homeViewModel.getInputText();
        if (inputText.length() == 0) {
            Toast.makeText(context, context.getString(R.string.home_fragment_no_empty_link), Toast.LENGTH_SHORT).show();
            return;
        }
        homeViewModel.catcher(inputText);
    }

    public final void build( CatchVideoInfoContract.State state) {
        Intrinsics.checkNotNullParameter(state, "homeState");
        HomeStateItemBinding homeStateItemBinding = viewBinding;
        // Hands the state to the data-bound layout, which decides what the row shows for it.
        homeStateItemBinding.setState(state.state);
        homeStateItemBinding.tryAgainTxt.setOnClickListener(new ViewClickListener(this));
        homeStateItemBinding.agreeTxt.setOnClickListener(new MultiClickListener(this));
        homeStateItemBinding.loginTxt.setOnClickListener(new MultiActionClickListener(this));

    }

    public void onAgreeClick(View view) {
        catchLink();
    }

    public void onLoginClick(View view) {
        // Throws ClassCastException if the catch module's listener is not a FacebookLoginProvider.
        FacebookLoginProvider listenerHolder = (FacebookLoginProvider) CatchModule.listenerHolder;
        Context context = this.context;
        Objects.requireNonNull(listenerHolder);
        Intrinsics.checkNotNullParameter(context, "activity");
        String url = homeViewModel.getInputText();
        Intrinsics.checkNotNullParameter(url, "url");
        FBPostDialog.Companion companion = FBPostDialog.Companion;
        FragmentActivity fragmentActivity = (AppCompatActivity) context;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(url, "url");
        // The tag lookup keeps repeated taps from stacking a second post dialog while one is
        // shown.
        if (fragmentManager.findFragmentByTag("post_dialog") == null) {
            FBPostDialog postDialog = new FBPostDialog();
            Bundle bundle = new Bundle();
            // The dialog reads the URL from its arguments under this key.
            bundle.putString("put_url", url);
            postDialog.setArguments(bundle);
            postDialog.show(fragmentManager, "post_dialog");

        }
    }

    public void showPostDialog(View view) {
        CatchModule catchModule = CatchModule.INSTANCE;
        // The login result arrives later through LoginPromptCallback.
        CatchModule.listenerHolder.checkLogin((AppCompatActivity) this.context, new LoginPromptCallback());
    }



    /**
     * Inner class, so it reads the holder's view model and context. It expects a Boolean argument
     * and throws ClassCastException for anything else.
     */
    public final class LoginPromptCallback extends Lambda implements Function1 {

        public LoginPromptCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            if (((Boolean) obj).booleanValue()) {
                // True means the user is logged in, so the current input is caught again.
                catchLink();
            } else {
                homeViewModel.setIdleState();
                Toast.makeText(context, context.getText(R.string.home_fragment_need_login), Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


    }
}
