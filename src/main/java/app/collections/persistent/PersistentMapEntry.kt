package app.collections.persistent

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

/**
 * A mutable map entry that writes changes back either through a persistent hash map builder
 * iterator or into a builder whose values are stored as [LinkedValue] links.
 */
internal class PersistentMapEntry<K, V> : MapEntry<K, V>, MutableMap.MutableEntry<K, V> {

  // ID Entry Types:
  //   0:= Entry obtained through an iterator of a PersistentHashMapBuilder
  //   1:= Entry whose value is held in a LinkedValue of a builder
  private val positionIDentify: Int
  /**
   * Holds the builder iterator in mode 0 or the builder map in mode 1, and is cast according to
   * positionIDentify.
   */
  private val sourceHolder: Any
  /**
   * Mode 0 keeps the plain value, while mode 1 keeps the LinkedValue wrapper so its links survive
   * updates.
   */
  private var localValueHold: Any?

  /**
   * Constructor for when an entry is obtained through a PersistentHashMapBuilder
   * iterator.
   */
  constructor(ParentIterator: PersistentHashMapBuilderEntriesIterator<K, V>, k: K, v: V) : super(
    k,
    v
  ) {
    positionIDentify = 0
    sourceHolder = ParentIterator
    localValueHold = v
  }

  /**
   * Constructor for an entry whose value is stored as [LinkedValue] links in the given builder.
   */
  constructor(m: PersistentHashMapBuilder<K, LinkedValue<V>>, k: K, v: LinkedValue<V>) : super(k, v.value) {
    positionIDentify = 1
    sourceHolder = m
    localValueHold = v
  }

  override val value: V
    @Suppress("UNCHECKED_CAST")
    get() = when (positionIDentify) {
      0 -> localValueHold as V
      else -> (localValueHold as LinkedValue<V>).value
    }

  @Suppress("UNCHECKED_CAST")
  override fun setValue(newValue: V): V {
    // The old value is captured before the write because setValue must return it.
    val localValue = value
    when (positionIDentify) {
      0 -> {
        // The local copy is updated so that value reports the new value right away.
        localValueHold = newValue
        (sourceHolder as PersistentHashMapBuilderEntriesIterator<K, V>).setValue(key,
          newValue)
      }

      else -> {
        // withValue keeps the neighbour links and changes only the value. The new link is stored
        // under the same key so the builder sees the change.
        localValueHold = (localValueHold as LinkedValue<V>).withValue(newValue)
        (sourceHolder as MutableMap<K, LinkedValue<V>>)[key] = localValueHold as LinkedValue<V>
      }
    }
    return localValue
  }

}
