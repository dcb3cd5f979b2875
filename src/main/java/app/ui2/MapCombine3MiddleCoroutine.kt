package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Coroutine body of a three-argument `map` with the fixed input in the
 * middle: after a short delay, combines it with the current source values.
 */
internal suspend fun <S1, X, S2, Y> MapCombine3MiddleCoroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (S1?, X, S2?) -> Y,
    source1: LiveData<S1>,
    input: X,
    source2: LiveData<S2>
) {
    delay(50L)
    // Both reads follow the delay, so transform sees values set while waiting; unset sources give
    // null.
    val value1 = source1.value
    val value2 = source2.value
    result.value = transform(value1, input, value2)
}
