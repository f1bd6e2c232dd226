/*
 * Groups the items of a flow into lists, either by item count or by time passed since the last
 * batch. Each builder collects upstream into one buffer, emits a copy when its threshold is met,
 * then clears it. Once upstream completes, any leftover items go out as a final shorter list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The time check runs only when an item arrives, with no timer. With 500 ms and items at 100, 300
 * and 600 ms after collection starts, one list of all three is emitted at 600 ms.
 */
private fun <T> Flow<T>.chunkedWhileTime(durationMillis: Long) : Flow<List<T>> {
    return flow {
        var buffer = mutableListOf<T>()
        var lastEmitTime = System.currentTimeMillis()
        collect {
            buffer.add(it)
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastEmitTime >= durationMillis) {
                // The copy is needed because the buffer is cleared and reused straight after.
                emit(buffer.toList())
                buffer.clear()
                lastEmitTime = currentTime
            }
        }
        if (buffer.isNotEmpty()){
            emit(buffer.toList())
        }
    }
}

/**
 * With size 3 and seven items this emits lists of 3, 3 and 1. A size of 0 or less emits each item
 * on its own.
 */
fun <T> Flow<T>.chunked(size: Int) : Flow<List<T>> {
    return flow {
        val buffer = mutableListOf<T>()
        collect {
            buffer.add(it)
            if (buffer.size >= size) {
                emit(buffer.toList())
                buffer.clear()
            }
        }
        if (buffer.isNotEmpty()){
            emit(buffer.toList())
        }
    }
}
