package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Holds the pending merge job of a MergeObserver, so that a newer value cancels it. */
class MergeScope(@JvmField var job: Job?) {
    /** Cancels the pending run and starts [body] as the new one. */
    fun launch(scope: CoroutineScope, body: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch { body() }
    }
}
