/*
 * Wraps an already-open okio BufferedSource as an OkHttp ResponseBody, reporting the media type
 * and content length exactly as they were supplied.
 */
package net.jalvovia

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

class RealResponseBody(
        private val source: BufferedSource,
        private val mediaType: MediaType?,
        private val contentLength: Long
) : ResponseBody() {
    override fun contentType() = mediaType

    override fun contentLength() = contentLength

    override fun source() = source
}
