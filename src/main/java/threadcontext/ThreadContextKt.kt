package threadcontext

import kotlin.Function2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * oldState must come from updateThreadContext called with this same context.
 */
@PublishedApi
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i] as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // With exactly one element, its old value was returned bare, so the element is looked up
        // again in the context.
        val element = context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

@PublishedApi
internal fun countElements(context: CoroutineContext): Any {
    // Yields 0 when there are no elements, the element itself when there is exactly one, or an Int
    // count when there are several.
    return context.fold(0, ELEMENT_COUNTER)!!
}

@PublishedApi
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    if (state == null) state = countElements(context)
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        // With several elements, each is updated in fold order and its old value is stored at the
        // same index.
        state is Int -> context.fold(ThreadState(context, state), STATE_UPDATER)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

// Yields the single thread context element itself, or the number of such elements when there are several
internal object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            var base = if (acc is Int) acc else 1
            // Example: no match leaves 0; the first match yields the element; the second yields 2,
            // the third 3.
            return if (base == 0) element else base + 1
        }
        return acc
    }
}

internal object ElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(prev: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        // Keeps the first element found, in fold order.
        if (prev != null) return prev
        return element as? ThreadContextElement<*>?
    }
}

internal object StateUpdater : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index] = element
            state.index++
        }
        return state
    }
}

@JvmField
internal val NO_THREAD_ELEMENTS: Any = Marker("NO_THREAD_ELEMENTS")

@JvmField
internal val ELEMENT_COUNTER = ElementCounter

@JvmField
internal val ELEMENT_FINDER = ElementFinder

@JvmField
internal val STATE_UPDATER = StateUpdater
