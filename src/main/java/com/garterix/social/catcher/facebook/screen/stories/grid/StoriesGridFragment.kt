/*
 * Lists stories in a paged grid and opens a stories pager dialog for the tapped one.
 * StoriesGridViewModel is created in onCreate from the parent browser fragment's shared model. It
 * therefore survives view recreation and can ask the browser to expand its app bar or switch to
 * the feed tab. The view observes the model's list, view state and login-success events. Pull to
 * refresh, the try-again button and login success all call refresh.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garterix.social.catcher.facebook.databinding.FragmentStoriesGridBinding
import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel
import com.garterix.social.catcher.facebook.screen.stories.grid.adapter.StoriesGridAdapter
import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.StoriesGridFactory
import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.StoriesGridViewModel
import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.ViewState
import com.garterix.social.catcher.facebook.screen.stories.pager.StoriesPagerFragment

/**
 * The friends' stories of the selected account in a grid, with the next page loaded when its end
 * shows; a story opens the pager across users. A tab of the browser, whose FragmentBrowserViewModel
 * it shares.
 */
class StoriesGridFragment : Fragment() {
    private var _binding: FragmentStoriesGridBinding? = null
    private val binding get() = _binding!!
    lateinit var viewModel: StoriesGridViewModel
        private set
    /**
     * Created with the fragment rather than the view, so its list survives view recreation. The
     * callback receives the tapped adapter position.
     */
    private val adapter = StoriesGridAdapter { position -> openStories(position) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val browserViewModel = ViewModelProvider(requireParentFragment())[FragmentBrowserViewModel::class.java]
        viewModel = ViewModelProvider(this, StoriesGridFactory(browserViewModel))[StoriesGridViewModel::class.java]
        // Runs in every onCreate, so a model kept across recreation receives init again.
        viewModel.init(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoriesGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), viewModel.columnsCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 0 spans the whole row and every other type takes one cell. With 3 columns,
            // a type-0 item fills all 3.
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == 0) layoutManager.spanCount else 1
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = layoutManager.findLastVisibleItemPosition()
                // Asks for more only when the very last item is visible, has type 0, and
                // isLoadMoreItem is false for it. With an empty list both sides are -1, so the
                // NO_POSITION check keeps an empty grid from calling loadMore.
                if (last != RecyclerView.NO_POSITION && last == adapter.itemCount - 1 &&
                    adapter.getItemViewType(last) == 0 && !viewModel.isLoadMoreItem(last)
                ) viewModel.loadMore()
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner stops at once; the model's LOADING state shows the loading panel
            // instead.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refresh()
        }
        binding.loginAccountLayout.loginButton.setOnClickListener { onViewClick(this, it) }
        binding.loginAccountLayout.tryAgainButton.setOnClickListener { onGridClick(this, it) }
        viewModel.getStoriesResult().observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.getViewState().observe(viewLifecycleOwner) { showState(it) }
        // A login success reported through the shared model reloads the grid for the new account.
        viewModel.loginSuccess.observe(viewLifecycleOwner) { viewModel.refresh() }
    }

    private fun showState(state: ViewState) {
        binding.loadingLayout.root.visibility = if (state == ViewState.LOADING) View.VISIBLE else View.GONE
        binding.loginAccountLayout.root.visibility = if (state == ViewState.NEED_LOGIN) View.VISIBLE else View.GONE
        // Empty and error results share one panel.
        binding.emptyLinear.visibility =
            if (state == ViewState.EMPTY_STORIES || state == ViewState.ERROR) View.VISIBLE else View.GONE
        if (state == ViewState.NEED_LOGIN) viewModel.expandAppBar()
    }

    private fun openStories(position: Int) {
        // A pager already shown under this tag blocks a second one, for example from a quick
        // double tap.
        if (childFragmentManager.findFragmentByTag(PAGER_TAG) != null) return
        val pager = StoriesPagerFragment()
        // The pager receives the tapped grid position under dialog_index.
        pager.arguments = bundleOf("dialog_index" to position)
        pager.show(childFragmentManager, PAGER_TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val PAGER_TAG = "stories_pager"

        /** The login panel's try-again button. */
        @JvmStatic
        fun onGridClick(fragment: StoriesGridFragment, view: View) {
            fragment.viewModel.refresh()
        }

        /** The login panel's login button: the login form is in the news feed tab. */
        @JvmStatic
        fun onViewClick(fragment: StoriesGridFragment, view: View) {
            fragment.viewModel.openNewFeedTab()
        }
    }
}
