package transformations

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransformationLauncher{
    var job: Job? = null

    // Cancels the previous run so only the latest result is posted to data.
    fun <T> launch(data:MediatorLiveData<T>,scope: CoroutineScope, block: suspend () -> T) {
        job.apply {
            this?.cancel()
        }
        // Keep the new job so the next call can cancel it before starting another.
        job = scope.launch(block = LaunchCoroutine(block,data))
    }


}
