package app.coin.purchase

import javax.net.ssl.SSLPeerUnverifiedException

class SafeLambda(val kind: Int, val block: () -> Any?) : () -> Any? {
    override fun invoke(): Any? =
        if (kind in 0..25) {
            block()
            Unit
        } else {
            // A failed peer verification yields an empty list instead of an error
            try {
                block() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
}
