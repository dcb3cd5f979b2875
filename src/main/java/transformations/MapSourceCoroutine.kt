/*
 * Suspending wrapper that calls mapper with liveData's value first and sourceValue second, reading
 * liveData at invocation.
 */
package transformations

import androidx.lifecycle.LiveData

class MapSourceCoroutine(
    private val mapper: suspend (Any?, Any?) -> Any?,
    private val liveData: LiveData<Any>,
    private val sourceValue: Any?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return mapper(liveData.value, sourceValue)
    }
}
