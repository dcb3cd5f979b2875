package com.garterix.social.downloader.function.dialog.share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garterix.social.downloader.databinding.AppShareItemBinding
import com.garterix.social.downloader.databinding.ShowMoreItemBinding
import shareitem.AppShareItem
import sharelistener.AppShareListener

/** The apps to share with, then a "more" row that opens the system chooser. */
class ListAppShareAdapter(private val listener: AppShareListener) :
    ListAdapter<AppShareItem, RecyclerView.ViewHolder>(AppShareDiff) {

    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int = if (position == super.getItemCount()) SHOW_MORE else APP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SHOW_MORE) ShowMoreItemViewHolder(ShowMoreItemBinding.inflate(inflater, parent, false), listener)
        else AppShareItemViewHolder(AppShareItemBinding.inflate(inflater, parent, false), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppShareItemViewHolder) holder.bind(getItem(position))
    }

    private companion object {
        const val APP = 0
        const val SHOW_MORE = 1
    }
}

private object AppShareDiff : DiffUtil.ItemCallback<AppShareItem>() {
    override fun areItemsTheSame(oldItem: AppShareItem, newItem: AppShareItem) = oldItem.packageName == newItem.packageName
    override fun areContentsTheSame(oldItem: AppShareItem, newItem: AppShareItem) = oldItem.label == newItem.label
}

class AppShareItemViewHolder(private val binding: AppShareItemBinding, private val listener: AppShareListener) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AppShareItem) {
        binding.appShareItem = item
        binding.executePendingBindings()
        binding.root.setOnClickListener { listener.onShareData(item) }
    }
}

class ShowMoreItemViewHolder(binding: ShowMoreItemBinding, private val listener: AppShareListener) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { onShowMoreClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onShowMoreClick(holder: ShowMoreItemViewHolder, view: View) = holder.listener.onShowMore()
    }
}
