// Stand-in for the ad SDK's list adapter (the SDK is not available here): a ListAdapter that, once
// attached, requests a native ad for its ad config's unit; the request never fills, so the list
// shows just its items.
package com.android.library.adintegrated.ui.recyclerview

import adconfig.RecycleAdConfig
import adconfig.RecycleAdItem
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nativeloader.NativeAdLoader
import textutils.StringChecks

abstract class ListAdAdapter<T, VH : RecyclerView.ViewHolder>(diff: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diff), DefaultLifecycleObserver {

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindItemViewHolder(holder: VH, position: Int)

    open fun onBindItemViewHolder(holder: VH, position: Int, payloads: @JvmSuppressWildcards List<Any>) {
        onBindItemViewHolder(holder, position)
    }

    open fun getItemViewHolderType(position: Int): Int = 0

    abstract fun getRecycleAdConfig(): RecycleAdConfig

    /** Where filled ads would go among [items]. */
    abstract fun getRecycleAdItem(items: MutableList<T>?): List<RecycleAdItem>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val loader = NativeAdLoader(recyclerView.context)
        loader.adUnits = StringChecks.parseIds(getRecycleAdConfig().adUnitId)
        loader.load()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateItemViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindItemViewHolder(holder as VH, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindItemViewHolder(holder as VH, position, payloads)
    }

    override fun getItemViewType(position: Int): Int = getItemViewHolderType(position)
}
