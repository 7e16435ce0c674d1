/*
 * Pairs each supported image format with its file extension, dot included.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.util.file

enum class FileExtension(val fileExtensionName: String) {
    PNG(".png"), JPEG(".jpeg")
}
