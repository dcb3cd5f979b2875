/*
 * Shows the site's home page in the project's IWebView and turns its listener callbacks into panel
 * changes: a progress bar, loading and login overlays, and a no-connection panel.
 * FragmentBrowserViewModel comes from the parent fragment. Reload requests therefore arrive from
 * the browser tab, and reported videos and login success go back to it. Back presses go to the web
 * view first, through a callback that is enabled only while the fragment is resumed.
 */
package com.garterix.social.catcher.facebook.screen.newfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import author.AuthorInfo
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.databinding.FragmentNewfeedBinding
import com.garterix.social.catcher.facebook.screen.IWebView
import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel

/**
 * The site's news feed in a web view, the Watch screen's twin for the home page: its loading,
 * no-internet and login panels, and the videos its pages report handed to the browser's model.
 */
class FacebookNewFeedFragment : Fragment(), IWebView.WebViewListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window, so
     * delayed and asynchronous code reads this field instead.
     */
    private var _binding: FragmentNewfeedBinding? = null
    /**
     * Posted 500 ms after a load reaches 100. The null check keeps it from touching a view that
     * has been destroyed in the meantime.
     */
    private val hideSeekBarTask = Runnable { _binding?.let { hideSeekBar(this) } }
    val binding get() = _binding!!
    private lateinit var viewModel: FragmentBrowserViewModel

    /**
     * Starts disabled, and onResume and onPause toggle it, so a hidden tab does not take back
     * presses.
     */
    private val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // When onBack returns false, the press is passed on. The callback is turned off for
            // that one dispatch so the dispatcher reaches the next handler instead of this one
            // again, then turned back on.
            if (!binding.webView.onBack()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewfeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this is the same instance the browser tab and its
        // other tabs use.
        viewModel = ViewModelProvider(requireParentFragment())[FragmentBrowserViewModel::class.java]
        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding.webView.setWebViewListener(this)
        binding.webView.loadHomeWeb(true)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.tryAgainLayout.tryAgainButton.setOnClickListener { retryLoadOnClick(this, it) }
        binding.loginAccountLayout.loginButton.setOnClickListener { showLoginDialogOnClick(this, it) }
        binding.loginAccountLayout.tryAgainButton.setOnClickListener { reloadOnClick(this, it) }
        // Only a true value reloads; false emissions are ignored.
        viewModel.reloadWeb.observe(viewLifecycleOwner) { if (it) binding.webView.reload() }
    }

    override fun onResume() {
        super.onResume()
        callback.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        callback.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pull to refresh loads the home page rather than reloading the current one. The spinner stops
     * at once, and progress shows through the seek bar instead.
     */
    override fun onRefresh() {
        binding.webView.loadHomeWeb(true)
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onWebError() {
        binding.tryAgainLayout.root.visibility = View.VISIBLE
    }

    override fun onLoadPageStated() {
        // A page start swaps the login panel for the loading panel only when the login panel is
        // showing. Otherwise the panels stay as they are.
        if (binding.loginAccountLayout.root.visibility == View.VISIBLE) {
            binding.loginAccountLayout.root.visibility = View.GONE
            binding.layoutLoading.root.visibility = View.VISIBLE
        }
    }

    override fun onLoadingWeb() {
        binding.layoutLoading.root.visibility = View.VISIBLE
    }

    override fun onNeedLogin() {
        binding.loginAccountLayout.root.visibility = View.VISIBLE
        binding.layoutLoading.root.visibility = View.GONE
    }

    override fun onLoginSuccess() {
        binding.loginAccountLayout.root.visibility = View.GONE
        binding.layoutLoading.root.visibility = View.GONE
    }

    override fun onNeedLoginWatch() {
        binding.layoutLoading.root.visibility = View.GONE
        // The cookie check starts only while this tab is resumed, so a callback reaching a hidden
        // tab does nothing more than hide the loading panel.
        if (isResumed) FacebookLoginProvider.checkCookie()
    }

    override fun onFaceBookVideoReturn(data: AuthorInfo) {
        viewModel.sendVideoWebDataResult(data)
    }

    override fun onWebLoading(progress: Int) {
        // Animates over 500 ms from the bar's current value to the reported one.
        binding.seekbar.animateProgress(500, binding.seekbar.progress, progress)
        // Any value below 100 keeps the bar visible; 100 schedules the hide half a second later.
        if (progress == 100) binding.seekbar.postDelayed(hideSeekBarTask, 500)
        else {
            // A new load cancels the hide that the last one's 100 left pending.
            binding.seekbar.removeCallbacks(hideSeekBarTask)
            binding.seekbar.visibility = View.VISIBLE
        }
    }

    override fun onLogoutAccount() {}

    override fun onOpenUrl(url: String?) {}

    override fun onGetTitle(title: String?) {}

    companion object {
        /** The login panel's login button: the login screen, then the page again. */
        @JvmStatic
        fun showLoginDialogOnClick(fragment: FacebookNewFeedFragment, view: View) {
            // The result can arrive after the view is gone, hence _binding with a null check
            // before reloading.
            FacebookLoginProvider.login(fragment.requireActivity() as AppCompatActivity) { success ->
                if (success) {
                    fragment.viewModel.sendLoginSuccess()
                    fragment._binding?.webView?.loadHomeWeb(true)
                }
            }
        }

        @JvmStatic
        fun reloadOnClick(fragment: FacebookNewFeedFragment, view: View) {
            fragment.binding.webView.reload()
        }

        /** The no-internet panel's button: hidden, and the page loaded again. */
        @JvmStatic
        fun retryLoadOnClick(fragment: FacebookNewFeedFragment, view: View) {
            fragment.binding.tryAgainLayout.root.visibility = View.GONE
            fragment.binding.webView.reload()
        }

        @JvmStatic
        fun hideSeekBar(fragment: FacebookNewFeedFragment) {
            fragment.binding.seekbar.visibility = View.GONE
        }
    }
}
