// Stand-in for an AIOStreams server, for the tests and the README's start: a Stremio addon over
// HTTP at the address that the system property "aiostreams.url" names. GET /manifest.json answers
// the manifest and GET /stream/<type>/<id>.json the streams that streams.json beside this file
// lists for "<type>/<id>" (none for an unknown title); any other request gets a 404.
package aiostreams

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

object AIOStreamsStub {
    private val streamPath = Regex("/stream/([^/]+)/([^/]+)\\.json")

    /** Starts the server; the caller stops it. */
    fun start(): HttpServer {
        val data = Json.parseToJsonElement(File("stubs/aiostreams/streams.json").readText()).jsonObject
        val streams = data.getValue("streams").jsonObject
        val address = URI(System.getProperty("aiostreams.url"))
        val server = HttpServer.create(InetSocketAddress(address.host, address.port), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val match = streamPath.matchEntire(path)
            val body = when {
                exchange.requestMethod != "GET" -> null
                path == "/manifest.json" -> data.getValue("manifest").toString()
                match != null -> """{"streams":${streams[match.groupValues[1] + "/" + match.groupValues[2]] ?: "[]"}}"""
                else -> null
            }
            val bytes = (body ?: "Not found").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }
}
