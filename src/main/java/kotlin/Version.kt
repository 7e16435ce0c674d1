package kotlin

/**
 * A version made of [major], [minor] and [patch] components; [versionCode] is an Int representation of the version.
 */
public class Version : Comparable<Version> {

    public val major: Int = 1
    public val minor: Int = 7
    public val patch: Int = 10

    /** One byte per component: major, minor, patch. */
    public val versionCode: Int

    init {
        // Each component must fit in one byte, or the shifted fields in versionCode would overlap.
        if (major !in 0x00..0xFF || minor !in 0x00..0xFF || patch !in 0x00..0xFF)
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        // For example, 1.7.10 gives 0x01070A, which is 67338.
        versionCode = (major shl 16) or (minor shl 8) or patch
    }

    override fun compareTo(other: Version): Int {
        // Codes stay within 24 bits, so this subtraction cannot overflow.
        return versionCode - other.versionCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? Version ?: return false
        // Equality uses versionCode, which keeps it consistent with compareTo and hashCode.
        return versionCode == otherVersion.versionCode
    }

    override fun hashCode(): Int {
        return versionCode.hashCode()
    }

    /** Returns the version formatted as "{major}.{minor}.{patch}". */
    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    public companion object {
        /** The current version. */
        @JvmField
        public val CURRENT: Version = Version()
    }
}
