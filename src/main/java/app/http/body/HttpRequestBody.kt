package app.http.body

import app.io.ByteSink

/** A request body: its media type, its length and how it writes itself. */
abstract class HttpRequestBody {
    abstract fun contentType(): HttpMediaType?

    abstract fun contentLength(): Long

    abstract fun writeTo(sink: ByteSink)
}

/** The media type a request body declares. */
class HttpMediaType
