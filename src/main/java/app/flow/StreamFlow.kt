/*
 * Adapts a Java Stream to a single-use Flow: collect claims the instance atomically, emits
 * elements in stream order and then closes the stream.
 */
package app.flow

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreamFlow<T>(val stream: Stream<T>) :Flow<T> {
    @Volatile
    private var consumed = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        // A second or concurrent collect fails here with IllegalStateException.
        if (!CONSUMED_UPDATER.compareAndSet(this, 0, 1))
            error("Stream.consumeAsFlow can be collected only once")

        return try{
            stream.iterator().forEach { collector.emit(it) }
        }finally{
            // Runs after success, exception or cancellation.
            stream.close()
        }

    }

    companion object {
        // Updates the consumed flag atomically; the field is looked up by name
        private val CONSUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed")
    }
}
