// Stand-in for the zeearchiver 7-Zip wrapper: carries Archive.extractArchive's updates to the app and its password
// answer back.
package com.mg.zeearchiver.impls

import android.app.Activity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ExtractCallbackImpl(
    activity: Activity,
    internal val onUpdate: (Update) -> Void?,
    internal val cancel: AtomicBoolean
) {
    private val answers = LinkedBlockingQueue<List<String>>()

    class Update(
        val updateType: UpdateType,
        val currentFilePath: String = "",
        val curBytes: Long = 0,
        val totalBytes: Long = 0,
        val inSize: Long = 0,
        val outSize: Long = 0,
        val errorMsg: String = ""
    ) {
        enum class UpdateType {
            UPDATE_TYPE_ERROR, UPDATE_TYPE_CURRENT_FILE, UPDATE_TYPE_COMPRESSION_RATIO,
            UPDATE_TYPE_PROGRESS_PERCENTAGE, UPDATE_TYPE_PASSWORD
        }
    }

    fun onPassConfirmed(password: String) {
        answers.put(listOf(password))
    }

    fun onPassCanceled(password: String?) {
        answers.put(emptyList())
    }

    /** Asks the app for the password and waits for its answer; null when it is cancelled. */
    internal fun askPassword(): String? {
        answers.clear()
        onUpdate(Update(Update.UpdateType.UPDATE_TYPE_PASSWORD))
        while (!cancel.get()) answers.poll(100, TimeUnit.MILLISECONDS)?.let { return it.firstOrNull() }
        return null
    }
}
