package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Coroutine body of a three-argument `map` with the fixed input last:
 * after a short delay, combines the current source values with it.
 */
internal suspend fun <S1, S2, X, Y> MapCombine3LastCoroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (S1?, S2?, X) -> Y,
    source1: LiveData<S1>,
    source2: LiveData<S2>,
    input: X
) {
    delay(50L)
    val value1 = source1.value
    val value2 = source2.value
    // Setting value requires the main thread; a transform that throws leaves the previous result
    // in place.
    result.value = transform(value1, value2, input)
}
