/*
 * Shows a full-screen search dialog over the user's downloads. The constructor only builds lazy
 * getters: the search view model scoped to this fragment, a view model shared with the activity,
 * and one scoped to the main navigation graph whose factory is built from the activity one. Once
 * the view exists, typing in the text field pushes the key into the search view model, whose
 * LiveData drive the result list, the empty state and the clear button. Delete and share actions
 * from list rows come back into this fragment through the listener built with the adapter.
 */
package com.garterix.social.downloader.function.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;

import listeners.SearchListener;

import com.garterix.social.downloader.activity.MainActivityViewModel;
import com.garterix.social.downloader.databinding.SearchFragmentBinding;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;
import com.garterix.social.downloader.function.main.MainFragmentViewModelFactory;
import com.garterix.social.downloader.function.search.adapter.SearchAdapter;

import app.ui2.AndroidUtilsKt;

import kotlin.jvm.functions.Function0;

import apputil.AppUtils;
import kotlin.LazyKt;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import lists.DownloadListObserver;

import model.DownloadInfo;

import observers.EmptyStateObserver;
import observers.SearchTextObserver;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewBindingAdapters;

public final class SearchFragment extends DialogFragment implements View.OnClickListener, TextWatcher {
    /**
     * Set in onCreateView and cleared in onDestroyView; read only through getBinding while the
     * view exists.
     */
    private SearchFragmentBinding _binding;
    private final Lazy mainActivityViewModelDelegate;
    private final Lazy mainFragmentViewModelDelegate;
    private final Lazy searchAdapterDelegate;
    private final Lazy viewModelDelegate;

    public SearchFragment() {
        final class DefaultFactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = SearchFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }

            public DefaultFactoryProducer() {
                super(0);
            }
        }
        // Serves only as the factory producer of the activity-scoped view model below, handing out
        // this fragment's default factory.
        DefaultFactoryProducer defaultFactoryProducer = new DefaultFactoryProducer();
        // Activity-scoped view model
        this.mainActivityViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
            new ActivityStoreProducer(this),
            defaultFactoryProducer
        );

        final class MainFragmentFactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reading getMainActivityViewModel here creates or fetches the activity-scoped
                // view model first, so the main fragment view model is built around that shared
                // instance.
                return new MainFragmentViewModelFactory(SearchFragment.this.getMainActivityViewModel());
            }

            public MainFragmentFactoryProducer() {
                super(0);
            }
        }
        MainFragmentFactoryProducer mainFragmentViewModelFactory = new MainFragmentFactoryProducer();

        // View model scoped to the main navigation graph's back stack entry
        Lazy backStackEntryKt = LazyKt.lazy(new NavBackStackEntryProducer(this,
                com.hdvideodownloader.videodownloaderforfacebook.R.id.main_navigation));
        // One Lazy feeds both the store producer and the factory producer, so the navigation entry
        // is looked up only once.
        BackStackEntryStoreProducer backStackEntryStoreProducer = new BackStackEntryStoreProducer(backStackEntryKt, null);
        // The caller's factory producer always returns a new MainFragmentViewModelFactory, so the
        // entry's default factory is never the one used here.
        this.mainFragmentViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainFragmentViewModel.class),
            backStackEntryStoreProducer,
            new BackStackEntryFactoryProducer(mainFragmentViewModelFactory, backStackEntryKt, null)
        );

        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // With no factory producer, the fragment's default ViewModelProvider factory creates
        // SearchViewModel, which needs the Application; the store is this fragment's own, so the
        // view model is cleared when the fragment is finally destroyed.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            new OwnerStoreProducer(ownerProducer),
            null
        );

        final class SearchAdapterProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Built on first access, which happens in initView; it reads the navigation-scoped
                // view model, so this fragment must already sit inside the main navigation graph
                // by then.
                return new SearchAdapter(SearchFragment.this.getMainFragmentViewModel(),
                        new SearchListener(new DeleteItemFunction(SearchFragment.this),
                                new OnShareItemReference(SearchFragment.this)));
            }

            public SearchAdapterProducer() {
                super(0);
            }
        }
        this.searchAdapterDelegate = LazyKt.lazy(new SearchAdapterProducer());
    }

    /**
     * The back arrow and the clear button both route to onClick, and this fragment is the text
     * watcher, so every edit reaches onTextChanged.
     */
    private final void eventClick() {
        AndroidUtilsKt.setClickListeners(this, getBinding().back, getBinding().clearText);
        getBinding().edtTxt.addTextChangedListener(this);
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private final SearchFragmentBinding getBinding() {
        SearchFragmentBinding b = this._binding;

        Intrinsics.checkNotNull(b);
        return b;
    }

    private final MainActivityViewModel getMainActivityViewModel() {
        return (MainActivityViewModel)this.mainActivityViewModelDelegate.getValue();
    }

    private final MainFragmentViewModel getMainFragmentViewModel() {
        return (MainFragmentViewModel)this.mainFragmentViewModelDelegate.getValue();
    }

    private final SearchAdapter getSearchAdapter() {
        return (SearchAdapter)this.searchAdapterDelegate.getValue();
    }

    private final SearchViewModel getViewModel() {
        return (SearchViewModel)this.viewModelDelegate.getValue();
    }

    /**
     * setHasFixedSize tells RecyclerView that changes to the adapter's content do not change the
     * list view's own size, so it can skip measuring itself again on updates.
     */
    private final void initView() {
        RecyclerView recycler = getBinding().recycler;
        recycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(getSearchAdapter());
    }

    /**
     * Observing with the view lifecycle owner stops delivery when the view is destroyed and avoids
     * duplicate observers when the view is recreated.
     */
    private final void observerData() {
        getViewModel().getEmptySearch().observe(getViewLifecycleOwner(), new EmptyStateObserver(this));
        getViewModel().getListDownload().observe(getViewLifecycleOwner(), new DownloadListObserver(this));
        getViewModel().getSearch().observe(getViewLifecycleOwner(), new SearchTextObserver(this));
    }

    /**
     * Passes the flag, null included, into the binding's isEmpty variable.
     */
    private static final void showEmptyState(SearchFragment fragment, Boolean isEmpty) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().setIsEmpty(isEmpty);
    }

    /**
     * Hands the filtered list to the adapter as its new content.
     */
    private static final void submitSearchResults(SearchFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSearchAdapter().submitList(list);
    }

    /**
     * The clear button is hidden when the key is null or empty, as right after pressing clear, and
     * shown once at least one character is typed.
     */
    private static final void updateClearText(SearchFragment fragment, String key) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppCompatImageView clearText = fragment.getBinding().clearText;
        Intrinsics.checkNotNullExpressionValue(clearText, "binding.clearText");
        ViewBindingAdapters.setHidden(clearText, key == null || key.length() == 0);
    }

    /**
     * The deletion is wrapped in a callback handed to the confirmation dialog, so it runs only
     * when that dialog invokes it.
     */
    final void onDeleteItem(DownloadInfo downloadInfo) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final class DeleteConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SearchFragment.this.getViewModel().delete(downloadInfo);
                return Unit.INSTANCE;
            }

            public DeleteConfirmAction() {
                super(0);
            }
        }
        AppUtils.showConfirmDialog(context,
                com.hdvideodownloader.videodownloaderforfacebook.R.string.confirm_delete_title, null,
                new DeleteConfirmAction());
    }

    final void onShareItem(DownloadInfo downloadInfo) {
        getMainFragmentViewModel().showShareDialogInfo(downloadInfo);
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither button, so nothing happens. Back
        // calls navigateUp; clear empties the text field, which fires onTextChanged with an empty
        // key, and an empty key matches every completed download.
        Integer viewId;
        if (view == null) {
            viewId = null;
        } else {
            viewId = view.getId();
        }
        int backId = getBinding().back.getId();
        if (viewId == null || viewId.intValue() != backId) {
            int clearTextId = getBinding().clearText.getId();
            if (viewId != null && viewId.intValue() == clearTextId) {
                getBinding().edtTxt.setText("");
            }
        } else {
            FragmentKt.findNavController(this).navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, com.hdvideodownloader.videodownloaderforfacebook.R.style.DialogSearchStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with attachToRoot false leaves attaching the root view to the fragment
        // manager.
        _binding = SearchFragmentBinding.inflate(inflater, group, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views be garbage collected while the fragment itself
        // lives on, for example on the back stack.
        _binding = null;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Null text becomes an empty key because the view model's search rejects null.
        CharSequence text = sequence == null ? "" : sequence;
        getViewModel().search(text.toString());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // initView sets the adapter on the list before observerData can deliver the first result
        // to it, and eventClick hooks input only after the views exist.
        initView();
        eventClick();
        observerData();
    }

    /**
     * Public static bridges to the private handlers, callable from outside this class with the
     * fragment passed explicitly.
     */
    public static void onSearchChanged(SearchFragment fragment, String key) {
        updateClearText(fragment, key);
    }

    public static void onListDownloadChanged(SearchFragment fragment, List list) {
        submitSearchResults(fragment, list);
    }

    public static void onEmptySearchChanged(SearchFragment fragment, Boolean isEmpty) {
        showEmptyState(fragment, isEmpty);
    }

    public void _$_clearFindViewByIdCache() {}

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
}
