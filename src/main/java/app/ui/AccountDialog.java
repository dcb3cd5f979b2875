/*
 * Builds a title-less dialog in one of two layouts chosen by the constructor: a logout
 * confirmation when built from a Context and a callback, or a disclaimer when built from an
 * Activity. The mode field picks the branch in onCreate and onAttachedToWindow. The binding and
 * owner fields hold different types in each mode, so each cast on them is valid only in its own
 * mode. The disclaimer flag changes the texts in logout mode, and the buttons and cancel behaviour
 * in disclaimer mode. Both modes size the window to a share of the screen width, but at different
 * points in the lifecycle.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import inappmessaging.display.ViewClickListener;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.DialogDisclaimerBinding;
import com.garterix.social.downloader.databinding.LogoutAllDialogBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDialog extends Dialog {
    // LogoutAllDialogBinding in mode 0, DialogDisclaimerBinding in mode 1
    public Object binding;
    // 0: logout confirmation, 1: disclaimer
    public int mode;
    // The delete callback in mode 0, the owning activity in mode 1
    public final Object owner;
    /**
     * In mode 0 this picks the all-accounts texts over the single-account texts; in mode 1 it
     * makes the dialog non-cancelable with agree and disagree buttons.
     */
    public final boolean disclaimer;

    /**
     * Sets mode 0 and keeps the callback in owner, the only field through which later code can
     * reach it.
     */
    public AccountDialog(Context context, boolean disclaimer, Function0<Unit> onDeleted) {
        super(context);
        mode = 0;
        this.disclaimer = disclaimer;
        this.owner = onDeleted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Mode 0 builds the logout layout here and leaves sizing to onAttachedToWindow. Every
        // other mode value, in practice 1, builds the disclaimer layout and sizes the window right
        // away.
        switch (mode) {
            case 0: {
                super.onCreate(savedInstanceState);
                // Must come before setContentView, because Android rejects window feature requests
                // once content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Inflated with no parent, so the dialog window sizes the root; the check below
                // throws if inflation yields null.
                final ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.logout_all_dialog, null, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(context), R.layout.logout_all_dialog, null, false\n        )");
                this.binding = (LogoutAllDialogBinding) inflate;
                setContentView(inflate.getRoot());
                final LogoutAllDialogBinding binding = (LogoutAllDialogBinding) this.binding;
                // Cannot be null here because the field was assigned just above; the branch would
                // only throw the uninitialized-property error.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, disclaimer true gives the log-out-from-all title and false gives
                // the log-out-this-account title; the description below follows the same flag.
                binding.title.setText(getContext().getString(disclaimer ? R.string.log_out_from_all_account : R.string.log_out_this_account));
                final LogoutAllDialogBinding binding2 = (LogoutAllDialogBinding) this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.description.setText(getContext().getString(disclaimer
                        ? R.string.are_you_sure_you_want_to_logout_from_all_of_your_accounts
                        : R.string.are_you_sure_you_want_to_logout_this_account));
                // Each listener is handed this dialog, which gives it access to owner, and in this
                // mode owner holds the callback.
                binding.cancel.setOnClickListener(new MultiActionClickListener(this));
                binding.delete.setOnClickListener(new ViewClickListener(this));
                return;
            }
            default: {
                super.onCreate(savedInstanceState);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The cast is valid only in mode 1, where the owner field holds an Activity. In
                // mode 0 it holds the delete callback.
                final DialogDisclaimerBinding inflate = DialogDisclaimerBinding.inflate(LayoutInflater.from((Activity) owner));
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
                binding = inflate;
                setContentView(inflate.getRoot());
                // Runs only after binding is set, because setupButtons casts that field to the
                // disclaimer binding.
                setupButtons();
                final Window window = getWindow();
                if (window != null) {
                    int mWidth;
                    // Example: a screen 1080 pixels wide in portrait gives 972 at 90 percent, and
                    // 2400 wide in landscape gives 1200 at 50 percent; the int cast drops any
                    // fraction.
                    if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mWidth = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.50);
                    } else {
                        mWidth = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
                    }
                    // Replaces the window's default background with a transparent one, so only the
                    // inflated layout is drawn; the width is fixed and the height wraps the
                    // content.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                return;
            }
        }
    }

    /**
     * Sets mode 1 and stores the Activity in owner, which onCreate later casts to inflate the
     * disclaimer layout; a null activity throws at once.
     */
    public AccountDialog(Activity activity, boolean disclaimer) {
        super(activity);
        mode = 1;
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.owner = activity;
        this.disclaimer = disclaimer;
    }

    /**
     * Only bit 2 of defaultsMask is read; any other bits leave the given disclaimer value in
     * place.
     */
    public AccountDialog(Activity activity, boolean disclaimer, int defaultsMask) {
        super(activity);
        mode = 1;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Bit 2 means the disclaimer argument was omitted and defaults to false
        boolean resolvedDisclaimer = (defaultsMask & 2) != 0 ? false : disclaimer;
        this.owner = activity;
        this.disclaimer = resolvedDisclaimer;
    }

    @Override
    public void onAttachedToWindow() {
        // Mode 0 sizes the window here instead of in onCreate, using the same width rule as the
        // disclaimer branch; mode 1 has already sized it.
        switch (mode) {
            case 0: {
                super.onAttachedToWindow();
                final Window window = getWindow();
                if (window != null) {
                    int mWidth;
                    if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mWidth = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.50);
                    } else {
                        mWidth = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
                    }
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                return;
            }
            default:
                super.onAttachedToWindow();
                return;
        }
    }

    /**
     * Must run in mode 1 after binding holds a DialogDisclaimerBinding, since both branches cast
     * it; onCreate calls it at that point.
     */
    public void setupButtons() {
        if (disclaimer) {
            // With disclaimer on, neither back press nor an outside tap can dismiss the dialog, so
            // the user must choose agree or disagree.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            final DialogDisclaimerBinding binding = (DialogDisclaimerBinding) this.binding;
            binding.agreeBtn.setText(getContext().getString(R.string.agree));
            binding.disagreeBtn.setText(getContext().getString(R.string.disagree));

            binding.agreeBtn.setOnClickListener(new MultiClickListener(this));
            binding.disagreeBtn.setOnClickListener(new MultiActionClickListener(this, null));
        } else {
            // Otherwise the dialog can be dismissed freely and only the agree button stays,
            // keeping the text its layout gives it.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            final DialogDisclaimerBinding binding = (DialogDisclaimerBinding) this.binding;
            binding.agreeBtn.setOnClickListener(new ViewClickListener(this, null));
            binding.disagreeBtn.setVisibility(View.GONE);
        }
    }
}
