/*
 * Displays StoryItem entries as swipeable pages inside a dialog. onViewCreated reads the starting
 * index from the arguments and takes the grid view model shared with the parent fragment. It
 * builds a pager view model from that grid view model, attaches the pager adapter and then
 * observes four view model streams. The story list feeds the adapter, the dismiss flag closes the
 * dialog, the user index moves the pager and the touch flag locks swiping, while page changes flow
 * back through onPageSelected. binding is set in onCreateView and viewModel in onViewCreated, and
 * the methods that need them throw if they are called earlier.
 */
package com.garterix.social.catcher.facebook.screen.stories.pager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.garterix.social.catcher.facebook.databinding.FragmentStoriesPagerBinding;
import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.StoriesGridViewModel;
import com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel.StoriesPagerFactory;
import com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel.StoriesPagerViewModel;
import com.garterix.social.catcher.facebook.ui.viewpager.StoriesViewPager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import story.StoryItem;

public final class StoriesPagerFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; each method that reads it throws UninitializedPropertyAccessException
     * while it is still null.
     */
    private FragmentStoriesPagerBinding binding;
    /**
     * Starting page taken from the dialog_index argument, or 0 when there are no arguments; it is
     * passed to the pager view model's factory.
     */
    private int index;
    /**
     * Assigned in onViewCreated before any observer or page listener is registered, so the
     * callbacks that read it find it set.
     */
    private StoriesPagerViewModel viewModel;
    /**
     * Delays building the adapter until its first use in onViewCreated, because
     * getChildFragmentManager needs the fragment to be attached; after that the same adapter is
     * returned each time.
     */
    private final Lazy<StoriesViewPagerAdapter> pagerAdapterDelegate;

    public StoriesPagerFragment() {
        this.pagerAdapterDelegate = LazyKt.lazy(() -> {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            return new StoriesViewPagerAdapter(childFragmentManager);
        });
    }

    /**
     * Locks or unlocks swiping on the custom pager whenever the view model's disableTouch value
     * changes.
     */
    private void applyDisableTouch(Boolean touchDisabled) {
        FragmentStoriesPagerBinding fragmentStoriesPagerBinding = this.binding;
        if (fragmentStoriesPagerBinding != null) {
            StoriesViewPager storiesViewPager = fragmentStoriesPagerBinding.viewPager;
            Intrinsics.checkNotNullExpressionValue(touchDisabled, "it");
            storiesViewPager.setDisableTouch(touchDisabled);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Moves the pager to the index that the view model publishes; the value gets no range check
     * here and is passed straight to ViewPager.
     */
    private void applyIndex(Integer pageIndex) {
        FragmentStoriesPagerBinding fragmentStoriesPagerBinding = this.binding;
        if (fragmentStoriesPagerBinding != null) {
            ViewPager viewPager = fragmentStoriesPagerBinding.viewPager;
            Intrinsics.checkNotNullExpressionValue(pageIndex, "it");
            viewPager.setCurrentItem(pageIndex.intValue());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Replaces the adapter's pages with the latest story list; updateData keeps the previous list
     * so that pages which did not change can be kept.
     */
    private void applyStories(List<? extends StoryItem> list) {
        StoriesViewPagerAdapter storiesViewPagerAdapter = getPagerAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        storiesViewPagerAdapter.updateData(list);
    }

    private final StoriesViewPagerAdapter getPagerAdapter() {
        return this.pagerAdapterDelegate.getValue();
    }

    /**
     * Acts only on true: the dialog is dismissed and clearDismiss is then called on the view
     * model; a false value does nothing.
     */
    private void handleDismiss(Boolean shouldDismiss) {
        Intrinsics.checkNotNullExpressionValue(shouldDismiss, "it");
        if (shouldDismiss.booleanValue()) {
            dismiss();
            StoriesPagerViewModel storiesPagerViewModel = this.viewModel;
            if (storiesPagerViewModel != null) {
                storiesPagerViewModel.clearDismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Each observer is tied to the view lifecycle owner, so updates stop once the view is
     * destroyed. This must run after viewModel is assigned, or the first check throws.
     */
    private final void observerEvent() {
        StoriesPagerViewModel storiesPagerViewModel = this.viewModel;
        if (storiesPagerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        storiesPagerViewModel.getStoriesResult().observe(getViewLifecycleOwner(), list -> applyStories(list));
        StoriesPagerViewModel storiesPagerViewModel2 = this.viewModel;
        if (storiesPagerViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        storiesPagerViewModel2.getDismiss().observe(getViewLifecycleOwner(), dismiss -> handleDismiss(dismiss));
        StoriesPagerViewModel storiesPagerViewModel3 = this.viewModel;
        if (storiesPagerViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        storiesPagerViewModel3.getUserStoriesIndex().observe(getViewLifecycleOwner(), userIndex -> applyIndex(userIndex));
        StoriesPagerViewModel storiesPagerViewModel4 = this.viewModel;
        if (storiesPagerViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        storiesPagerViewModel4.getDisableTouch().observe(getViewLifecycleOwner(), disable -> applyDisableTouch(disable));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Sets the dialog window's animation style; getDialog is null when the fragment is not
        // shown as a dialog, and in that case nothing changes.
        WindowManager.LayoutParams layoutParams;
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            layoutParams = null;
        } else {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = com.hdvideodownloader.videodownloaderforfacebook.R.style.DialogAnimation;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NORMAL keeps the standard frame, and the DialogAnimation style is passed as the
        // dialog theme.
        setStyle(STYLE_NORMAL, com.hdvideodownloader.videodownloaderforfacebook.R.style.DialogAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentStoriesPagerBinding fragmentStoriesPagerBinding = FragmentStoriesPagerBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentStoriesPagerBinding, "inflate(inflater, container, false)");
        this.binding = fragmentStoriesPagerBinding;
        View view = fragmentStoriesPagerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reports each newly selected page back as the current user index, which is the reverse path
     * of applyIndex.
     */
    @Override
    public void onPageSelected(int position) {
        StoriesPagerViewModel storiesPagerViewModel = this.viewModel;
        if (storiesPagerViewModel != null) {
            storiesPagerViewModel.setCurrentUserIndex(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Missing arguments fall back to page 0, and a Bundle without the key also yields 0 from
        // getInt.
        this.index = arguments == null ? 0 : arguments.getInt("dialog_index");
        // Scoped to the parent fragment, so this is the instance the parent already uses;
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment.
        StoriesGridViewModel gridModel = new ViewModelProvider(requireParentFragment()).get(StoriesGridViewModel.class);
        Intrinsics.checkNotNullExpressionValue(gridModel, "ViewModelProvider(requireParentFragment())[StoriesGridViewModel::class.java]");
        // Scoped to this fragment; the factory with gridModel and index is only used when this
        // owner has no pager view model yet, so a recreated view reuses the existing one and its
        // state.
        StoriesPagerViewModel pagerModel = new ViewModelProvider(this, new StoriesPagerFactory(gridModel, this.index)).get(StoriesPagerViewModel.class);
        Intrinsics.checkNotNullExpressionValue(pagerModel, "ViewModelProvider(\n            this, StoriesPagerFactory(storiesViewModel, index)\n        )[StoriesPagerViewModel::class.java]");
        this.viewModel = pagerModel;
        FragmentStoriesPagerBinding fragmentStoriesPagerBinding = this.binding;
        if (fragmentStoriesPagerBinding != null) {
            StoriesViewPager storiesViewPager = fragmentStoriesPagerBinding.viewPager;
            // First call to getPagerAdapter, which creates the adapter on the child fragment
            // manager.
            storiesViewPager.setAdapter(getPagerAdapter());
            // Any event coming from the pager closes the dialog
            storiesViewPager.setEventListener(event -> {
                dismiss();
                return Unit.INSTANCE;
            });
            // Because this listener is registered before the observers, a page change made later
            // by applyIndex also reaches onPageSelected.
            storiesViewPager.addOnPageChangeListener(this);
            observerEvent();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
