/*
 * Reads one part's body through the reader's shared source, capped at the bytes the reader reports
 * are left in that part. Only the part held in currentPart may read. Each read lends this part's
 * timeout and deadline to the shared Timeout and restores the originals in finally.
 */
package okhttp3

import java.util.concurrent.TimeUnit
import kotlin.math.min
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * A `Source` that returns the body of an attachment. Backed by the MultipartReader.
 */
class i(val c: MultipartReader) : Source {
    /**
     * Part-local settings that read merges into the shared source's Timeout.
     */
    val b = Timeout()

    override fun close() {
        // Closing a part that is no longer current leaves currentPart untouched.
        if (c.currentPart === this) {
            c.currentPart = null
        }
    }

    /**
     * While reading, the reader's source uses the shorter of this part's timeout and its own,
     * and the earlier of the two deadlines; its own values are restored afterwards.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        // Fails after close, or while currentPart holds another part.
        check(c.currentPart === this) { "closed" }

        val timeout = c.source.timeout()
        val _partTimeout = b
        val oldTimeoutN: Long = timeout.timeoutNanos()
        // okio treats zero as no timeout, so minTimeout takes the nonzero one: part 0 and source
        // 5s give 5s.
        val newTimeoutN: Long = Timeout.minTimeout(_partTimeout.timeoutNanos(), oldTimeoutN)
        val timeoutNanos: Long = newTimeoutN
        timeout.timeout(timeoutNanos, TimeUnit.NANOSECONDS)


        // If the part also has a deadline, the earlier of the two wins, and the source's own
        // deadline is put back afterwards.
        if (timeout.hasDeadline()) {
            val oldDeadlineNt: Long = timeout.deadlineNanoTime()
            if (_partTimeout.hasDeadline()) {
                timeout.deadlineNanoTime(
                    min(
                        timeout.deadlineNanoTime(),
                        _partTimeout.deadlineNanoTime()
                    )
                )
            }
            try {
                val currentPartBytesRemaining: Long = c.currentPartBytesRemaining(byteCount)
                return when {
                    // Zero bytes left ends the part, which is signalled by returning -1.
                    currentPartBytesRemaining == 0L -> -1L
                    else -> c.source.read(sink, currentPartBytesRemaining)
                }
            } finally {
                timeout.timeout(oldTimeoutN, TimeUnit.NANOSECONDS)
                if (_partTimeout.hasDeadline()) {
                    timeout.deadlineNanoTime(oldDeadlineNt)
                }
            }
        }
        // With no source deadline, the part's deadline is applied directly and cleared afterwards.
        if (_partTimeout.hasDeadline()) {
            timeout.deadlineNanoTime(_partTimeout.deadlineNanoTime())
        }

        try {
            val currentPartBytesRemaining: Long = c.currentPartBytesRemaining(byteCount)
            return when (currentPartBytesRemaining) {
                0L -> -1L
                else -> c.source.read(sink, currentPartBytesRemaining)
            }
        } finally {
            timeout.timeout(oldTimeoutN, TimeUnit.NANOSECONDS)
            if (_partTimeout.hasDeadline()) {
                timeout.clearDeadline()
            }
        }
    }

    override fun timeout(): Timeout {
        return b
    }
}
