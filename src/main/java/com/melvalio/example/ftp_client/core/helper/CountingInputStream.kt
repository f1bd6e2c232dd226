package com.melvalio.example.ftp_client.core.helper

import java.io.InputStream

class CountingInputStream(
    private val stream: InputStream,
    private val onRead: (read: Int) -> Unit = {}
) :
    InputStream() {

    // Not thread safe
    private var read = 0

    // The running total is reported to onRead after each read; end of stream adds nothing.
    override fun read(): Int {
        val byte = stream.read()
        if (byte != -1) read++
        onRead(read)
        return byte
    }

    override fun available(): Int {
        return stream.available()
    }

    override fun close() {
        stream.close()
    }

    override fun markSupported(): Boolean {
        return stream.markSupported()
    }

    override fun mark(readlimit: Int) {
        stream.mark(readlimit)
    }

    override fun read(b: ByteArray?): Int {
        // The total grows by the count returned. Neither skip nor
        // reset changes it.
        val count = stream.read(b)
        if (count > 0) read += count
        onRead(read)
        return count
    }

    override fun reset() {
        stream.reset()
    }

    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        val count = stream.read(b, off, len)
        if (count > 0) read += count
        onRead(read)
        return count
    }

    override fun skip(n: Long): Long {
        return stream.skip(n)
    }
}
