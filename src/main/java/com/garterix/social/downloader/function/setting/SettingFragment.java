/*
 * Runs the settings screen as a full dialog: it inflates SettingFragmentBinding, routes taps on
 * nine views to actions, and mirrors the selected account from SettingViewModel. Setup follows the
 * view lifecycle: onCreateView creates the binding, onViewCreated registers clicks, starts
 * LiveData observers and fills the theme label, and onDestroyView clears the binding. Every helper
 * reads views through getBinding, so they may only run while the view exists. Actions open other
 * screens or dialogs, or, for the theme, write the chosen mode to shared preferences and reapply
 * night mode.
 */
package com.garterix.social.downloader.function.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.AccountDialog;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.ui.CircleImageView;
import com.garterix.social.downloader.databinding.SettingFragmentBinding;

import data.cookie.CookieData;

import kotlin.Lazy;
import kotlin.Unit;

import rating.LinkDialog;

import kotlin.jvm.functions.Function1;

import helpers.DialogUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import catching.CatchModule;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeDialog;

import app.ui2.AndroidUtilsKt;
import app.ui2.AppPrefs;
import app.ui2.ViewBindingAdapters;

public final class SettingFragment extends DialogFragment
    implements android.view.View.OnClickListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * read it only through getBinding.
     */
    private SettingFragmentBinding _binding;
    /**
     * Built in the constructor but resolved on first getValue; the store provider chain returns
     * this fragment's own ViewModelStore, and the null factory leaves creation to the default
     * factory.
     */
    private final Lazy viewModelLazy;

    public SettingFragment()
    {
        SettingFragment$FragmentProvider ownerProvider = new SettingFragment$FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new SettingFragment$ViewModelStoreProvider(ownerProvider), null);
    }

    private final SettingFragmentBinding getBinding()
    {
        SettingFragmentBinding settingBinding = _binding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(settingBinding);
        return settingBinding;
    }

    /**
     * The first call creates or fetches SettingViewModel from this fragment's store; later calls
     * return the same instance.
     */
    private final SettingViewModel getViewModel()
    {
        return (SettingViewModel)viewModelLazy.getValue();
    }

    private final void initView()
    {
        SettingFragmentBinding settingBinding = getBinding();
        // Every view in this array gets this fragment as its click listener and is dispatched by
        // id in onClick; a new button needs an entry here and a branch there, and the array size
        // must match.
        View clickableViews[] = new View[9];
        View view = settingBinding.loginBt;
        Intrinsics.checkNotNullExpressionValue(view, "loginBt");
        clickableViews[0] = view;
        view = settingBinding.more;
        Intrinsics.checkNotNullExpressionValue(view, "more");
        clickableViews[1] = view;
        view = settingBinding.theme;
        Intrinsics.checkNotNullExpressionValue(view, "theme");
        clickableViews[2] = view;
        view = settingBinding.privacyPolicy;
        Intrinsics.checkNotNullExpressionValue(view, "privacyPolicy");
        clickableViews[3] = view;
        view = settingBinding.follow;
        Intrinsics.checkNotNullExpressionValue(view, "follow");
        clickableViews[4] = view;
        view = settingBinding.rateApp;
        Intrinsics.checkNotNullExpressionValue(view, "rateApp");
        clickableViews[5] = view;
        view = settingBinding.shareApp;
        Intrinsics.checkNotNullExpressionValue(view, "shareApp");
        clickableViews[6] = view;
        view = settingBinding.disclaimer;
        Intrinsics.checkNotNullExpressionValue(view, "disclaimer");
        clickableViews[7] = view;
        view = settingBinding.back;
        Intrinsics.checkNotNullExpressionValue(view, "back");
        clickableViews[8] = view;
        AndroidUtilsKt.setClickListeners(this, clickableViews);
    }

    private final void loadSharePre()
    {
        // Shows the current theme mode as text, using the same mapping that the theme dialog
        // callback uses.
        getBinding().descriptionTheme.setText(typeThemeToString(AndroidUtilsKt.getThemeMode()));
    }

    private final void observerData()
    {
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and never write to a cleared binding; this must run after onCreateView has set _binding.
        getViewModel().getSelectedCookie().observe(getViewLifecycleOwner(), shownCookie -> showSelectedCookie(this, shownCookie));
        getViewModel().getCookies().observe(getViewLifecycleOwner(), list -> showHasAccount(this, list));
    }

    /**
     * Fills the name and avatar from the selected cookie. A null cookie means no account, so the
     * default avatar and the no-account text are shown. Otherwise the username is shown, falling
     * back to the id when it is empty; for example, a blank username with id 42 shows "42".
     */
    private static final void showSelectedCookie(SettingFragment settingsFragment, CookieData shownCookie)
    {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        if(shownCookie != null)
        {
            TextView nameView = settingsFragment.getBinding().name;
            CharSequence s = shownCookie.username;
            boolean flag;
            if(s.length() == 0)
                flag = true;
            else
                flag = false;
            if(flag)
                s = String.valueOf(shownCookie.id);
            nameView.setText(s);
            // An empty avatarBase64 shows the default icon. Otherwise the image is decoded from it.
            flag = shownCookie.avatarBase64.length() == 0;
            if(flag)
            {
                CircleImageView avatarView = settingsFragment.getBinding().imageProfile;
                Intrinsics.checkNotNullExpressionValue(avatarView, "binding.imageProfile");
                ViewBindingAdapters.setImageResource(avatarView, R.drawable.setting_avatar_icon);
                return;
            } else
            {
                CircleImageView avatarView = settingsFragment.getBinding().imageProfile;
                Intrinsics.checkNotNullExpressionValue(avatarView, "binding.imageProfile");
                ViewBindingAdapters.loadBase64Image(avatarView, shownCookie.avatarBase64);
                return;
            }
        } else
        {
            CircleImageView avatarView = settingsFragment.getBinding().imageProfile;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.imageProfile");
            ViewBindingAdapters.setImageResource(avatarView, R.drawable.setting_avatar_icon);
            settingsFragment.getBinding().name.setText(settingsFragment.getString(R.string.no_account_selected));
            return;
        }
    }

    /**
     * hasAccount becomes false for a null or empty list and true otherwise; for example, a list of
     * two cookies gives true.
     */
    private static final void showHasAccount(SettingFragment settingsFragment, List list)
    {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        settingsFragment.getBinding().setHasAccount(!(list == null || list.isEmpty()));
    }

    private final void onClickFollow()
    {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(context, "<this>");
        boolean flag = false;
        // Tests whether the package named here is installed; getPackageInfo throws when it is not,
        // which leaves flag false and only logs.
        try
        {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            flag = true;
        }
        catch(Exception exception)
        {
            Log.d("TAG", "hasFacebookInstall: facebook no install");
        }
        // Open the page in the Facebook app when it is installed, otherwise in the browser.
        if(flag)
        {
            Intent intent;
            try
            {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/100000000000000"));
            }
            catch(Exception exception1)
            {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplepage/"));
            }
            context.startActivity(intent);
            return;
        } else
        {
            // Without that package installed, the page opens through a plain VIEW intent on the
            // web URL.
            Intent pageIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplepage/"));
            context.startActivity(pageIntent);
            return;
        }
    }

    private final void onClickLogin()
    {
        // The host must be an AppCompatActivity or the cast throws ClassCastException; the
        // callback ignores the outcome, and this screen changes its account views only in the
        // observer handlers.
        CatchModule.loginManager.login((AppCompatActivity)requireActivity(), SettingFragment$LoginResultHandler.INSTANCE);
    }

    private final void onClickTheme()
    {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Callback for ThemeDialog that receives the chosen mode as an int; it saves the mode,
        // refreshes the label and reapplies night mode.
        final class ThemeSelectionListener extends Lambda
            implements Function1
        {

            public void invoke(int i)
            {
                Intrinsics.checkNotNullParameter("THEME", "key");
                SharedPreferences settingsPrefs = AppPrefs.sharedPreferences;
                AppCompatActivity compatActivity = null;
                // AppPrefs.sharedPreferences must be initialized before a theme is chosen; if it
                // is null this throws UninitializedPropertyAccessException and nothing is saved.
                if(settingsPrefs == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                settingsPrefs.edit().putInt("THEME", i).apply();
                SettingFragment.this.getBinding().descriptionTheme.setText(SettingFragment.this.typeThemeToString(i));
                FragmentActivity hostActivity = SettingFragment.this.requireActivity();
                // Night mode is reapplied only when the host is an AppCompatActivity; otherwise
                // that step is skipped.
                if(hostActivity instanceof AppCompatActivity)
                    compatActivity = (AppCompatActivity)hostActivity;
                if(compatActivity != null)
                    AndroidUtilsKt.applyNightMode(compatActivity);
            }

            public Object invoke(Object obj)
            {
                // Unboxes the generic argument; a non-Number argument throws ClassCastException.
                invoke(((Number)obj).intValue());
                return Unit.INSTANCE;
            }

            ThemeSelectionListener()
            {
                super(1);
            }
        }

        ThemeSelectionListener themeListener = new ThemeSelectionListener();
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(themeListener, "listener");
        (new ThemeDialog(context, themeListener)).show();
    }

    private final void privacyAction()
    {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Failures such as no app being able to open the link are caught and ignored, so the tap
        // then does nothing.
        try
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://bit.ly/examplelink"));
            context.startActivity(intent);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    private final void rateAppAction()
    {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter("", "videoId");
        // Opening the rating dialog from settings clears AppPrefs.showRateDialog.
        AppPrefs.showRateDialog = false;
        (new LinkDialog(context, "")).show();
    }

    private final void shareAppAction()
    {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "<this>");
        try
        {
            // Builds a plain-text share whose subject is the app name and whose body is a store
            // URL ending in this app's package name.
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            sendIntent.putExtra("android.intent.extra.TEXT", (new StringBuilder()).append("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString());
            // createChooser makes the user pick a target each time instead of using a default app.
            Intent intent = Intent.createChooser(sendIntent, "Share Application");
            context.startActivity(intent);
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    /**
     * Maps a theme mode int to its label: -1 gives the system description, 0 gives light, and any
     * other value, such as 1 or 2, gives dark.
     */
    private final String typeThemeToString(int i)
    {
        String s;
        if(i != -1)
        {
            if(i != 0)
            {
                s = getString(R.string.dark);
                Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.dark)");
            } else
            {
                s = getString(R.string.light);
                Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.light)");
            }
        } else
        {
            s = getString(R.string.system_description);
            Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.system_description)");
        }
        return s;
    }

    public void _$_clearFindViewByIdCache()
    {
    }

    /**
     * Dispatches on the clicked view's id, testing theme, share, rate, privacy, follow,
     * disclaimer, login, more and back in that order and running the first match. A null view
     * gives a null id that matches nothing, and an id outside the nine registered views is ignored
     * too.
     */
    public void onClick(View view)
    {
        Integer clickedId;
        if(view == null)
            clickedId = null;
        else
            clickedId = Integer.valueOf(view.getId());
        int themeId = getBinding().theme.getId();
        if(clickedId == null || clickedId.intValue() != themeId)
        {
            int shareAppId = getBinding().shareApp.getId();
            if(clickedId == null || clickedId.intValue() != shareAppId)
            {
                int rateAppId = getBinding().rateApp.getId();
                if(clickedId == null || clickedId.intValue() != rateAppId)
                {
                    int privacyPolicyId = getBinding().privacyPolicy.getId();
                    if(clickedId == null || clickedId.intValue() != privacyPolicyId)
                    {
                        int followId = getBinding().follow.getId();
                        if(clickedId == null || clickedId.intValue() != followId)
                        {
                            int disclaimerId = getBinding().disclaimer.getId();
                            if(clickedId == null || clickedId.intValue() != disclaimerId)
                            {
                                int loginBtId = getBinding().loginBt.getId();
                                if(clickedId == null || clickedId.intValue() != loginBtId)
                                {
                                    int moreId = getBinding().more.getId();
                                    if(clickedId == null || clickedId.intValue() != moreId)
                                    {
                                        int backId = getBinding().back.getId();
                                        // Back closes this dialog fragment.
                                        if(clickedId != null && clickedId.intValue() == backId)
                                            dismiss();
                                    } else
                                    {
                                        FragmentActivity hostActivity = requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                                        FragmentManager childManager = getChildFragmentManager();
                                        Intrinsics.checkNotNullExpressionValue(childManager, "childFragmentManager");
                                        DialogUtils.showMoreDialog(hostActivity, childManager);
                                    }
                                } else
                                {
                                    onClickLogin();
                                }
                            } else
                            {
                                // The disclaimer view opens an AccountDialog built with the host
                                // activity.
                                FragmentActivity hostActivity = requireActivity();
                                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                                Intrinsics.checkNotNullParameter(hostActivity, "<this>");
                                (new AccountDialog(hostActivity, false, 2)).show();
                            }
                        } else
                        {
                            onClickFollow();
                        }
                    } else
                    {
                        privacyAction();
                    }
                } else
                {
                    rateAppAction();
                }
            } else
            {
                shareAppAction();
            }
        } else
        {
            onClickTheme();
        }
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is created, so R.style.DialogStyle
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    public View onCreateView(LayoutInflater settingsInflater, ViewGroup settingsContainer, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(settingsInflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned root view.
        _binding = com.garterix.social.downloader.databinding.SettingFragmentBinding.inflate(settingsInflater, settingsContainer, false);
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment lives on; getBinding
        // throws from here until the next onCreateView.
        _binding = null;
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // initView and observerData both need the binding made in onCreateView; loadSharePre reads
        // the saved theme mode for the label.
        initView();
        observerData();
        loadSharePre();
    }

    /**
     * Public static forwarder to showHasAccount, which applies the list to the hasAccount binding
     * variable.
     */
    public static void updateHasAccountState(SettingFragment settingsFragment, List list)
    {
        showHasAccount(settingsFragment, list);
    }

    /**
     * Public static forwarder to showSelectedCookie for the given fragment and cookie.
     */
    public static void updateAccountProfile(SettingFragment settingsFragment, CookieData shownCookie)
    {
        showSelectedCookie(settingsFragment, shownCookie);
    }
}
