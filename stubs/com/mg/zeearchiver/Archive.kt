// Stand-in for the zeearchiver 7-Zip wrapper: writes zip (zip4j, with its password), 7z and tars (Commons Compress),
// the format taken from ArchiveName's extension; extracts zip, 7z, RAR 4 (junrar) and the tars Commons Compress reads.
package com.mg.zeearchiver

import com.mg.zeearchiver.impls.ExtractCallbackImpl
import com.mg.zeearchiver.impls.ExtractCallbackImpl.Update
import com.mg.zeearchiver.impls.ExtractCallbackImpl.Update.UpdateType
import java.io.BufferedInputStream
import java.io.File
import java.io.FilterOutputStream
import java.io.InputStream
import java.io.OutputStream
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.PasswordRequiredException
import org.apache.commons.compress.archivers.ArchiveInputStream
import org.apache.commons.compress.archivers.ArchiveStreamFactory
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.CompressorException
import org.apache.commons.compress.compressors.CompressorStreamFactory
import org.apache.commons.io.input.CountingInputStream

private const val E_ABORT = -2147467260
private const val E_FAIL = -2147467259

class Archive {
    private class Abort : Exception()
    private class Writer(val put: (File, String) -> Unit, val write: (ByteArray, Int) -> Unit, val end: () -> Unit, val close: () -> Unit)

    private val buf = ByteArray(1 shl 16)
    private val made = ArrayList<File>()
    private var done = 0L
    private var total = 0L
    private var at: () -> Long = { done }

    /**
     * Of the settings, only password and encryptionMethod are used: level, dictionary, order, the
     * solid settings, method, formatIndex, encryptHeaders and multithreading are ignored, and the
     * format follows the name's extension, whereas 7-Zip applies these settings when it writes.
     */
    fun createArchive(
        archiveName: String, files: Array<String>, length: Int, level: Int, dictionary: Int, order: Int,
        orderMode: Boolean, solidIsSpecified: Boolean, solidBlockSize: Long, method: String, encryptionMethod: String,
        formatIndex: Int, encryptHeaders: Boolean, encryptHeadersIsAllowed: Boolean, password: String,
        multiThreadIsAllowed: Boolean, callback: UpdateCallback
    ): Int {
        val out = File(archiveName)
        var w: Writer? = null
        return try {
            val items = files.take(length).flatMap { p ->
                val top = File(p).absoluteFile
                top.walkTopDown().map { it to it.relativeTo(top.parentFile ?: top).invariantSeparatorsPath }.toList()
            }
            // A password with 7z or tar, or an extension none of these writers knows, gives E_FAIL
            // here, while 7-Zip itself writes AES-encrypted 7z archives.
            w = writer(out, password, encryptionMethod) ?: return E_FAIL
            callback.setTotal(items.sumOf { if (it.first.isFile) it.first.length() else 0L })
            for ((f, name) in items) {
                callback.getStream(name, false)
                w.put(f, name)
                if (f.isFile) f.inputStream().use { ins ->
                    while (true) {
                        val k = ins.read(buf)
                        if (k < 0) break
                        if (callback.checkBreak() != 0L) throw Abort()
                        w.write(buf, k)
                        done += k
                        callback.setCompleted(done)
                    }
                }
                w.end()
                callback.setRatioInfo(done, out.length())
            }
            w.close()
            0
        } catch (e: Exception) {
            runCatching { w?.close() }
            out.delete()
            if (e is Abort) E_ABORT else E_FAIL
        }
    }

    private fun writer(out: File, password: String, encryption: String): Writer? {
        val n = out.name.lowercase()
        if (n.endsWith(".zip")) {
            val z = ZipOutputStream(out.outputStream(), password.ifEmpty { null }?.toCharArray())
            return Writer({ f, name ->
                z.putNextEntry(ZipParameters().apply {
                    fileNameInZip = if (f.isDirectory) "$name/" else name
                    lastModifiedFileTime = f.lastModified()
                    if (password.isNotEmpty() && f.isFile) {
                        isEncryptFiles = true
                        encryptionMethod = if (encryption.startsWith("AES", true)) EncryptionMethod.AES else EncryptionMethod.ZIP_STANDARD
                    }
                })
            }, { b, k -> z.write(b, 0, k) }, { z.closeEntry() }, { z.close() })
        }
        // Commons Compress writes no encrypted 7z or tar.
        if (password.isNotEmpty()) return null
        if (n.endsWith(".7z")) {
            val s = SevenZOutputFile(out)
            return Writer({ f, name -> s.putArchiveEntry(s.createArchiveEntry(f, name)) }, { b, k -> s.write(b, 0, k) },
                { s.closeArchiveEntry() }, { s.close() })
        }
        val kind = when {
            n.endsWith(".tar") -> null
            n.endsWith(".tar.gz") || n.endsWith(".tgz") -> CompressorStreamFactory.GZIP
            n.endsWith(".tar.bz2") -> CompressorStreamFactory.BZIP2
            n.endsWith(".tar.xz") -> CompressorStreamFactory.XZ
            else -> return null
        }
        val raw: OutputStream = out.outputStream()
        val t = TarArchiveOutputStream(kind?.let { CompressorStreamFactory().createCompressorOutputStream(it, raw) } ?: raw)
        t.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX)
        t.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX)
        return Writer({ f, name -> t.putArchiveEntry(t.createArchiveEntry(f, name)) }, { b, k -> t.write(b, 0, k) },
            { t.closeArchiveEntry() }, { t.close() })
    }

    fun extractArchive(src: String, dest: String, callback: ExtractCallbackImpl): Int = try {
        try {
            unpack(File(src), File(dest), null, callback)
        } catch (e: PasswordRequiredException) {
            undo()
            unpack(File(src), File(dest), callback.askPassword() ?: throw Abort(), callback)
        }
        callback.onUpdate(Update(UpdateType.UPDATE_TYPE_COMPRESSION_RATIO, inSize = File(src).length(), outSize = done))
        0
    } catch (e: Exception) {
        undo()
        if (e is Abort) E_ABORT else E_FAIL
    }

    private fun unpack(f: File, dest: File, pw: String?, cb: ExtractCallbackImpl) {
        val head = ByteArray(6).also { b -> f.inputStream().use { it.read(b) } }
        fun magic(s: String) = s.indices.all { head[it] == s[it].code.toByte() }
        done = 0
        at = { done }
        when {
            magic("PK") -> ZipFile(f, pw?.toCharArray()).use { z ->
                if (pw == null && z.isEncrypted) throw PasswordRequiredException(f.name)
                total = z.fileHeaders.sumOf { it.uncompressedSize }
                for (h in z.fileHeaders) save(dest, h.fileName, h.isDirectory, cb) { o -> z.getInputStream(h).use { it.copyTo(o, buf.size) } }
            }
            magic("7z\u00BC\u00AF\u0027\u001C") -> SevenZFile.builder().setFile(f).setPassword(pw?.toCharArray()).get().use { s ->
                total = s.entries.sumOf { it.size }
                for (e in s.entries) save(dest, e.name, e.isDirectory, cb) { o -> s.getInputStream(e).copyTo(o, buf.size) }
            }
            // RAR 5 archives also start with Rar! and land here; junrar cannot read them, so their
            // extraction fails with E_FAIL, where 7-Zip extracts them.
            magic("Rar!") -> com.github.junrar.Archive(f, pw).use { a ->
                if (pw == null && a.isPasswordProtected) throw PasswordRequiredException(f.name)
                total = a.fileHeaders.sumOf { it.fullUnpackSize }
                for (h in a.fileHeaders) save(dest, h.fileName.replace('\\', '/'), h.isDirectory, cb) { o -> a.extractFile(h, o) }
            }
            else -> {
                val raw = CountingInputStream(f.inputStream())
                var ins: InputStream = BufferedInputStream(raw)
                try {
                    ins = BufferedInputStream(CompressorStreamFactory().createCompressorInputStream(ins))
                } catch (e: CompressorException) {
                }
                ArchiveStreamFactory().createArchiveInputStream<ArchiveInputStream<*>>(ins).use { a ->
                    total = f.length()
                    at = { raw.byteCount }
                    while (true) {
                        val e = a.nextEntry ?: break
                        save(dest, e.name, e.isDirectory, cb) { o -> a.copyTo(o, buf.size) }
                    }
                }
            }
        }
    }

    private fun save(dest: File, name: String, dir: Boolean, cb: ExtractCallbackImpl, fill: (OutputStream) -> Unit) {
        val target = File(dest, name)
        cb.onUpdate(Update(UpdateType.UPDATE_TYPE_CURRENT_FILE, currentFilePath = name))
        if (dir) return mk(target)
        target.parentFile?.let(::mk)
        if (!target.exists()) made.add(target)
        object : FilterOutputStream(target.outputStream()) {
            override fun write(b: ByteArray, off: Int, len: Int) {
                if (cb.cancel.get()) throw Abort()
                out.write(b, off, len)
                done += len
                cb.onUpdate(Update(UpdateType.UPDATE_TYPE_PROGRESS_PERCENTAGE, curBytes = at(), totalBytes = total))
            }
        }.use(fill)
    }

    private fun mk(d: File) {
        if (d.exists()) return
        d.parentFile?.let(::mk)
        d.mkdir()
        made.add(d)
    }

    /** Removes what a failed or cancelled extraction wrote, so nothing half-written stays. */
    private fun undo() {
        made.asReversed().forEach { it.delete() }
        made.clear()
    }
}
