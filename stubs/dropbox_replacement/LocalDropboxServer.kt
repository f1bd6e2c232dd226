// Working replacement of the Dropbox API v2 endpoints the app calls (files/list_folder and its
// continue, get_metadata, create_folder_v2, move_v2, copy_v2, delete_v2, upload, download;
// users/get_current_account), over plain HTTP, for one account whose files are those under root.
package dropbox_replacement

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.TimeZone

class LocalDropboxServer(private val root: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The next this many calls are answered 429 too_many_requests, as Dropbox does under load. */
    @Volatile
    var rateLimited = 0

    /** The value for the "dropbox.host" setting. */
    val hostAndPort: String get() = "127.0.0.1:${server.address.port}"

    init {
        root.mkdirs()
        server.createContext("/2/") { ex -> try { handle(ex) } finally { ex.close() } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        if (ex.requestHeaders.getFirst("Authorization") != "Bearer $ACCESS_TOKEN") {
            return fail(ex, 401, tag("invalid_access_token"))
        }
        if (rateLimited > 0) {
            rateLimited--
            ex.responseHeaders.add("Retry-After", "1")
            return fail(ex, 429, tag("too_many_requests"))
        }
        val header = ex.requestHeaders.getFirst("Dropbox-API-Arg")
        val arg = JsonParser.parseString(header ?: ex.requestBody.readBytes().decodeToString())
        when (ex.requestURI.path.removePrefix("/2/")) {
            "files/list_folder" -> find(arg.str("path"))?.takeIf { it.isDirectory }
                ?.let { listPage(ex, it, arg.bool("recursive"), 0, arg.obj.get("limit")?.asInt ?: 2000) }
                ?: fail(ex, 409, tag("path", tag("not_found")))
            "files/list_folder/continue" -> {
                // The cursor holds only a position in a fresh listing, so continue never reports
                // deletions or changes made since, unlike Dropbox, whose cursor then yields the
                // later changes.
                val (offset, limit, recursive, path) = String(b64d(arg.str("cursor"))).split('|', limit = 4)
                find(path)?.let { listPage(ex, it, recursive.toBoolean(), offset.toInt(), limit.toInt()) }
                    ?: fail(ex, 409, tag("reset"))
            }
            "files/get_metadata" -> find(arg.str("path"))?.let { reply(ex, meta(it)) }
                ?: fail(ex, 409, tag("path", tag("not_found")))
            "files/create_folder_v2" -> resolve(arg.str("path")).let {
                if (it.exists()) fail(ex, 409, tag("path", conflict(it)))
                else reply(ex, JsonObject().apply { it.mkdirs(); add("metadata", meta(it, false)) })
            }
            "files/delete_v2" -> find(arg.str("path"))?.let {
                val metadata = meta(it)
                it.deleteRecursively()
                reply(ex, JsonObject().apply { add("metadata", metadata) })
            } ?: fail(ex, 409, tag("path_lookup", tag("not_found")))
            "files/move_v2", "files/copy_v2" -> relocate(ex, arg, ex.requestURI.path.endsWith("move_v2"))
            "files/upload" -> resolve(arg.str("path")).let {
                // Upload always overwrites and ignores mode, autorename and client_modified,
                // whereas Dropbox's default add mode answers a conflict when a different file is
                // already at the path.
                it.parentFile!!.mkdirs()
                it.outputStream().use { out -> ex.requestBody.copyTo(out) }
                reply(ex, meta(it, false))
            }
            "files/download" -> find(arg.str("path"))?.takeIf { it.isFile }?.let {
                ex.responseHeaders.add("Content-Type", "application/octet-stream")
                ex.responseHeaders.add("Dropbox-API-Result", ascii(meta(it, false).toString()))
                ex.sendResponseHeaders(200, it.length())
                it.inputStream().use { input -> input.copyTo(ex.responseBody) }
            } ?: fail(ex, 409, tag("path", tag("not_found")))
            "users/get_current_account" -> reply(ex, account())
            else -> ex.sendResponseHeaders(404, -1)
        }
    }

    private fun listPage(ex: HttpExchange, dir: File, recursive: Boolean, offset: Int, limit: Int) {
        val all = if (recursive) dir.walk().drop(1).sortedBy { it.path }.toList()
        else dir.listFiles()!!.sortedBy { it.name }
        val next = minOf(offset + limit, all.size)
        reply(ex, JsonObject().apply {
            add("entries", com.google.gson.JsonArray().apply { all.subList(minOf(offset, next), next).forEach { add(meta(it)) } })
            addProperty("cursor", b64e("$next|$limit|$recursive|${pathOf(dir)}"))
            addProperty("has_more", next < all.size)
        })
    }

    private fun relocate(ex: HttpExchange, arg: JsonElement, move: Boolean) {
        val from = find(arg.str("from_path")) ?: return fail(ex, 409, tag("from_lookup", tag("not_found")))
        val to = resolve(arg.str("to_path"))
        when {
            to.exists() && !(move && to.canonicalPath == from.canonicalPath) -> fail(ex, 409, tag("to", conflict(to)))
            to.canonicalPath.startsWith(from.canonicalPath + File.separator) -> fail(ex, 409, tag("cant_move_folder_into_itself"))
            else -> {
                to.parentFile!!.mkdirs()
                if (move) from.renameTo(to) else from.copyRecursively(to)
                reply(ex, JsonObject().apply { add("metadata", meta(to)) })
            }
        }
    }

    /** The file at a Dropbox path or "id:" id, its names matched regardless of case as Dropbox does. */
    private fun resolve(path: String): File =
        (if (path.startsWith("id:")) String(b64d(path.substring(3))) else path).split('/').filter { it.isNotEmpty() }
            .fold(root) { dir, name -> dir.listFiles()?.firstOrNull { it.name.equals(name, true) } ?: File(dir, name) }

    private fun find(path: String) = resolve(path).takeIf { it.exists() }

    private fun pathOf(f: File) = if (f == root) "" else "/" + f.relativeTo(root).invariantSeparatorsPath

    private fun meta(f: File, tagged: Boolean = true) = JsonObject().apply {
        if (tagged) addProperty(".tag", if (f.isDirectory) "folder" else "file")
        addProperty("name", f.name)
        // The id is the path in base64, so it changes when a file is moved or renamed, unlike
        // Dropbox, where an id stays with the file.
        addProperty("id", "id:" + b64e(pathOf(f)))
        addProperty("path_lower", pathOf(f).lowercase())
        addProperty("path_display", pathOf(f))
        if (f.isFile) {
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(f.lastModified())
            // Both times come from the file's last-modified time, so a client_modified sent with
            // an upload is not kept, as Dropbox would keep it.
            addProperty("client_modified", time)
            addProperty("server_modified", time)
            addProperty("rev", "%016x".format(f.lastModified()))
            addProperty("size", f.length())
        }
    }

    private fun account() = JsonObject().apply {
        val user = System.getProperty("user.name") ?: "user"
        addProperty("account_id", ACCOUNT_ID)
        add("name", JsonObject().apply {
            listOf("given_name", "familiar_name", "display_name", "abbreviated_name").forEach { addProperty(it, user) }
            addProperty("surname", "")
        })
        addProperty("email", "$user@localhost")
        addProperty("email_verified", true)
        addProperty("disabled", false)
        addProperty("locale", "en")
        addProperty("referral_link", "http://$hostAndPort/")
        addProperty("is_paired", false)
        add("account_type", tag("basic"))
        add("root_info", tag("user").apply { addProperty("root_namespace_id", "1"); addProperty("home_namespace_id", "1") })
    }

    private fun conflict(f: File) = tag("conflict", tag(if (f.isDirectory) "folder" else "file"))

    private fun tag(name: String, value: JsonElement? = null) = JsonObject().apply {
        addProperty(".tag", name)
        value?.let { add(name, it) }
    }

    private fun fail(ex: HttpExchange, status: Int, error: JsonObject) = reply(ex, JsonObject().apply {
        addProperty("error_summary", error.get(".tag").asString + "/")
        add("error", error)
    }, status)

    private fun reply(ex: HttpExchange, body: JsonElement, status: Int = 200) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private val JsonElement.obj get() = if (this is JsonNull) JsonObject() else asJsonObject
    private fun JsonElement.str(key: String) = obj.get(key)?.asString ?: ""
    private fun JsonElement.bool(key: String) = obj.get(key)?.asBoolean ?: false

    private fun ascii(s: String) = s.map { if (it.code < 128) "$it" else "\\u%04x".format(it.code) }.joinToString("")
    private fun b64e(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
    private fun b64d(s: String) = Base64.getUrlDecoder().decode(s)

    companion object {
        /** The access token the sign-in stand-in hands out; calls bearing another are refused. */
        const val ACCESS_TOKEN = "local-dropbox-access-token"
        const val ACCOUNT_ID = "dbid:local-account-000000000000000000000"
    }
}
