package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.ui2.CompanionMapCoroutine
import app.ui2.DelayedMapCoroutine
import app.ui2.MapCombine2Coroutine
import app.ui2.MapCombine2SwappedCoroutine
import app.ui2.MapCombine3Coroutine
import app.ui2.MapCombine3LastCoroutine
import app.ui2.MapCombine3MiddleCoroutine
import app.ui2.MergeScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The latest values of [a] and [b] combined: each change of either cancels the pending
 * combination and starts one that waits 50 ms, reads the other source and sets the result.
 */
fun <A, B, R> mergeWith(
    scope: CoroutineScope,
    a: LiveData<A>,
    b: LiveData<B>,
    transform: suspend (A?, B?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var job: Job? = null
    result.addSource(a) { value ->
        job?.cancel()
        job = scope.launch { MapCombine2Coroutine(result, transform, value, b) }
    }
    result.addSource(b) { value ->
        job?.cancel()
        job = scope.launch { MapCombine2SwappedCoroutine(result, transform, a, value) }
    }
    return result
}

/** The same for three sources. */
fun <A, B, C, R> mergeWith(
    scope: CoroutineScope,
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    transform: suspend (A?, B?, C?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    var job: Job? = null
    result.addSource(a) { value ->
        job?.cancel()
        job = scope.launch { MapCombine3Coroutine(result, transform, value, b, c) }
    }
    result.addSource(b) { value ->
        job?.cancel()
        job = scope.launch { MapCombine3MiddleCoroutine(result, transform, a, value, c) }
    }
    result.addSource(c) { value ->
        job?.cancel()
        job = scope.launch { MapCombine3LastCoroutine(result, transform, a, b, value) }
    }
    return result
}

/** A source's value mapped into [result] after 50 ms; a newer value cancels the pending one. */
class MergeObserver<X, Y>(
    private val mergeScope: MergeScope,
    private val scope: CoroutineScope,
    private val result: MediatorLiveData<Y>,
    private val transform: suspend (X) -> Y
) : Observer<X> {
    override fun onChanged(value: X) {
        mergeScope.job?.cancel()
        mergeScope.job = scope.launch { DelayedMapCoroutine(result, transform, value) }
    }
}

/** Each value of a source mapped into [result]. */
class DownloadListObserver<X, Y>(
    private val scope: CoroutineScope,
    private val result: MediatorLiveData<Y>,
    private val transform: suspend (X) -> Y
) : Observer<X> {
    override fun onChanged(value: X) {
        scope.launch { CompanionMapCoroutine(result, transform, value) }
    }
}
