package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/**
 * Observer of one of two merged sources: a new value of it runs [merge] on it and the current
 * value of [other], in the source order [index] gives (0: this source first, 1: [other] first).
 */
class SourceMergeAdapter<A, B, R>(
    private val mergeScope: MergeScope,
    private val scope: CoroutineScope,
    private val result: MediatorLiveData<R>,
    private val merge: suspend (A?, B?) -> R,
    private val other: LiveData<*>,
    private val index: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        mergeScope.launch(scope) {
            if (index == 0) MapCombine2Coroutine(result, merge, value as A?, other as LiveData<B>)
            else MapCombine2SwappedCoroutine(result, merge, other as LiveData<A>, value as B?)
        }
    }
}
