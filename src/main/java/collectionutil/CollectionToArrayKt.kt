/*
 * Copies a collection's elements into an array by walking its iterator, and uses size only as a
 * first guess. If the iterator yields more elements, the array grows by about half. If it yields
 * fewer, the result is trimmed. toArray always builds an Any? array. toArrayTyped fills the
 * caller's array when it is large enough, or else creates one with the same component type.
 */
package collectionutil

/**
 * Shared zero-length result for empty collections, so that path allocates nothing.
 */
val EMPTY_ARRAY = arrayOfNulls<Any>(0)
fun Collection<*>.toArray(): Array<out Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    } else {
        val iterator = this.iterator()
        // size can disagree with the iterator, so an iterator that is already exhausted still
        // returns the empty array.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        } else {
            var array = arrayOfNulls<Any>(size)
            var index = 0

            // Grows the array when the iterator yields more elements than size reported.
            while(true) {
                var result = index + 1
                array[index] = iterator.next()
                if (result >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    }

                    // Grows by about 1.5 times: with result 4, (3*4+1) ushr 1 gives 6. ushr reads
                    // a sum past Int.MAX_VALUE as unsigned. A wrap beyond that leaves newSize no
                    // larger than result, and the next check handles that case.
                    var newSize = 3 * result + 1 ushr 1
                    // If growth did not increase the length, the size is capped at 2147483645, or
                    // an error is thrown when the array already has that many slots.
                    if (newSize <= result) {
                        if (result >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    array = array.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When there are fewer elements than size reported, the array is trimmed to
                    // the count actually written. For example, size 5 with 3 elements gives length
                    // 3.
                    array = array.copyOf(result)
                    break
                }

                index = result
            }

            return array
        }
    }
}

public fun Collection<*>.toArrayTyped(array: Array<Any?>): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused when it fits. Otherwise a reflective allocation keeps
            // its runtime component type, so the result can be cast like the argument.
            var target = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }

            var index = 0

            while(true) {
                var count = index + 1
                target[index] = iterator.next()
                if (count >= target.size) {
                    if (!iterator.hasNext()) {
                        return target
                    }

                    index = 3 * count + 1 ushr 1
                    if (index <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        index = 2147483645
                    }

                    target = target.copyOf(index)
                } else if (!iterator.hasNext()) {
                    // When the caller's array had room to spare, the slot after the last element
                    // is set to null to mark the end, and the array is returned untrimmed.
                    if (target === array) {
                        array.set(count, null)
                        return array
                    }

                    target = target.copyOf(count)
                    break
                }
                index = count
            }

            return target
        }

        // size was nonzero but the iterator yielded nothing, so this is handled like an empty
        // collection.
        if (array.size > 0) {
            array[0] = null
        }
    }

    return array
}
