/*
 * Hosts the news feed, Watch and stories screens as child fragments that a TabLayout swaps in one
 * container. The fragment relays events from a view model scoped to itself. Child screens reach
 * that same model by asking ViewModelProvider for their parent fragment, so reloads, login
 * requests and reported videos pass through it. On view creation the selected tab is worked out
 * from whatever child the fragment manager restored. A recreated view therefore keeps its tab
 * instead of falling back to the feed.
 */
package com.garterix.social.catcher.facebook.screen.browser.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import catching.CatchModule
import com.garterix.social.catcher.facebook.databinding.FragmentNewfeedBinding
import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment
import com.garterix.social.catcher.facebook.screen.stories.grid.StoriesGridFragment
import com.garterix.social.catcher.facebook.screen.watch.FacebookWatchFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.hdvideodownloader.videodownloaderforfacebook.R

/**
 * The browser tab: the news feed, Watch and stories tabs, which share its FragmentBrowserViewModel.
 * A video that a page reports goes to the app's catch listener (the catch-info dialog).
 */
class FacebookBrowserFragmentV2 : Fragment() {
    /**
     * Assigned in onViewCreated, so reading it earlier, for example from onReloadClick before the
     * view exists, throws.
     */
    lateinit var browserViewModel: FragmentBrowserViewModel
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_browser_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        browserViewModel = ViewModelProvider(this)[FragmentBrowserViewModel::class.java]
        val tabs: TabLayout = view.findViewById(R.id.browser_tabs)!!
        val appBar: AppBarLayout = view.findViewById(R.id.browser_app_bar)!!
        val shown = childFragmentManager.findFragmentById(R.id.browser_tab_container)
        // A restored child's class picks the tab: a restored FacebookWatchFragment gives index 1.
        // indexOf gives -1 for any class not in TAB_CLASSES, which selects no tab. With no child
        // yet, the feed tab (0) is chosen.
        val selected = if (shown == null) TAB_NEW_FEED else TAB_CLASSES.indexOf(shown.javaClass)
        // Each tab is selected as it is added, before the listener below is attached, so this
        // preselection never calls showTab and never replaces a restored child.
        for ((i, title) in TAB_TITLES.withIndex()) tabs.addTab(tabs.newTab().setText(title), i == selected)
        if (shown == null) showTab(TAB_NEW_FEED)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Only reselecting Watch acts: it asks the shared model to go home with 1, Watch's
                // tab index.
                if (tab.position == TAB_WATCH) browserViewModel.goToHomeWeb(1)
            }
        })
        browserViewModel.videoResults.observe(viewLifecycleOwner) { CatchModule.catchListenerHolder.download(it) }
        // A login request from any tab moves the user to the feed tab, where the login panel
        // lives.
        browserViewModel.openLoginEvent.observe(viewLifecycleOwner) { tabs.getTabAt(TAB_NEW_FEED)?.select() }
        browserViewModel.expandTabBar.observe(viewLifecycleOwner) { appBar.setExpanded(true) }
    }

    private fun showTab(position: Int) {
        // replace drops the current child, so each selection builds the tab's fragment anew from
        // its class, with no arguments.
        childFragmentManager.beginTransaction()
            .replace(R.id.browser_tab_container, TAB_CLASSES[position], null)
            .commit()
    }

    companion object {
        const val TAB_NEW_FEED = 0
        const val TAB_WATCH = 1
        const val TAB_STORIES = 2
        private val TAB_TITLES = intArrayOf(R.string.tab_news_feed, R.string.tab_watch, R.string.tab_stories)
        /**
         * Positions must match TAB_TITLES and the TAB_ constants, because tab positions index this
         * list directly.
         */
        private val TAB_CLASSES = listOf(FacebookNewFeedFragment::class.java, FacebookWatchFragment::class.java, StoriesGridFragment::class.java)

        /** Reloads the shown page. */
        @JvmStatic
        fun onReloadClick(fragment: FacebookBrowserFragmentV2, view: View) {
            fragment.browserViewModel.reloadWeb()
        }

        @JvmStatic
        fun hideSeekbar(binding: FragmentNewfeedBinding) {
            binding.seekbar.visibility = View.GONE
        }
    }
}
