/*
 * Acts as the handler behind a dynamic proxy for protocol negotiation, matching calls by method
 * name, return type and argument count. Negotiation calls update the mutable unsupported and
 * selectedProtocol fields, which callers read afterwards.
 */
package alpn

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers protocol negotiation callbacks made through a dynamic proxy and records the chosen protocol.
 */
class AlpnProtocolSelector(val protocols: List<String>) : InvocationHandler {

    var unsupported = false
    var selectedProtocol: String? = null

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // A call with no arguments passes null, so an empty array stands in and the size checks
        // below stay uniform.
        val list = args ?: listOf<Any>().toTypedArray()
        val name = method.name
        val returnType = method.returnType

        if (name == "supports" && returnType === Boolean::class.java) {
            return true
        }
        if (name == "unsupported" && returnType === Void.TYPE) {
            unsupported = true
            return null
        }
        if (name == "protocols" && list.isEmpty()) {
            return protocols
        }
        // Peer order wins: with peer [h2, http/1.1] and ours [http/1.1, h2], h2 is picked;
        // protocols must be non-empty for the fallback.
        if ((name == "selectProtocol" || name == "select") && returnType === String::class.java && list.size == 1 && list[0] is List<*>) {
            val peerProtocols = list[0] as List<*>
            peerProtocols.forEach {
                val protocol = it as String
                if (protocols.contains(protocol)) {
                    selectedProtocol = protocol
                    return protocol
                }
            }
            // No common protocol: fall back to our first one
            selectedProtocol = protocols[0]
            return selectedProtocol
        }
        if ((name == "protocolSelected" || name == "selected") && list.size == 1) {
            selectedProtocol = list[0] as String
            return null
        }
        // Any other method runs reflectively on this handler itself with the same arguments.
        return method.invoke(this, *list)
    }
}
