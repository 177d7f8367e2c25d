/*
 * Each call builds a new object chosen by variant: 0 yields a ByteChannel with autoFlush false,
 * anything else an empty LinkedHashMap. The companion keeps one instance of each.
 */
package ktor.config

import io.ktor.utils.io.ByteChannel
import java.util.LinkedHashMap

internal class ChannelOrMapFactory(
    private val variant: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (variant) {
            0 -> ByteChannel(false)
            else -> LinkedHashMap<Any?, Any?>()
        }

    companion object {
        val channelFactory = ChannelOrMapFactory(0)
        val mapFactory = ChannelOrMapFactory(1)
    }
}
