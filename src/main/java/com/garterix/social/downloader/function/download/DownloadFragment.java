/*
 * Shows the list of downloads, backed by three view models with different lifetimes: one owned by
 * this fragment, one shared with the host activity, and one shared through the main navigation
 * graph's back stack entry. onViewCreated wires LiveData observers, the RecyclerView adapter,
 * click handlers and a shared-preferences listener. The observers feed the adapter, switch the
 * empty state and load a native ad into the empty area. A change to the sort preference reloads
 * the data. The view models and the adapter are held in Lazy delegates, so each is built on its
 * first access, after the fragment is attached.
 */
package com.garterix.social.downloader.function.download;

import app.listeners.MultiActionClickListener;
import inappmessaging.display.ViewClickListener;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.android.matrixad.ui.nativead.MatrixMediaView;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.activity.MainActivityViewModel;
import com.garterix.social.downloader.databinding.DownloadFragmentBinding;
import com.garterix.social.downloader.function.BaseFragment;
import com.garterix.social.downloader.function.download.adapter.ListDownloadItemAdapter;
import com.garterix.social.downloader.function.download.sort.SortBottomSheet;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;
import com.garterix.social.downloader.function.main.MainFragmentViewModelFactory;
import com.garterix.social.downloader.ui.LineHorizontal;

import adconfig.AdConfig;

import adsupport.AdConstants;
import adsupport.AdLoadListener;

import remoteconfig.RemoteConfig;

import adview.NativeContentView;

import kotlin.Lazy;

import java.util.List;

import model.DownloadInfo;

import nativeloader.NativeAdLoader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import textutils.StringChecks;

import triggerad.DownloadController;

import app.ui2.AndroidUtilsKt;
import app.ui2.AppPrefs;

public final class DownloadFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is valid only between those two calls.
     */
    private DownloadFragmentBinding _binding;
    private final Lazy downloadViewModel$delegate;
    private final Lazy mainActivityViewModel$delegate;
    private final Lazy mainFragmentViewModel$delegate;
    /**
     * The adapter is created once per fragment instance, so the same adapter is reused when the
     * view is destroyed and recreated.
     */
    private final Lazy downloadAdapter$delegate = LazyKt.lazy(new DownloadAdapterProvider());

    public DownloadFragment() {
        Function0 fragmentOwner = new DownloadFragment$FragmentOwner(this);
        // With a null factory producer, createViewModelLazy falls back to the fragment's default
        // factory. The store comes from the fragment itself, so this view model belongs to this
        // fragment alone.
        this.downloadViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new DownloadFragment$OwnerViewModelStore(fragmentOwner), null);
        // Both the store and the factory come from the host activity, which gives the same
        // MainActivityViewModel instance the activity holds.
        this.mainActivityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new DownloadFragment$ActivityViewModelStore(this), new DownloadFragment$ActivityViewModelFactory(this));
        Function0 mainFactoryProvider = new MainFactoryProvider();
        // The main fragment view model is scoped to the main navigation graph's back stack entry
        Lazy backStackEntry = LazyKt.lazy(new DownloadFragment$MainNavBackStackEntry(this, R.id.main_navigation));
        // One backStackEntry Lazy feeds both the store and the factory lambdas, so they resolve a
        // single entry. The factory wraps MainActivityViewModel, so that view model is created the
        // first time this one is.
        this.mainFragmentViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainFragmentViewModel.class), new DownloadFragment$BackStackEntryViewModelStore(backStackEntry, null), new DownloadFragment$BackStackEntryViewModelFactory(mainFactoryProvider, backStackEntry, null));
    }

    private final DownloadFragmentBinding getBinding() {
        DownloadFragmentBinding binding = _binding;
        // checkNotNull throws a NullPointerException when this is read before onCreateView or
        // after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final ListDownloadItemAdapter getDownloadAdapter() {
        return (ListDownloadItemAdapter)this.downloadAdapter$delegate.getValue();
    }

    private final DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel)this.downloadViewModel$delegate.getValue();
    }

    private final MainActivityViewModel getMainActivityViewModel() {
        return (MainActivityViewModel)this.mainActivityViewModel$delegate.getValue();
    }

    private final MainFragmentViewModel getMainFragmentViewModel() {
        return (MainFragmentViewModel)this.mainFragmentViewModel$delegate.getValue();
    }

    private final void initRecyclerView() {
        RecyclerView listRv = getBinding().listRv;
        listRv.setHasFixedSize(true);
        FrameLayout lineHorizontal = getBinding().lineHorizontal;
        Intrinsics.checkNotNullExpressionValue(lineHorizontal, "binding.lineHorizontal");
        listRv.addOnScrollListener(new LineHorizontal(lineHorizontal));
        listRv.setAdapter(this.getDownloadAdapter());
    }

    private final void observeData() {
        // The observers are bound to the view lifecycle, so LiveData removes them in onDestroyView
        // and a new view registers a fresh set, with no duplicate callbacks.
        getDownloadViewModel().getShareVideo().observe(this.getViewLifecycleOwner(), shareVideo -> onShareVideo(this, shareVideo));
        getDownloadViewModel().getEmpty().observe(this.getViewLifecycleOwner(), empty -> onEmptyChanged(this, empty));
        getDownloadViewModel().getListDownload().observe(this.getViewLifecycleOwner(), downloadList -> onDownloadListChanged(this, downloadList));
    }

    private static final void onShareVideo(DownloadFragment fragment, DownloadInfo it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Sharing goes through the graph-scoped view model rather than this fragment's own view
        // model.
        fragment.getMainFragmentViewModel().showShareDialogInfo(it);
    }

    private static final void onEmptyChanged(DownloadFragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // setState receives the flag exactly as delivered; the unboxing below requires it to be
        // non-null.
        fragment.getBinding().setState(it);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean isEmpty = it.booleanValue();
        ViewGroup nativeEmpty = fragment.getBinding().nativeEmpty;
        Intrinsics.checkNotNullExpressionValue(nativeEmpty, "binding.nativeEmpty");
        // Load a native ad into the empty state container once
        if (isEmpty && nativeEmpty.getChildCount() == 0) {
            Context context = nativeEmpty.getContext();
            // Inflated with attachToRoot false: this view is never added to the container itself
            // but is passed to the loader through NativeContentView.
            View adView = LayoutInflater.from(context).inflate(R.layout.native_download_empty, nativeEmpty, false);
            String mAdUnit = RemoteConfig.getString("fbdown_native_download_ad_unit");
            int adType = AdConstants.adType;
            NativeContentView nativeContentView = new NativeContentView(adView, null);
            View childAt = adView.findViewById(R.id.ad_matrix_native_icon);
            // Each sub-view is bound only when the layout contains it; a missing one leaves the
            // matching NativeContentView field unset.
            if (childAt != null) {
                nativeContentView.iconView = (MatrixMediaView) childAt;
            }

            childAt = adView.findViewById(R.id.ad_matrix_native_headline);
            if (childAt != null) {
                nativeContentView.headlineView = (TextView) childAt;
            }

            childAt = adView.findViewById(R.id.ad_matrix_native_body);
            if (childAt != null) {
                nativeContentView.bodyView = (TextView) childAt;
            }

            childAt = adView.findViewById(R.id.ad_matrix_native_call_to_action);
            if (childAt != null) {
                nativeContentView.callToActionView = (Button) childAt;
            }

            childAt = adView.findViewById(R.id.ad_matrix_native_media_container);
            if (childAt != null) {
                nativeContentView.mediaView = (MatrixMediaView) childAt;
            }

            childAt = adView.findViewById(R.id.ad_matrix_native_sponsored_layout);
            if (childAt != null) {
                nativeContentView.sponsoredView = (MatrixSponsoredView) childAt;
            }

            // The container is emptied before the loader is added. When ads are disabled nothing
            // is added, so the child count stays zero and the next true value runs this inflation
            // again.
            nativeEmpty.removeAllViews();
            if (AdConfig.settings.enabled) {
                NativeAdLoader nativeAd = new NativeAdLoader(nativeEmpty.getContext());
                // The ad unit ids come from the remote config string and are parsed by
                // StringChecks.parseIds.
                nativeAd.setAdUnits(StringChecks.parseIds(mAdUnit));
                nativeAd.setAutoRefreshInSecond(0);
                nativeAd.setNativeContentView(nativeContentView);
                nativeAd.setAdListener(new AdLoadListener(true, nativeAd));
                nativeAd.load();
                // Adding the loader makes the child count non-zero, which stops later true values
                // from loading again while this view lives.
                nativeEmpty.addView(nativeAd);
            }
        }
    }

    private static final void onDownloadListChanged(DownloadFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "downloadList");
        // An empty list is not submitted, so the adapter keeps the items it already has; the empty
        // observer switches the empty state instead.
        if (!it.isEmpty()) {
            fragment.getDownloadAdapter().submitList(it);
        }
    }

    private final void onClickEvent() {
        // Each listener object receives this fragment. openSearch and showSortDialog below take
        // the fragment as an explicit parameter instead of using this.
        getBinding().search.setOnClickListener(new MultiActionClickListener(this));
        getBinding().sort.setOnClickListener(new ViewClickListener(this));
    }

    public static final void openSearch(DownloadFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = FragmentKt.findNavController(fragment);
        // Navigates with an action-only direction that carries no arguments, routed through
        // AndroidUtilsKt.navigateSafely.
        AndroidUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.action_to_searchFragment));
    }

    public static final void showSortDialog(DownloadFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Show the sort sheet only if it isn't shown already
        if (!AndroidUtilsKt.isFragmentShown(childFragmentManager, SortBottomSheet.class.getName())) {
            // The class name is the tag for both the lookup and show, so the two must stay equal
            // for the check to find a sheet that is already open.
            new SortBottomSheet().show(childFragmentManager, SortBottomSheet.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DownloadFragmentBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If AppPrefs.sharedPreferences is null, this throws UninitializedPropertyAccessException
        // instead of skipping the unregister.
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected; getBinding fails from
        // here until the next onCreateView.
        _binding = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the sort_key preference triggers a reload. Any other key is ignored, and areEqual
        // also accepts a null key without throwing.
        if (Intrinsics.areEqual(key, "sort_key")) {
            getDownloadViewModel().reloadData();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences != null) {
            // Registering this fragment lets onSharedPreferenceChanged receive sort changes.
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }

        // The observers are added before the adapter is set on the RecyclerView. LiveData delivers
        // values only once the view lifecycle is started, and by then the adapter is in place.
        this.observeData();
        this.initRecyclerView();
        this.onClickEvent();
        ListDownloadItemAdapter downloadAdapter = this.getDownloadAdapter();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The adapter observes the view lifecycle. Because one adapter serves every view of this
        // fragment, each new view lifecycle adds it as an observer again.
        viewLifecycleOwner.getLifecycle().addObserver(downloadAdapter);
        View triggerBtn = getBinding().triggerBtn;
        Intrinsics.checkNotNullExpressionValue(triggerBtn, "binding.triggerBtn");

        // The trigger button is shown only when ads are enabled and a trigger ad is available
        DownloadController controller = DownloadController.instance;
        if (!AdConfig.settings.enabled || controller.triggerAd == null) {
            triggerBtn.setVisibility(View.GONE);
        } else {
            triggerBtn.setVisibility(View.VISIBLE);
            View icon = triggerBtn.findViewById(R.id.trigger_ad_icon);
            if (icon != null) {
                Drawable background = icon.getBackground();
                // The icon's background is animated only when it is an AnimationDrawable; any
                // other drawable is left as it is.
                AnimationDrawable animationDrawable = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
                if (animationDrawable != null)
                    animationDrawable.start();
            }

            // DownloadController.instance itself handles the button's clicks.
            triggerBtn.setOnClickListener(controller);
        }

    }

    /**
     * Builds the MainFragmentViewModel factory around the activity-scoped view model; each invoke
     * creates a new factory object.
     */
    private final class MainFactoryProvider extends Lambda implements Function0 {
        MainFactoryProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MainFragmentViewModelFactory(DownloadFragment.this.getMainActivityViewModel());
        }
    }

    /**
     * Creates the adapter from the context and two view models on the first getDownloadAdapter
     * call, where requireContext needs the fragment to be attached.
     */
    private final class DownloadAdapterProvider extends Lambda implements Function0 {
        DownloadAdapterProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = DownloadFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            DownloadViewModel downloadViewModel = DownloadFragment.this.getDownloadViewModel();
            MainFragmentViewModel mainFragmentViewModel = DownloadFragment.this.getMainFragmentViewModel();
            return new ListDownloadItemAdapter(context, downloadViewModel, mainFragmentViewModel);
        }
    }
}
