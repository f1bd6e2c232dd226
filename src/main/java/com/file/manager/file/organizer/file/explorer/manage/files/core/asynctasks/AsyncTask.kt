/*
 * Runs one background step between foreground callbacks: execute launches on coroutineContext
 * (Main by default), calls onPre, starts onBackground with async on deferredDispatcher (IO by
 * default), awaits it and passes a non-null result to onPost. Subclasses supply the five hooks.
 * The only state shared between runs is deferred, which holds the current run. A new execute
 * cancels and joins the previous run before starting, and cancelJob clears deferred once a run
 * completes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

abstract class AsyncTask<I, P, O> : CoroutineScope {

    private var coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * An exception thrown inside a coroutine launched by execute, such as one rethrown by await
     * when onBackground fails, ends up here, is printed and is then handed to onException.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                onException(exception)
            }
        }

    private var deferredDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Holds the current background run, and is null when idle or after cancelJob.
     */
    private var deferred: Deferred<O?>? = null

    abstract suspend fun onBackground(result: I): O

    abstract fun onPost(result: O)

    abstract fun onPre()

    abstract fun onProgress(progress: P)

    abstract fun onException(exception: Throwable)

    /**
     * This is a getter, so it is read again at every launch, and a dispatcher set by
     * changeDispatcher applies only to later executes.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineDispatcher + coroutineExceptionHandler

    fun changeDeferredDispatcher(dispatcher: CoroutineDispatcher) = apply {
        deferredDispatcher = dispatcher
    }

    private fun onBackgroundEvent(data: I) {
        Log.d("TAG", "onBackgroundEvent: ")
        onPre()
        // The async call uses AsyncTask's own scope, which holds no Job, so this Deferred is not a
        // child of the launching coroutine and is stopped only through deferred.
        deferred = async(deferredDispatcher) {
            onBackground(data)
        }
    }

    /**
     * Cancels any earlier run and waits for it to stop, so only one background job is active at a
     * time. A null result skips onPost. deferred is cleared afterwards unless a newer run has
     * replaced it, so the next call starts fresh.
     */
    fun execute(data: I) = launch {
        deferred?.cancelAndJoin()
        onBackgroundEvent(data)
        val current = deferred
        if (current != null) {
            current.await()?.let { onPost(it) }
        }
        if (deferred === current) {
            cancelJob()
        }
    }

    /**
     * Forwards without switching threads, so onProgress runs on whichever thread calls this, for
     * example the background dispatcher inside onBackground.
     */
    fun onProgressChange(progress: P) {
        onProgress(progress)
    }

    fun cancelJob() {
        deferredDispatcher.cancel()
        deferred?.cancel()
        deferred = null
    }

    fun changeDispatcher(newDispatcher: CoroutineDispatcher) = apply {
        coroutineDispatcher.cancel()
        coroutineDispatcher = newDispatcher
    }
}
