/*
 * Case modes for setTextCaseType; DEFAULT leaves the text unchanged.
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview

enum class TextCaseType {
    NONE, TITLE_CASE, UPPER_CASE, LOWER_CASE, DEFAULT
}
