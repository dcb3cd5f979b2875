/*
 * Drives the home list on top of an ad-aware list adapter, with CatchVideoInfoDiffUtil deciding
 * which items changed. getItemViewHolderType maps each item class to a number,
 * onCreateItemViewHolder builds the matching holder from it, and a full bind calls that holder's
 * build. Payload binds use only the last payload to run a partial update. The adapter also
 * supplies an ad config and one native ad slot, placed according to whether any captured video is
 * present.
 */
package com.garterix.social.downloader.function.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.library.adintegrated.ui.recyclerview.ListAdAdapter
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.databinding.HomeHeaderItemBinding
import com.garterix.social.downloader.databinding.HomeStateItemBinding
import com.garterix.social.downloader.databinding.TutorialItemBinding
import com.garterix.social.downloader.function.home.HomeFragment
import com.garterix.social.downloader.function.home.HomeViewModel
import com.garterix.social.downloader.function.main.MainFragmentViewModel
import listener.CatchVideoListener
import remoteconfig.RemoteConfig as AdUnitResolver
import catchinfo.CatchVideoInfoContract as HomeViewItem
import adconfig.RecycleAdConfig
import adconfig.RecycleAdItem
import app.ui2.getLayoutInflater

class ListVideoItemAdapter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val mainFragmentViewModel: MainFragmentViewModel,
    private val onDownloadListener: CatchVideoListener,
) : ListAdAdapter<HomeViewItem, RecyclerView.ViewHolder>(
    CatchVideoInfoDiffUtil()
) {
    /**
     * The casts rely on getItemViewHolderType and onCreateItemViewHolder pairing each holder with
     * its item class; the tutorial holder ignores the item.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TutorialViewHolder -> {
                holder.build()
            }
            is CatchVideoInfoViewHolder -> {
                holder.build(item as HomeViewItem.CatchVideoInfoModel)
            }
            is HeaderViewHolder -> {
                holder.build(item as HomeViewItem.Header)
            }
            is StateItemViewHolder -> {
                holder.build(item as HomeViewItem.State)
            }
        }
    }

    /**
     * The ad unit is looked up by key through AdUnitResolver; the second argument is passed
     * through unchanged.
     */
    override fun getRecycleAdConfig(): RecycleAdConfig {
        return RecycleAdConfig(
            AdUnitResolver.resolve("fbdown_native_home_ad_unit"),
            45
        )
    }

    /**
     * A null list gives no ad; otherwise exactly one ad item is returned, placed at 1 when no
     * captured video exists and at 2 when at least one does.
     */
    override fun getRecycleAdItem(items: MutableList<HomeViewItem>?): List<RecycleAdItem> {
        if (items != null) {
            val videos = items.find {
                it is HomeViewItem.CatchVideoInfoModel
            }
            val position = if (videos == null) {
                1
            } else {
                2
            }
            val adItem = RecycleAdItem(
                fragment.requireContext(),
                R.layout.native_home_view_holder,
                R.layout.native_home_item,
                Int.MAX_VALUE
            )
            adItem.position = position
            return listOf(adItem)
        } else return emptyList()
    }

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 110 gives the tutorial, 113 the header, 112 the state row; any other type, including the
        // 111 used for videos, builds a video row.
        return when (viewType) {
            110 -> {
                TutorialViewHolder(
                    TutorialItemBinding.inflate(
                        parent.getLayoutInflater(), parent, false
                    ), parent.context
                )
            }
            113 -> {
                HeaderViewHolder(fragment, HomeHeaderItemBinding.inflate(
                    parent.getLayoutInflater(), parent, false
                ), viewModel)
            }
            112 -> {
                StateItemViewHolder(
                    HomeStateItemBinding.inflate(
                        parent.getLayoutInflater(), parent, false
                    ), viewModel, parent.context
                )
            }
            else -> {
                CatchVideoInfoViewHolder.create(
                    parent, parent.context, viewModel, mainFragmentViewModel, onDownloadListener
                )
            }
        }
    }


    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindItemViewHolder(holder, position)
        } else {
            // Only the last payload counts, so earlier payloads in the same batch are dropped; a
            // non-Int payload becomes null and triggers a full rebind.
            val lastPayLoad = payloads.last() as? Int
            when (lastPayLoad) {
                // Payloads 112 and 113 cast without a check, so they must only be sent for video
                // rows; 112 refreshes progress and 113 refreshes state.
                112 -> {
                    (holder as CatchVideoInfoViewHolder).updateProgress(
                        getItem(position) as HomeViewItem.CatchVideoInfoModel
                    )
                }
                113 -> {
                    (holder as CatchVideoInfoViewHolder).updateState(
                        getItem(position) as HomeViewItem.CatchVideoInfoModel
                    )
                }
                // Refreshes state before progress; rows that are not video rows are skipped.
                114 -> {
                    (holder as? CatchVideoInfoViewHolder)?.let {
                        it.updateState(getItem(position) as HomeViewItem.CatchVideoInfoModel)
                        it.updateProgress(getItem(position) as HomeViewItem.CatchVideoInfoModel)
                    }
                }
                // Updates the header's loading display and text; other rows are skipped.
                116 -> {
                    (holder as? HeaderViewHolder)?.let {
                        it.updateState(
                            (getItem(position) as HomeViewItem.Header).isLoading
                        )
                        it.updateText()
                    }
                }
                null -> {
                    onBindItemViewHolder(holder, position)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Any item that is not a video, state or header maps to 110, the tutorial type.
     */
    override fun getItemViewHolderType(position: Int): Int {
        return when (getItem(position)) {
            is HomeViewItem.CatchVideoInfoModel -> {
                111
            }
            is HomeViewItem.State -> {
                112
            }
            is HomeViewItem.Header -> {
                113
            }
            else -> {
                110
            }
        }
    }
}
