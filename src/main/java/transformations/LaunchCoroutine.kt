/*
 * Runs block, then posts its result to data only while the scope is still active, so a cancelled
 * run leaves data unchanged.
 */
package transformations

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class LaunchCoroutine<T>(
    private val block: suspend () -> T ,
    private val data: MediatorLiveData<T>,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val value: T =  block()
        if (scope.isActive) {
            data.value = value
        }
    }

}
