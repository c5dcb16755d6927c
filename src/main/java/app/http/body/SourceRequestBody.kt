/*
 * Request body that streams a ByteContent to the sink, reports the content's own size as its
 * length and keeps the given media type.
 */
package app.http.body

import app.io.ByteContent
import app.io.ByteSink
import java.io.IOException

class SourceRequestBody(private val mediaType: HttpMediaType, private val source: ByteContent) : HttpRequestBody() {

    override fun contentLength() = source.size()

    override fun contentType() = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        sink.writeContent(source)
    }
}
