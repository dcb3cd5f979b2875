package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Coroutine body of a two-argument `map`: after a short delay, combines the
 * fixed input with the current value of [source] and posts the outcome.
 */
internal suspend fun <X, S, Y> MapCombine2Coroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (X, S?) -> Y,
    input: X,
    source: LiveData<S>
) {
    delay(50L)
    // Read after the delay, so this is the source's latest value; null before its first value.
    val value = source.value
    result.value = transform(input, value)
}
