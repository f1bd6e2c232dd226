package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.DbxHost
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.http.HttpRequestor
import com.dropbox.core.http.StandardHttpRequestor

/**
 * The system property "dropbox.host" (host:port) points the SDK at a replacement of the Dropbox API
 * served over plain HTTP; unset, the SDK keeps Dropbox's hosts. DbxHost names the host; the
 * requestor adds the port and the scheme, which the SDK's https URLs cannot carry.
 */
internal object DropboxHostSetting {
    private val hostAndPort: String? get() = System.getProperty("dropbox.host")

    val host: DbxHost? get() = hostAndPort?.substringBefore(':')?.let { DbxHost(it, it, it, it) }

    fun requestConfig(clientIdentifier: String): DbxRequestConfig = DbxRequestConfig.newBuilder(clientIdentifier)
        .apply { hostAndPort?.let { withHttpRequestor(PlainHttpRequestor(it)) } }
        .build()

    private class PlainHttpRequestor(private val hostAndPort: String) : HttpRequestor() {
        private val http = StandardHttpRequestor.INSTANCE
        private fun plain(url: String) = "http://$hostAndPort/" + url.substringAfter("://").substringAfter('/')
        override fun doGet(url: String, headers: Iterable<Header>) = http.doGet(plain(url), headers)
        override fun startPost(url: String, headers: Iterable<Header>) = http.startPost(plain(url), headers)
        override fun startPut(url: String, headers: Iterable<Header>) = http.startPut(plain(url), headers)
    }
}
