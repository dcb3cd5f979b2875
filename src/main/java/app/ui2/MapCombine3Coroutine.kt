package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Coroutine body of a three-argument `map` with the fixed input first:
 * after a short delay, combines it with the current values of both sources.
 */
internal suspend fun <X, S1, S2, Y> MapCombine3Coroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (X, S1?, S2?) -> Y,
    input: X,
    source1: LiveData<S1>,
    source2: LiveData<S2>
) {
    delay(50L)
    // Each source is read once, after the delay; either may be null before its first value.
    val value1 = source1.value
    val value2 = source2.value
    result.value = transform(input, value1, value2)
}
