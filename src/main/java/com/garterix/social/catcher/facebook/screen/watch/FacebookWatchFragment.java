/*
 * Shows the site's watch page in a web view and reacts to the web view's listener callbacks by
 * switching the login, loading, error and progress views. onViewCreated takes the
 * FragmentBrowserViewModel from the parent fragment, then wires the click listeners and observes
 * the reload, home and selected-cookie LiveData, each of which reloads or resets the page. A
 * back-press callback is registered in onAttach, is enabled only from onResume to onPause, and is
 * removed in onDestroy. Several callbacks post their view work onto the lifecycle scope through
 * small coroutine task classes.
 */
package com.garterix.social.catcher.facebook.screen.watch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.facebook.catcher.FacebookSite;
import com.garterix.social.catcher.facebook.FacebookLoginProvider;
import com.garterix.social.catcher.facebook.databinding.FragmentWatchBinding;
import com.garterix.social.catcher.facebook.screen.IWebView;
import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel;
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment;

import author.AuthorInfo;

import data.cookie.CookieData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FacebookWatchFragment extends Fragment implements IWebView.WebViewListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView. Every later view access goes through it, so the listener callbacks
     * assume the view has been created.
     */
    private FragmentWatchBinding binding;
    /**
     * Scoped to the parent fragment's store, so any other fragment that asks the same parent gets
     * this same instance.
     */
    private FragmentBrowserViewModel viewModel;
    /**
     * Kept as a single Runnable so that removeCallbacks in onWebLoading cancels exactly the task
     * that postDelayed queued.
     */
    private final Runnable hideSeekBarTask = () -> hideSeekBar(this);
    /**
     * Starts disabled; onResume and onPause toggle it, so back presses reach it only while this
     * fragment is resumed.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(false) {
        @Override // androidx.activity.OnBackPressedCallback
        public void handleOnBackPressed() {
            // When the web view reports that it did not consume the back press, the view model is
            // asked to open the new-feed tab instead.
            if (!binding.webView.onBack()) {
                viewModel.openLoginNewFeedTab();
            }
        }
    };

    private final void initView() {
        FragmentWatchBinding binding = this.binding;
        binding.webView.openFaceBookLink(FacebookSite.url("/watch"), false);
        binding.webView.setWebViewListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The error layout's retry hides the error view and reloads, the login button opens the
        // login dialog, and the login layout's try-again only reloads.
        binding.tryAgainLayout.tryAgainButton.setOnClickListener(view -> onErrorRetryClick(this, binding, view));
        binding.loginAccountLayout.loginButton.setOnClickListener(view -> onLoginButtonClick(this, view));
        binding.loginAccountLayout.tryAgainButton.setOnClickListener(view -> onTryAgainReloadClick(binding, view));
    }

    /**
     * The error view is hidden before reloading, so a fresh failure reported through onWebError
     * can show it again.
     */
    private static final void onErrorRetryClick(FacebookWatchFragment fragment, FragmentWatchBinding binding, View view) {
        fragment.showHideErrorView(false);
        binding.webView.reload();
    }

    public static final void onLoginButtonClick(FacebookWatchFragment fragment, View view) {
        DialogLoginFragment.Companion.show(fragment.getChildFragmentManager(), true);
    }

    public static final void onTryAgainReloadClick(FragmentWatchBinding binding, View view) {
        binding.webView.reload();
    }

    /**
     * Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
     * even if the fragment lives on.
     */
    private final void observerViewModel() {
        this.viewModel.getReloadWeb().observe(getViewLifecycleOwner(), isReload -> onReloadChanged(this, isReload));
        this.viewModel.getGoToHomeWeb().observe(getViewLifecycleOwner(), goToHome -> onGoToHomeChanged(this, goToHome));
        this.viewModel.getSelectedCookie().observe(getViewLifecycleOwner(), cookieData -> onSelectedCookieChanged(this, cookieData));
    }

    /**
     * Only a true value reloads; false is ignored.
     */
    private static final void onReloadChanged(FacebookWatchFragment fragment, Boolean isReload) {
        if (isReload.booleanValue()) {
            fragment.binding.webView.reload();
        }
    }

    /**
     * Only the value 1 loads the home page; null or any other number does nothing.
     */
    private static final void onGoToHomeChanged(FacebookWatchFragment fragment, Integer goToHome) {
        if (goToHome != null && goToHome.intValue() == 1) {
            fragment.binding.webView.loadHomeWeb(false);
        }
    }

    /**
     * Any cookie change, including null, reloads the page; the cookie value itself is not read.
     */
    private static final void onSelectedCookieChanged(final FacebookWatchFragment fragment, CookieData cookieData) {
        fragment.binding.webView.reload();
    }

    private static final void hideSeekBar(FacebookWatchFragment fragment) {
        fragment.binding.seekbar.setVisibility(View.GONE);
    }

    /**
     * Works only while resumed: it expands the app bar and asks the login provider singleton to
     * check the cookie. A request that arrives while the fragment is paused is dropped, not
     * queued.
     */
    private final void sendCheckCookie() {
        if (isResumed()) {
            this.viewModel.expandAppBar();
            FacebookLoginProvider.INSTANCE.checkCookie();
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE on the try-again layout's root.
     */
    private final void showHideErrorView(boolean isShow) {
        int visibility;
        if (isShow) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        this.binding.tryAgainLayout.getRoot().setVisibility(visibility);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered with this fragment as its lifecycle owner, so the dispatcher also drops it
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.callback);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentWatchBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        this.callback.remove();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before initView and observerViewModel, which both use it. requireParentFragment
        // throws when this fragment has no parent fragment.
        this.viewModel = new ViewModelProvider(requireParentFragment()).get(FragmentBrowserViewModel.class);
        initView();
        observerViewModel();
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onOpenUrl(String url) {
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onFaceBookVideoReturn(final AuthorInfo data) {
        // Coroutine body that hands the video data to the view model on the lifecycle scope
        final class VideoReturnTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            VideoReturnTask(Continuation<? super VideoReturnTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // Builds a fresh task for the given continuation and runs invokeSuspend at once.
                // The body has no suspension point, so it finishes in one step.
                VideoReturnTask task = new VideoReturnTask((Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Runs on the lifecycle scope's main dispatcher, so the view model receives the
                // video data on the main thread.
                FacebookWatchFragment.this.viewModel.sendVideoWebDataResult(data);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // launch obtains the running instance through this method, passing its own
                // continuation. The instance built with null only serves as the template.
                return (Continuation<Unit>) (Continuation) new VideoReturnTask((Continuation) completion);
            }
        }
        // Default start on the lifecycle scope: the body is dispatched to the main thread, and it
        // is cancelled if the lifecycle is destroyed before it runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoReturnTask(null));
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onGetTitle(String title) {
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onLoginSuccess() {
        // Coroutine body that hides the login and loading layouts
        final class LoginSuccessTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            LoginSuccessTask(Continuation<? super LoginSuccessTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                LoginSuccessTask task = new LoginSuccessTask((Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Login succeeded, so both the login prompt and the loading overlay are hidden.
                FacebookWatchFragment.this.binding.loginAccountLayout.getRoot().setVisibility(View.GONE);
                FacebookWatchFragment.this.binding.layoutLoading.getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoginSuccessTask((Continuation) completion);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginSuccessTask(null));
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onLogoutAccount() {
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onNeedLogin() {
        // Coroutine body that shows the login layout and hides the loading layout
        final class NeedLoginTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            NeedLoginTask(Continuation<? super NeedLoginTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                NeedLoginTask task = new NeedLoginTask((Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The login prompt replaces the loading overlay, so only one of the two shows at a
                // time.
                FacebookWatchFragment.this.binding.loginAccountLayout.getRoot().setVisibility(View.VISIBLE);
                FacebookWatchFragment.this.binding.layoutLoading.getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new NeedLoginTask((Continuation) completion);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NeedLoginTask(null));
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onNeedLoginWatch() {
        // Does nothing unless the fragment is resumed, because sendCheckCookie checks isResumed.
        sendCheckCookie();
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onLoadingWeb() {
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onLoadPageStated() {
        // Only when the login prompt is showing does a page start swap it for the loading overlay.
        // For example, after onNeedLogin shows the prompt, the next page start hides it and shows
        // loading until onLoginSuccess or onNeedLogin decides again. Otherwise the layouts stay as
        // they are.
        if (this.binding.loginAccountLayout.getRoot().getVisibility() == View.VISIBLE) {
            this.binding.loginAccountLayout.getRoot().setVisibility(View.GONE);
            this.binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onWebError() {
        showHideErrorView(true);
    }

    @Override // com.garterix.social.catcher.facebook.screen.IWebView.WebViewListener
    public void onWebLoading(int progress) {
        // Animates from the bar's current progress to the new value, so jumps such as 20 to 80 are
        // smoothed rather than snapped.
        this.binding.seekbar.animateProgress(500, this.binding.seekbar.getProgress(), progress);
        // At 100 the bar is hidden 500 ms later. Any lower value cancels a pending hide and makes it
        // visible again, so a new load shows it once more.
        if (progress == 100) {
            this.binding.seekbar.postDelayed(hideSeekBarTask, 500L);
            return;
        }
        // Example: 100 queues the hide, then 30 arrives within the delay. The queued hide is
        // cancelled here and the bar stays visible.
        this.binding.seekbar.removeCallbacks(hideSeekBarTask);
        this.binding.seekbar.setVisibility(View.VISIBLE);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Pull-to-refresh loads the home page instead of reloading the current one. The spinner is
        // stopped at once because the seek bar shows the load progress.
        this.binding.webView.loadHomeWeb(false);
        this.binding.swipeRefresh.setRefreshing(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Disabled while paused, so back presses go to other handlers whenever this fragment is
        // not in front.
        this.callback.setEnabled(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.callback.setEnabled(true);
    }
}
