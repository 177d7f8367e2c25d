/*
 * Returns a new, empty lock-free list head for every event definition, ignoring the definition
 * itself.
 */
package coroutines.handlers

import io.ktor.events.EventDefinition

import kotlinx.coroutines.internal.LockFreeLinkedListHead

val listHeadFactory = { _: EventDefinition<*> -> LockFreeLinkedListHead() }
