/*
 * A dialog fragment that lists stored accounts and lets the user switch to one, remove one, clear
 * all or add a new one. onCreateView inflates the binding. onViewCreated then wires the three
 * clickable views and the list, and subscribes to the dialog's own view model and to the
 * activity's shared one. Account list updates go to a lazily built adapter, whose two function
 * references route row clicks and remove clicks back to onClickAccountItem and onClickRemoveItem.
 * Removal, clear-all and switching first open a confirmation-style dialog that is handed the
 * action to run. The binding exists only between onCreateView and onDestroyView.
 */
package com.garterix.social.downloader.function.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment;
import com.garterix.social.downloader.activity.MainActivityViewModel;
import com.garterix.social.downloader.databinding.FragmentAccountDialogBinding;
import com.garterix.social.downloader.function.account.adapter.AccountAdapter;

import accountobserver.AccountsObserver;
import accountobserver.DisableLogoutObserver;
import listener.AccountListener;
import account.AccountItem;
import dialog.LoadingDialog;
import app.ui.AccountDialog;
import tracking.Analytics;
import verify.VerifyAccountDialog;
import verifyobserver.VerifyDialogObserver;
import app.ui2.AndroidUtilsKt;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class AccountDialogFragment extends DialogFragment implements View.OnClickListener {
   /**
    * Set in onCreateView and cleared in onDestroyView. Read it through getBinding, which throws
    * while it is null.
    */
   private FragmentAccountDialogBinding _binding;
   /**
    * Scoped to the host activity's store and default factory, so this dialog gets the same
    * MainActivityViewModel instance as the activity.
    */
   private final Lazy mainActivityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
         Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ActivityViewModelStoreProvider(this),
         new ActivityViewModelFactoryProvider(this));
   private final Lazy viewModel$delegate;
   private final Lazy accountAdapter$delegate;

   public AccountDialogFragment() {
      FragmentProvider ownerProducer = new FragmentProvider(this);
      // FragmentProvider returns this fragment, so the view model lives in the fragment's own
      // store and is cleared with it. The null factory makes createViewModelLazy fall back to the
      // fragment's default factory.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountDialogViewModel.class), new OwnerViewModelStoreProvider(ownerProducer), null);
      // builds the adapter on first access
      final class AdapterInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new AccountAdapter(new AccountListener(new RemoveAccountItemReference(AccountDialogFragment.this), new AccountItemClickReference(AccountDialogFragment.this)));
         }

         public AdapterInitializer() {
            super(0);
         }
      }
      // The adapter is built on the first getAccountAdapter call, which comes from initView. By
      // then the fragment exists, so both references capture this instance.
      this.accountAdapter$delegate = LazyKt.lazy(new AdapterInitializer());
   }

   private final AccountAdapter getAccountAdapter() {
      return (AccountAdapter)this.accountAdapter$delegate.getValue();
   }

   private final FragmentAccountDialogBinding getBinding() {
      FragmentAccountDialogBinding binding = this._binding;
      // Throws NullPointerException if called before onCreateView or after onDestroyView.
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final MainActivityViewModel getMainActivityViewModel() {
      return (MainActivityViewModel)this.mainActivityViewModel$delegate.getValue();
   }

   private final AccountDialogViewModel getViewModel() {
      return (AccountDialogViewModel)this.viewModel$delegate.getValue();
   }

   private final RecyclerView initView() {
      FragmentAccountDialogBinding binding = this.getBinding();
      View[] views = new View[3];
      AppCompatImageView back = binding.back;
      Intrinsics.checkNotNullExpressionValue(back, "back");
      views[0] = back;
      AppCompatTextView clear = binding.clear;
      Intrinsics.checkNotNullExpressionValue(clear, "clear");
      views[1] = clear;
      View viewAddAccount = binding.viewAddAccount;
      Intrinsics.checkNotNullExpressionValue(viewAddAccount, "viewAddAccount");
      views[2] = viewAddAccount;
      // Makes this fragment the click listener for back, clear and add account; onClick tells them
      // apart by view id.
      AndroidUtilsKt.setClickListeners(this, views);
      RecyclerView recycleView = binding.recycleView;
      recycleView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
      recycleView.setAdapter(this.getAccountAdapter());
      // Declaring a fixed size tells RecyclerView that content changes do not alter its own
      // dimensions, so list updates need not trigger a layout of the parent.
      recycleView.setHasFixedSize(true);
      return recycleView;
   }

   private final void loginAccount() {
      DialogLoginFragment.Companion companion = DialogLoginFragment.Companion;
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      // The child fragment manager nests the login dialog under this dialog rather than under the
      // activity.
      companion.show(childFragmentManager, false);
   }

   private final void logoutAllDialog() {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      final class ClearAllAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Clears through the fragment-scoped view model, then records the change in analytics.
            AccountDialogFragment.this.getViewModel().clearAllAccount();
            Analytics.logAccountChange();
            return Unit.INSTANCE;
         }

         public ClearAllAction() {
            super(0);
         }
      }
      // The same AccountDialog class serves single removal with false; here true is passed along
      // with the clear-all action.
      ClearAllAction onConfirm = new ClearAllAction();
      (new AccountDialog(context, true, onConfirm)).show();
   }

   private final void observerData() {
      // Both streams from the dialog view model use the view lifecycle, so their observers stop
      // when the view is destroyed and a new view subscribes again.
      this.getViewModel().getAccounts().observe(this.getViewLifecycleOwner(), new AccountsObserver(this));
      this.getViewModel().getDisableLogout().observe(this.getViewLifecycleOwner(), new DisableLogoutObserver(this));
      // This stream uses the fragment itself as owner, so it stays subscribed across view
      // recreation until the fragment is destroyed.
      this.getMainActivityViewModel().getVerifyDialog().observe(this, new VerifyDialogObserver(this));
   }

   private static final void showAccounts(AccountDialogFragment fragment, List data) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Submits first, then dismisses on null or empty. For example, deleting the last account
      // yields an empty list and closes the dialog.
      fragment.getAccountAdapter().submitList(data);
      if (data == null || data.isEmpty()) {
         fragment.dismiss();
      }

   }

   private static final void updateClearButton(AccountDialogFragment fragment, Boolean status) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      TextView clear = fragment.getBinding().clear;
      // status must not be null because it is unboxed. True makes the clear button unclickable,
      // unfocusable and half transparent, and false restores full opacity and interaction.
      clear.setClickable(!status);
      clear.setFocusable(!status.booleanValue());
      clear.setAlpha(!status.booleanValue() ? 1.0F : 0.5F);
   }

   private static final void showLoadingState(AccountDialogFragment fragment, Boolean loading) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A null value changes nothing. True shows the loading dialog with this fragment's context,
      // and false dismisses whichever loading dialog is current.
      if (loading != null) {
         if (loading) {
            LoadingDialog.Companion companion = LoadingDialog.Companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            companion.show(context, false);
         } else {
            LoadingDialog.Companion.dismissCurrent();
         }
      }

   }

   /**
    * Clicking the selected account does nothing. Another one asks for confirmation, then is
    * verified and selected through the activity view model.
    */
   final void onClickAccountItem(AccountItem account) {
      if (!account.selected) {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         final class VerifyAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               // Verification is requested with the account's cookie data, not the item itself.
               AccountDialogFragment.this.getMainActivityViewModel().verifyAccount(account.cookieData);
               return Unit.INSTANCE;
            }

            public VerifyAction() {
               super(0);
            }
         }
         VerifyAction onConfirm = new VerifyAction();
         Intrinsics.checkNotNullParameter(context, "<this>");
         Intrinsics.checkNotNullParameter(onConfirm, "listener");
         (new VerifyAccountDialog(context, onConfirm)).show();
      }
   }

   /**
    * The account is deleted only after confirmation, and the change is logged after the delete
    * call.
    */
   final void onClickRemoveItem(AccountItem account) {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      final class RemoveAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Deletion is keyed by the account's cookie data.
            AccountDialogFragment.this.getViewModel().deleteAccount(account.cookieData);
            Analytics.logAccountChange();
            return Unit.INSTANCE;
         }

         public RemoveAction() {
            super(0);
         }
      }
      RemoveAction onConfirm = new RemoveAction();
      (new AccountDialog(context, false, onConfirm)).show();
   }

   public void _$_clearFindViewByIdCache() {
   }

   @Override
   public void onClick(View v) {
      Integer viewId;
      // A null view yields a null id, which matches none of the three branches, so nothing
      // happens.
      if (v == null) {
         viewId = null;
      } else {
         viewId = v.getId();
      }

      int backId = this.getBinding().back.getId();
      // Checks back first, then clear, then add account; an id matching none of them is ignored.
      if (viewId == null || viewId != backId) {
         int clearId = this.getBinding().clear.getId();
         if (viewId == null || viewId != clearId) {
            int addAccountId = this.getBinding().viewAddAccount.getId();
            if (viewId != null && viewId == addAccountId) {
               this.loginAccount();
            }
         } else {
            this.logoutAllDialog();
         }
      } else {
         this.dismiss();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setStyle has to run before the dialog is created, which is why it sits in onCreate.
      this.setStyle(DialogFragment.STYLE_NORMAL, com.hdvideodownloader.videodownloaderforfacebook.R.style.DialogStyle);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this._binding = FragmentAccountDialogBinding.inflate(inflater);
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding after super keeps no view references past the view's life; getBinding
      // fails from here until the next onCreateView.
      this._binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // initView attaches the adapter before observerData subscribes, so the first account list
      // lands in a list that is already on screen.
      this.initView();
      this.observerData();
   }

   /**
    * These static entry points forward to the private handlers. handleVerifyDialog feeds the
    * loading-dialog handler.
    */
   public static void handleVerifyDialog(AccountDialogFragment fragment, Boolean loading) {
      showLoadingState(fragment, loading);
   }

   public static void handleAccounts(AccountDialogFragment fragment, List data) {
      showAccounts(fragment, data);
   }

   public static void handleDisableLogout(AccountDialogFragment fragment, Boolean status) {
      updateClearButton(fragment, status);
   }
}
