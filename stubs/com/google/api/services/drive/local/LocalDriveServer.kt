// Stand-in for Google's Drive v3 servers: the files endpoints the app's Drive client calls (list with q, orderBy,
// fields and pages; get, alt=media; create, resumable upload; update; copy; delete; export), kept in a folder here:
// each file's bytes under its id, the metadata in files.json beside them. "root" is the root folder's id; a request
// needs the sign-in stand-in's token ("Bearer local-token:<e-mail>"). Export sends the stored bytes as they are.
package com.google.api.services.drive.local

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.zip.GZIPInputStream

class LocalDriveServer(private val dir: File, port: Int = 0) {
    private class DriveError(val code: Int, message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val metaFile = File(dir.apply { mkdirs() }, "files.json")
    private val files = LinkedHashMap<String, JsonObject>().apply {
        if (metaFile.exists())
            JsonParser.parseString(metaFile.readText()).asJsonObject.entrySet().forEach { put(it.key, it.value.asJsonObject) }
    }
    val rootUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex ->
            try {
                // Only the prefix is checked, so any e-mail after it passes; Drive itself
                // validates the OAuth token and answers 401 for a bad one.
                if (ex.requestHeaders.getFirst("Authorization")?.startsWith("Bearer local-token:") != true)
                    throw DriveError(401, "Login Required")
                route(ex)
            } catch (e: DriveError) {
                send(ex, e.code, JsonObject().apply {
                    add("error", JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) })
                })
            } finally {
                ex.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun route(ex: HttpExchange) {
        val method = ex.requestHeaders.getFirst("X-HTTP-Method-Override") ?: ex.requestMethod
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val path = ex.requestURI.path.removePrefix("/download").removePrefix("/upload")
        if (!path.startsWith("/drive/v3/files")) throw DriveError(404, "Not Found")
        val parts = path.removePrefix("/drive/v3/files").split('/').filter { it.isNotEmpty() }
        val id = parts.firstOrNull()
        when {
            q["upload_id"] != null -> uploadChunk(ex, q)
            id == null && method == "GET" -> list(ex, q)
            id == null && method == "POST" && q["uploadType"] == "resumable" -> {
                val uploadId = UUID.randomUUID().toString()
                File(dir, "$uploadId.meta").writeText(gson.toJson(body(ex).apply {
                    if (!has("mimeType")) addProperty("mimeType", ex.requestHeaders.getFirst("X-Upload-Content-Type"))
                }))
                File(dir, "$uploadId.bytes").writeBytes(ByteArray(0))
                val next = "${rootUrl}upload/drive/v3/files?${ex.requestURI.rawQuery}&upload_id=$uploadId"
                ex.responseHeaders.add("Location", next)
                ex.sendResponseHeaders(200, -1)
            }
            id == null && method == "POST" -> send(ex, 200, pick(store(body(ex)) { it.createNewFile() }, q["fields"]))
            // Drive exports only Google Workspace documents, converted to the mimeType asked for;
            // here any stored file is sent unconverted under that type.
            method == "GET" && parts.getOrNull(1) == "export" -> sendBytes(ex, meta(id), q["mimeType"])
            method == "GET" && q["alt"] == "media" -> sendBytes(ex, meta(id), meta(id)["mimeType"].asString)
            method == "GET" -> send(ex, 200, pick(meta(id), q["fields"]))
            method == "PATCH" -> send(ex, 200, pick(update(meta(id), body(ex), q), q["fields"]))
            method == "POST" && parts.getOrNull(1) == "copy" -> {
                val copy = meta(id).deepCopy().apply { body(ex).entrySet().forEach { (k, v) -> add(k, v) } }
                send(ex, 200, pick(store(copy) { File(dir, id).copyTo(it) }, q["fields"]))
            }
            method == "DELETE" -> {
                delete(meta(id)["id"].asString)
                save()
                ex.sendResponseHeaders(204, -1)
            }
            else -> throw DriveError(404, "Not Found")
        }
    }

    private fun list(ex: HttpExchange, q: Map<String, String>) {
        val terms = q["q"]?.split(" and ")?.map { it.trim() }.orEmpty()
        val found = files.values.filter { f -> terms.all { matches(f, it) } }.sortedWith(order(q["orderBy"]))
        // The page token is a decimal offset into the sorted result, where Drive's tokens are
        // opaque.
        val start = q["pageToken"]?.toInt() ?: 0
        // No upper limit is enforced here; Drive caps pageSize at 1000.
        val size = q["pageSize"]?.toInt() ?: 100
        send(ex, 200, JsonObject().apply {
            addProperty("kind", "drive#fileList")
            if (start + size < found.size) addProperty("nextPageToken", (start + size).toString())
            add("files", JsonArray().apply { found.drop(start).take(size).forEach { add(pick(it, q["fields"])) } })
        })
    }

    private fun matches(f: JsonObject, term: String): Boolean {
        Regex("'(.*)' in parents").matchEntire(term)?.let { return it.groupValues[1] in parents(f) }
        Regex("trashed\\s*=\\s*(true|false)").matchEntire(term)
            ?.let { return f["trashed"].asBoolean == it.groupValues[1].toBoolean() }
        // Only parent and trashed terms are understood; Drive's query language also takes terms
        // such as name contains or mimeType =, which fail here with 400.
        throw DriveError(400, "Invalid Value: $term")
    }

    private fun order(orderBy: String?): Comparator<JsonObject> = orderBy.orEmpty().split(',').filter { it.isNotBlank() }
        .fold(Comparator<JsonObject> { _, _ -> 0 }) { c, part ->
            val key = part.trim().substringBefore(' ')
            val by: Comparator<JsonObject> = when (key) {
                "folder" -> compareBy { it["mimeType"].asString != FOLDER }
                "name" -> compareBy { it["name"].asString.lowercase() }
                "modifiedTime", "createdTime" -> compareBy { it[key].asString }
                else -> throw DriveError(400, "Invalid orderBy: $key")
            }
            c.then(if (part.trim().endsWith(" desc")) by.reversed() else by)
        }

    /** The file's fields the request names (inside files(...) for a list), or all of them. */
    private fun pick(f: JsonObject, fields: String?): JsonObject {
        val keys = fields?.substringAfter('(')?.substringBefore(')')?.split(',')?.map { it.trim() }
        // With no fields, all stored metadata is returned, where Drive returns only a few default
        // fields unless fields asks for more.
        if (keys == null || "*" in keys) return f
        return JsonObject().apply { keys.filter { f.has(it) }.forEach { add(it, f[it]) } }
    }

    private fun uploadChunk(ex: HttpExchange, q: Map<String, String>) {
        val uploadId = q.getValue("upload_id")
        val metaPart = File(dir, "$uploadId.meta").takeIf { it.exists() } ?: throw DriveError(404, "Upload not found")
        val bytes = File(dir, "$uploadId.bytes")
        FileOutputStream(bytes, true).use { input(ex).copyTo(it) }
        val range = ex.requestHeaders.getFirst("Content-Range")
        if (range != null && bytes.length() != range.substringAfter('/').toLongOrNull()) {
            if (bytes.length() > 0) ex.responseHeaders.add("Range", "bytes=0-${bytes.length() - 1}")
            ex.sendResponseHeaders(308, -1)
            return
        }
        val created = store(JsonParser.parseString(metaPart.readText()).asJsonObject) { bytes.renameTo(it) }
        metaPart.delete()
        send(ex, 200, pick(created, q["fields"]))
    }

    /** Adds a new file with the given metadata; fill writes the content of anything but a folder. */
    private fun store(f: JsonObject, fill: (File) -> Unit): JsonObject {
        val id = UUID.randomUUID().toString().replace("-", "")
        val now = now()
        f.addProperty("id", id)
        f.addProperty("kind", "drive#file")
        if (!f.has("name")) f.addProperty("name", "Untitled")
        if (!f.has("mimeType") || f["mimeType"].isJsonNull) f.addProperty("mimeType", "application/octet-stream")
        if (!f.has("parents")) f.add("parents", JsonArray().apply { add("root") })
        f.addProperty("trashed", false)
        f.addProperty("createdTime", now)
        f.addProperty("modifiedTime", now)
        if (f["mimeType"].asString != FOLDER) fill(File(dir, id))
        files[id] = f
        return derive(f).also { save() }
    }

    private fun update(f: JsonObject, changes: JsonObject, q: Map<String, String>): JsonObject {
        // Every field in the body is written here, parents included; Drive rejects parents in an
        // update body and moves a file only through addParents and removeParents.
        changes.entrySet().forEach { (k, v) -> f.add(k, v) }
        val remove = q["removeParents"].orEmpty().split(',')
        val add = q["addParents"].orEmpty().split(',').filter { it.isNotEmpty() }
        f.add("parents", JsonArray().apply { (parents(f).filter { it !in remove } + add).distinct().forEach { add(it) } })
        f.addProperty("modifiedTime", now())
        return derive(f).also { save() }
    }

    private fun delete(id: String) {
        files.values.filter { id in parents(it) }.map { it["id"].asString }.forEach(::delete)
        files.remove(id)
        File(dir, id).delete()
    }

    /** Sets what Drive works out itself: the size of the content and the extension of the name. */
    private fun derive(f: JsonObject): JsonObject {
        val content = File(dir, f["id"].asString)
        if (content.exists()) f.addProperty("size", content.length().toString())
        val ext = f["name"].asString.substringAfterLast('.', "")
        if (ext.isNotEmpty() && content.exists()) f.addProperty("fileExtension", ext) else f.remove("fileExtension")
        return f
    }

    private fun meta(id: String?) = files[id] ?: throw DriveError(404, "File not found: $id")

    private fun parents(f: JsonObject) = f.getAsJsonArray("parents")?.map { it.asString }.orEmpty()

    private fun input(ex: HttpExchange) =
        if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody) else ex.requestBody

    private fun body(ex: HttpExchange): JsonObject {
        val text = input(ex).readBytes().toString(Charsets.UTF_8)
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    private fun send(ex: HttpExchange, code: Int, json: JsonObject) {
        val bytes = gson.toJson(json).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun sendBytes(ex: HttpExchange, f: JsonObject, type: String?) {
        val content = File(dir, f["id"].asString).takeIf { it.isFile } ?: throw DriveError(403, "File has no content")
        ex.responseHeaders.add("Content-Type", type ?: "application/octet-stream")
        ex.sendResponseHeaders(200, if (content.length() == 0L) -1 else content.length())
        content.inputStream().use { it.copyTo(ex.responseBody) }
    }

    private fun save() = metaFile.writeText(gson.toJson(JsonObject().apply { files.forEach { (k, v) -> add(k, v) } }))

    private fun now() = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

    companion object {
        private const val FOLDER = "application/vnd.google-apps.folder"
        private val gson = Gson()

        /** Serves the folder args[0] on 127.0.0.1, port args[1] (or any free one), and prints the root URL. */
        @JvmStatic
        fun main(args: Array<String>) =
            println(LocalDriveServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0).start().rootUrl)
    }
}
