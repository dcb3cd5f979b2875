package app.ui2

import androidx.lifecycle.MediatorLiveData

/**
 * Coroutine body of the companion `map` helper: runs the suspending
 * transform on the input and posts the outcome to [result].
 */
internal suspend fun <X, Y> CompanionMapCoroutine(
    result: MediatorLiveData<Y>,
    transform: suspend (X) -> Y,
    input: X
) {
    // Setting value calls setValue, so this must run on the main thread; LiveData throws
    // otherwise.
    result.value = transform(input)
}
