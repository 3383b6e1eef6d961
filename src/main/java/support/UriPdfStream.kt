package support

import com.artifex.mupdf.fitz.SeekableInputStream
import viewer.ViewerState
import java.io.IOException
import java.io.InputStream

/**
 * A document's content stream that MuPDF can seek in: the stream is read into memory on first
 * use (length is its size when known, else 0), then read and seek work on that copy.
 */
class UriPdfStream(private val input: InputStream?, private val length: Long) : ViewerState {

    private var data: ByteArray? = null

    private var position = 0L

    private fun bytes(): ByteArray {
        data?.let { return it }
        val source = input ?: throw IOException("The document cannot be read")
        val read = source.use { it.readBytes() }
        data = read
        return read
    }

    override fun read(buf: ByteArray): Int {
        val bytes = bytes()
        if (position >= bytes.size) return -1
        val count = minOf(buf.size.toLong(), bytes.size - position).toInt()
        System.arraycopy(bytes, position.toInt(), buf, 0, count)
        position += count
        return count
    }

    override fun seek(offset: Long, whence: Int): Long {
        val size = bytes().size.toLong()
        position = when (whence) {
            SeekableInputStream.SEEK_CUR -> position + offset
            SeekableInputStream.SEEK_END -> size + offset
            else -> offset
        }.coerceIn(0L, size)
        return position
    }

    override fun position(): Long = position
}
