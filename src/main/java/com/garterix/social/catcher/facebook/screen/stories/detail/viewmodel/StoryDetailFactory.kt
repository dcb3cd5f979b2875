/*
 * Builds StoryDetailViewModel from the pager's shared model and a user index, which
 * ViewModelProvider's default factory cannot supply. Any other requested class throws
 * IllegalArgumentException.
 */
package com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel.StoriesPagerViewModel

class StoryDetailFactory(private val storiesPagerVM: StoriesPagerViewModel, private val index: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StoryDetailViewModel::class.java)) return StoryDetailViewModel(storiesPagerVM, index) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
