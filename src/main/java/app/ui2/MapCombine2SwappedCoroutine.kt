package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Coroutine body of a two-argument `map` with the live source first: after a
 * short delay, combines the current value of [source] with the fixed input.
 */
internal suspend fun <S, X, Y> MapCombine2SwappedCoroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (S?, X) -> Y,
    source: LiveData<S>,
    input: X
) {
    delay(50L)
    // Null if the source has never held a value; read after the delay, not at launch.
    val value = source.value
    result.value = transform(value, input)
}
