/*
 * Wraps a stream and reports the running byte total after every write. flush and close pass
 * straight through.
 */
package com.melvalio.example.ftp_client.core.helper

import java.io.OutputStream

class CountingOutputStream(
    private val stream: OutputStream,
    private val onWrite: (written: Long) -> Unit = {}
) : OutputStream() {
    private var written = 0L

    override fun write(b: Int) {
        stream.write(b)
        // The pre-increment reports the total including this byte.
        onWrite(++written)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        stream.write(b, off, len)
        written += len
        onWrite(written)
    }

    override fun flush() = stream.flush()

    override fun close() = stream.close()
}
