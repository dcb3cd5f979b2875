/*
 * Shows a non-cancelable bottom sheet with an account's avatar and user name, taken from
 * navigation arguments. It has two buttons, and each starts an account action and then closes the
 * sheet. Arguments are read lazily through NavArgsLazy with ArgumentsProvider, so they are only
 * parsed when initView first asks for them. onViewCreated runs initView and eventClick after the
 * binding exists, and onClick then tells the two buttons apart by view id.
 */
package com.garterix.social.downloader.function.dialog.active;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.FacebookLoginProvider;
import com.garterix.social.downloader.databinding.ActiveAccountDialogBinding;

import app.ui2.AndroidUtilsKt;

import app.ui2.ViewBindingAdapters;

import helpers.DialogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ActiveAccountDialog extends BottomSheetDialogFragment implements View.OnClickListener {
   private ActiveAccountDialogBinding _binding;
   private final NavArgsLazy argsDelegate;

   public ActiveAccountDialog() {
      // ArgumentsProvider supplies the fragment's arguments Bundle and throws when it is absent,
      // so reading args fails on a dialog created without arguments.
      this.argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ActiveAccountDialogArgs.class), new ArgumentsProvider(this));
   }

   private final ActiveAccountDialogBinding getBinding() {
      ActiveAccountDialogBinding binding = this._binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final void eventClick() {
      ActiveAccountDialogBinding binding = this.getBinding();
      View[] views = new View[]{binding.loginBt, binding.logoutBt};
      // Hands both buttons and this dialog to setClickListeners, and onClick expects clicks from
      // exactly these two views.
      AndroidUtilsKt.setClickListeners(this, views);
   }

   private final void initView() {
      ActiveAccountDialogBinding binding = this.getBinding();
      ViewBindingAdapters.loadBase64Image(binding.image, this.getArgs().getAvatarBase64());
      binding.userName.setText(this.getArgs().getUserName());
   }

   public int getTheme() {
      return R.style.BottomSheetDialogTheme;
   }

   private final ActiveAccountDialogArgs getArgs() {
      return (ActiveAccountDialogArgs)this.argsDelegate.getValue();
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this._binding = ActiveAccountDialogBinding.inflate(inflater, container, false);
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   public void onDestroyView() {
      super.onDestroyView();
      this._binding = null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // With cancel disabled, back and outside taps do not close the sheet, so only the button
      // handlers dismiss it.
      this.setCancelable(false);
      this.initView();
      this.eventClick();
   }

   public void onClick(View v) {
      // A null view yields a null id, which matches neither button, so the click does nothing.
      Integer idClickView = v == null ? null : v.getId();
      int idLoginBt = this.getBinding().loginBt.getId();
      if (idClickView != null && idClickView == idLoginBt) {
         // The loginBt click starts a logout through FacebookLoginProvider with ResultCallback,
         // which ignores the result. It then closes the sheet at once without waiting.
         FacebookLoginProvider.INSTANCE.logout((AppCompatActivity)this.requireActivity(), ResultCallback.INSTANCE);
         this.dismiss();
      } else {
         int idLogoutBt = this.getBinding().logoutBt.getId();
         if (idClickView != null && idClickView == idLogoutBt) {
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager supportFragmentManager = ((AppCompatActivity)this.requireActivity()).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity() as AppCompatActivity).supportFragmentManager");
            // The logoutBt click hands the activity and its support fragment manager to
            // showLogoutDialog, then closes this sheet.
            DialogUtils.showLogoutDialog(activity, supportFragmentManager);
            this.dismiss();
         }
      }

   }

   public void _$_clearFindViewByIdCache() {
   }
}
