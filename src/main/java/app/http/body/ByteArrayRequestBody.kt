/*
 * Request body that writes one slice of a byte array. For example, offset 4 with byteCount 10
 * sends bytes 4 through 13 and reports a length of 10.
 */
package app.http.body

import app.io.ByteSink
import java.io.IOException

class ByteArrayRequestBody(
    private val mediaType: HttpMediaType,
    private val bytes: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : HttpRequestBody() {

    override fun contentLength() = byteCount.toLong()

    override fun contentType() = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        sink.write(bytes, offset, byteCount)
    }
}
