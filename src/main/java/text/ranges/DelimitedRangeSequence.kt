/*
 * Splits a character sequence into the index ranges between delimiter matches, computing each
 * range only when the iterator asks for it. The iterator keeps one range buffered: hasNext and
 * next both call calculateNext when nothing is pending, and next hands the range over and clears
 * the buffer. The match function returns the index and length of the next delimiter at or after a
 * position, or null when none remains, and the last range always runs to the end of the input.
 */
package text.ranges

import app.navigation.FstTextFormatter

/**
 * Lazily yields the ranges of [input] between the delimiters found by [getNextMatch],
 * producing at most [limit] ranges when [limit] is positive.
 */
public class DelimitedRangeSequence internal constructor(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: Function2<CharSequence, Int, Pair<Int, Int>?>
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            private var nextRange: IntRange? = null
            private var matchCount = 0
            /**
             * -1 means no range computed yet, 1 means nextRange holds one, and 0 means the
             * sequence is exhausted.
             */
            private var state = -1
            private var rangeStart = FstTextFormatter.coerceInRange(startIndex, 0, input.length)
            private var nextSearchIndex = rangeStart

            fun calculateNext() {
                val searchIndex = nextSearchIndex
                // A negative search index marks that the final range was already produced.
                if (searchIndex < 0) {
                    state = 0
                    nextRange = null
                } else {
                    // The count rises only when a limit is set, so with limit 2 the second call
                    // returns all that is left as one range. A search index past the end follows
                    // an empty match at the last position.
                    if (limit > 0 && ++matchCount >= limit || searchIndex > input.length) {
                        nextRange = IntRange(rangeStart, input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val match = getNextMatch(input, searchIndex)
                        if (match != null) {
                            val index = match.first
                            val length = match.second
                            val range: IntRange = if (index <= Int.MIN_VALUE) {
                                IntRange.EMPTY
                            } else {
                                // For input "a,b" and a comma matched at 1 with length 1, this
                                // yields 0..0 and the next search starts at 2.
                                IntRange(rangeStart, index - 1)
                            }
                            nextRange = range
                            rangeStart = index + length
                            // An empty match would be found again at the same index, so the search
                            // moves one past it.
                            nextSearchIndex = rangeStart + (if (length == 0) 1 else 0)
                        } else {
                            nextRange = IntRange(rangeStart, input.lastIndex)
                            nextSearchIndex = -1
                        }
                    }
                    state = 1
                }
            }

            override fun hasNext(): Boolean {
                if (state == -1) {
                    calculateNext()
                }
                return state == 1
            }

            override fun next(): IntRange {
                if (state == -1) {
                    calculateNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val range = nextRange as IntRange
                nextRange = null
                state = -1
                return range
            }
        }
    }
}
