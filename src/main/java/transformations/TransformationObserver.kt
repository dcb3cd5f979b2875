package transformations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/**
 * One source of a two-source merge: a new value of it runs [mapper] with the other source's
 * current value, the sources in their order (index 0: this one first, 1: the other first).
 * Sources that share [launcher] cancel each other's older runs.
 */
@Suppress("UNCHECKED_CAST")
class TransformationObserver<T>(
    private val launcher: TransformationLauncher,
    private val data: MediatorLiveData<T>,
    private val scope: CoroutineScope,
    mapper: suspend (Nothing, Nothing) -> T,
    other: LiveData<*>,
    private val index: Int,
) : Observer<Any?> {
    private val mapper = mapper as suspend (Any?, Any?) -> Any?
    private val other = other as LiveData<Any>

    override fun onChanged(value: Any?) {
        val block = if (index == 0) MapValueCoroutine(mapper, value, other) else MapSourceCoroutine(mapper, other, value)
        launcher.launch(data, scope, block as suspend () -> T)
    }
}
