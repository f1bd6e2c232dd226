/*
 * Declares the callbacks for async work: a result and an error are required, while the start and
 * progress hooks default to doing nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks

interface AsyncCallback<in O, in P> {

    fun onPreExecute() {}

    fun onPostExecute(result: O)

    fun onProgress(progress: P) {}

    fun onError(e: Throwable)
}
