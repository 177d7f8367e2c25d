/*
 * Compares persistent ordered map entries by their wrapped value, ignoring the rest of each
 * LinkedValue. Each shared instance fixes a mode; invoke casts both arguments to LinkedValue in
 * modes 0, 1, 4 and 5, and otherwise casts only the first, comparing its value with the second as
 * given.
 */
package app.persistentmap

import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

class LinkedValueEquality(private val mode: Int) : Function2<Any?, Any?, Boolean> {
    override fun invoke(value1: Any?, value2: Any?): Boolean {
        // A first argument that is not a LinkedValue fails the cast instead of returning false.
        return when (mode) {
            // These modes compare two linked values; the others compare a linked value with a plain value.
            0, 1, 4, 5 -> valuesEqual(value1 as LinkedValue<*>, value2 as LinkedValue<*>)
            else -> valueEquals(value2, value1 as LinkedValue<*>)
        }
    }

    fun valueEquals(other: Any?, value: LinkedValue<*>): Boolean {
        return value.value == other
    }

    fun valuesEqual(value1: LinkedValue<*>, value2: LinkedValue<*>): Boolean {
        return value1.value == value2.value
    }

    companion object {
        @JvmField val VALUES_EQUAL = LinkedValueEquality(0)
        @JvmField val VALUES_EQUAL_ALT = LinkedValueEquality(1)
        @JvmField val VALUE_EQUALS_PLAIN = LinkedValueEquality(2)
        @JvmField val VALUE_EQUALS_PLAIN_ALT = LinkedValueEquality(3)
        @JvmField val SECOND_VALUES_EQUAL = LinkedValueEquality(4)
        @JvmField val SECOND_VALUES_EQUAL_ALT = LinkedValueEquality(5)
        @JvmField val SECOND_VALUE_EQUALS_PLAIN = LinkedValueEquality(6)
        @JvmField val SECOND_VALUE_EQUALS_PLAIN_ALT = LinkedValueEquality(7)
    }
}
