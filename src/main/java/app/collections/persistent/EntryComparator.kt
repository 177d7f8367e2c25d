/*
 * Compares two values for equality, with an integer mode fixed at construction deciding how the
 * second value is read. The companion holds one shared instance for each mode from 0 to 7, so
 * callers choose a behaviour by picking an instance.
 */
package app.collections.persistent

import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

/**
 * Equality checks between a value and a second value that is either plain or wrapped in a
 * [LinkedValue], depending on the mode.
 */
internal class EntryComparator<K, V>(mode: Int) :
  Function2<K, V, Boolean> {

  companion object {

    val identityKeys = EntryComparator<Any?, LinkedValue<*>?>(0)
    val valueMatch = EntryComparator<Any?, LinkedValue<*>?>(1)
    val keyMatch = EntryComparator<Any?, Any?>(2)
    val keyMatchAlt = EntryComparator<Any?, Any?>(3)
    val keyMatchAlt2 = EntryComparator<Any?, Any?>(4)
    val keyMatchAlt3 = EntryComparator<Any?, Any?>(5)
    val valueMatchAlt = EntryComparator<Any?, LinkedValue<*>?>(6)
    val valueMatchAlt2 = EntryComparator<Any?, LinkedValue<*>?>(7)

  }

  private val comparatorMode = mode

  private inline fun <T, Q> areEqual(entry1: T?, entry2: Q?): Boolean {
    return entry1 == entry2
  }

  private inline fun <K, V> matchesValue(k: K, v: LinkedValue<*>?): Boolean {
    return k == v?.value?.let {
      @Suppress("UNCHECKED_CAST")
      it as V
    }
  }

  override fun invoke(p1: K, p2: V): Boolean {
    return when (comparatorMode) {
      // These modes cast the second argument to LinkedValue and compare the first with the value
      // it wraps. Every other mode, for example 2, compares both arguments directly with ==.
      0, 1, 6, 7 -> matchesValue<K, V>(p1, p2 as LinkedValue<*>)
      else -> areEqual(p1, p2)
    }
  }
}
