package app.io

/** Where a request body writes its bytes. */
interface ByteSink {
    fun write(source: ByteArray, offset: Int, byteCount: Int)

    fun writeContent(content: ByteContent)
}

/** A body's content held as bytes of a known size. */
interface ByteContent {
    fun size(): Long
}
