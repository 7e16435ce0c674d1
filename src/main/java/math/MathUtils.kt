package math

object MathUtils {
    /**
     * The value rounded to the nearest whole number, e.g. 4095.6 gives 4096.
     */
    fun round(value: Double): Long = Math.round(value)
}
