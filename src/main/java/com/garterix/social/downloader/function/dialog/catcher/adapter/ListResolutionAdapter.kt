/*
 * Feeds VideoResolution lists to the catch-info sheet's RecyclerView through ListAdapter, which
 * diffs each submitted list with ResolutionDiff. Each bound row gets its resolution on the
 * binding, runs its bindings at once and forwards taps on its root to the listener.
 */
package com.garterix.social.downloader.function.dialog.catcher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import author.VideoResolution
import com.garterix.social.downloader.databinding.ResolutionDialogItemBinding
import listeners.ResolutionDownloadListener

/** The resolutions of the catch-info sheet, one row each; a tap downloads that resolution. */
class ListResolutionAdapter(private val listener: ResolutionDownloadListener) :
    ListAdapter<VideoResolution, ListResolutionAdapter.ResolutionViewHolder>(ResolutionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResolutionViewHolder(
        ResolutionDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ResolutionViewHolder, position: Int) {
        val resolution = getItem(position)
        holder.binding.videoResolution = resolution
        // Running the bindings now, not on the next frame, keeps a reused row from briefly showing
        // the previous label.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener.onDownloadClicked(resolution) }
    }

    class ResolutionViewHolder(val binding: ResolutionDialogItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object ResolutionDiff : DiffUtil.ItemCallback<VideoResolution>() {
        /**
         * Rows match by url, so two resolutions sharing a url count as one row.
         */
        override fun areItemsTheSame(oldItem: VideoResolution, newItem: VideoResolution) = oldItem.url == newItem.url
        override fun areContentsTheSame(oldItem: VideoResolution, newItem: VideoResolution) = oldItem == newItem
    }
}
