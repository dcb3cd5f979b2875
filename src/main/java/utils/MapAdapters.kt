package utils

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.ui2.CompanionMapCoroutine
import app.ui2.DelayedMapCoroutine
import app.ui2.MergeScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Maps each new value of a source into [result]; a newer value cancels a run not yet posted. */
class MapMergeAdapter<T, R>(
    private val mergeScope: MergeScope,
    private val scope: CoroutineScope,
    private val result: MediatorLiveData<R>,
    private val mapper: suspend (T?) -> R,
) : Observer<T?> {
    override fun onChanged(value: T?) {
        mergeScope.launch(scope) { DelayedMapCoroutine(result, mapper, value) }
    }
}

/** Maps each new value of a source into [result], every run to its end. */
class MapSourceAdapter<T, R>(
    private val scope: CoroutineScope,
    private val result: MediatorLiveData<R>,
    private val mapper: suspend (T?) -> R,
) : Observer<T?> {
    override fun onChanged(value: T?) {
        scope.launch { CompanionMapCoroutine(result, mapper, value) }
    }
}
