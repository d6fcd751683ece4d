package app.sensor

/** Formats one byte as two upper-case hex digits for [hex]. */
object HexByteFormatter {
    /**
     * Negative bytes print unsigned, e.g. -1 gives FF; non-Byte input throws.
     */
    fun apply(v: Any?) = String.format("%02X", (v as Byte))
}
