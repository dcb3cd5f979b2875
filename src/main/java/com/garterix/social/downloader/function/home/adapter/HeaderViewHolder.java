/*
 * Binds the header row of the home list, which holds the link input field with paste and download
 * buttons. Every edit in the field is copied into the HomeViewModel, so the view model's input
 * text is what catching reads. Pasting from the clipboard, the download button and the keyboard's
 * done action all lead to catchLink. catchLink rejects empty or invalid links with a toast and
 * hands valid ones to the view model's catcher. build refreshes the enabled state and the field
 * text from a Header item on each bind.
 */
package com.garterix.social.downloader.function.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.HomeHeaderItemBinding;
import com.garterix.social.downloader.function.home.HomeFragment;
import com.garterix.social.downloader.function.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

import catchinfo.CatchVideoInfoContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.AndroidUtilsKt;
import app.listeners.MultiClickListener;
import inappmessaging.display.ViewClickListener;

import catching.CatchModule;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Gives the context, strings and keyboard hiding used by catchLink; requireContext throws if
     * the fragment is detached.
     */
    private final HomeFragment fragment;
    private final HomeHeaderItemBinding viewBinding;
    private final HomeViewModel homeViewModel;

    public HeaderViewHolder(HomeFragment homeFragment, HomeHeaderItemBinding binding,
                            HomeViewModel homeViewModel) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(homeFragment, "fragment");
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        this.fragment = homeFragment;
        this.viewBinding = binding;
        this.homeViewModel = homeViewModel;
        // Once per holder, so rebinding the header adds no second text watcher.
        initEditText();
    }

    // Pastes the clipboard text into the input and starts catching when it is not empty
    public void onPasteLinkClick(View view) {
        // A detached fragment gives a null context, and then the paste does nothing.
        Context context = this.fragment.getContext();
        CharSequence clipboardText = context == null ? null : AndroidUtilsKt.getClipboardText(context);
        if (clipboardText != null && clipboardText.length() != 0) {
            // Setting the text fires the text watcher, which copies it into the view model, so
            // catchLink reads the pasted link.
            viewBinding.inputEdt.setText(clipboardText);
            catchLink();
        }
    }

    public void onDownloadClick(View view) {
        catchLink();
    }

    private void catchLink() {
        // Drops focus and hides the keyboard before validating, whatever the outcome.
        viewBinding.inputEdt.clearFocus();
        AndroidUtilsKt.hideKeyboard(this.fragment.requireContext(), viewBinding.downloadBtn);
        String inputText = this.homeViewModel.getInputText();
        // Reads the view model copy, not the field, relying on the watcher to keep the two equal.
        if (inputText.length() == 0) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.home_fragment_no_empty_link), Toast.LENGTH_SHORT).show();
        } else {
            // Validity is decided by CatchModule.listenerHolder; only links it accepts reach
            // catcher.
            if (CatchModule.listenerHolder.isValidLink(inputText)) {
                this.homeViewModel.catcher(inputText);
            } else {
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.home_fragment_link_exactly), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initEditText() {
        // Shows a done key, which the editor action listener below turns into a catch.
        viewBinding.inputEdt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        TextView inputEdt = viewBinding.inputEdt;
        Intrinsics.checkNotNullExpressionValue(inputEdt, "inputEdt");
        inputEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                homeViewModel.updateInputText(String.valueOf(viewBinding.inputEdt.getText()));
            }
        });
        viewBinding.inputEdt.setOnEditorActionListener((v, actionId, keyEvent) -> {
            boolean handled = false;
            // Other IME actions return false, so the default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                catchLink();
                handled = true;
            }
            return handled;
        });
    }

    public final void build(CatchVideoInfoContract.Header header) {
        Intrinsics.checkNotNullParameter(header, "header");
        // Disables both buttons while a catch is loading, so no second request starts from this
        // row.
        updateState(header.isLoading);
        updateText();
        // New listener objects are attached on each bind and replace the previous ones.
        viewBinding.pasteLinkBtn.setOnClickListener(new ViewClickListener(this));
        viewBinding.downloadBtn.setOnClickListener(new MultiClickListener(this));

    }

    public final void updateState(boolean isLoading) {
        viewBinding.downloadBtn.setEnabled(!isLoading);
        viewBinding.pasteLinkBtn.setEnabled(!isLoading);
    }

    public final void updateText() {
        // Rewrites the field only when it differs from the view model, so a rebind while typing
        // does not reset the text and cursor.
        if (!Intrinsics.areEqual(this.homeViewModel.getInputText(), String.valueOf(viewBinding.inputEdt.getText()))) {
            viewBinding.inputEdt.setText(this.homeViewModel.getInputText());
            viewBinding.inputEdt.clearFocus();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


    }
}
