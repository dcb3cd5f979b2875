package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui2.DelayedMapCoroutine
import app.ui2.MapCombine2Coroutine
import app.ui2.MapCombine2SwappedCoroutine
import app.ui2.MergeScope
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] on the latest values of [a] and [b] whenever either changes; a newer change
 * cancels a run that has not posted yet.
 */
fun <A, B, R> combine(scope: CoroutineScope, a: LiveData<A>, b: LiveData<B>, block: suspend (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val mergeScope = MergeScope(null)
    result.addSource(a) { value -> mergeScope.launch(scope) { MapCombine2Coroutine(result, block, value, b) } }
    result.addSource(b) { value -> mergeScope.launch(scope) { MapCombine2SwappedCoroutine(result, block, a, value) } }
    return result
}

/** Maps each value of this LiveData with [block]; a newer value cancels a run that has not posted yet. */
fun <T, R> LiveData<T>.mapSingle(scope: CoroutineScope, block: suspend (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val mergeScope = MergeScope(null)
    result.addSource(this) { value -> mergeScope.launch(scope) { DelayedMapCoroutine(result, block, value) } }
    return result
}
