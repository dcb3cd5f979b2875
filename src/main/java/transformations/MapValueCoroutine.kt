/*
 * Mirrors MapSourceCoroutine with the arguments swapped: sourceValue first, then liveData's value
 * as read at invocation.
 */
package transformations

import androidx.lifecycle.LiveData

class MapValueCoroutine(
    private val mapper: suspend (Any?, Any?) -> Any?,
    private val sourceValue: Any?,
    private val liveData: LiveData<Any>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return mapper(sourceValue, liveData.value)
    }

}
