package app.ui2

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Coroutine body of a single-argument `map`: after a short delay, runs the
 * suspending transform on the input and posts the outcome to [result].
 */
internal suspend fun <X, Y> DelayedMapCoroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (X) -> Y,
    input: X
) {
    delay(50L)
    // Runs only once the delay returns; setting value requires the main thread.
    result.value = transform(input)
}
