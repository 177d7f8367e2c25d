/*
 * A list node that carries a handler callback; disposing it unlinks the node from the lock-free
 * list that holds it.
 */
package coroutines.handlers

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
class DisposeHandlerNode(
    @JvmField public val handler: (Any?) -> Unit
) : LockFreeLinkedListNode(), DisposableHandle {

    public override fun dispose() {
        remove()
    }
}
