package strings

object StringUtils {
    /**
     * Replaces every occurrence of [old] in [text] with [new].
     */
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}
