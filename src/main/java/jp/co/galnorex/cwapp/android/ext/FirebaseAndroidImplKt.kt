/*
 * Converts an analytics parameter map to an Android Bundle, keeping only String, Int and Boolean
 * values and lists made entirely of one of those types. Any other value, including a mixed list,
 * is skipped without error.
 */
package jp.co.galnorex.cwapp.android.ext

import android.os.Bundle

/**
 * Returns true when every element is T, so an empty list passes for any T.
 */
private inline fun <reified T> List<*>.typeIs(): Boolean {
    return all { it is T }
}

/**
 * The unchecked cast is guarded by typeIs, so the exception is thrown only when the elements
 * really differ.
 */
private inline fun <reified T> List<*>.cast(): List<T> {
    if (!typeIs<T>()) {
        throw IllegalStateException("this list cannot cast ${T::class}")
    }
    return this as List<T>
}

fun Map<String, Any>.toBundle(): Bundle {
    // 使う時に適宜追加
    return Bundle().also { bundle ->
        entries.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is List<*> -> when {
                    // An empty list matches this first branch, so it is stored as an empty string
                    // list.
                    value.typeIs<String>() -> bundle.putStringArrayList(
                        key,
                        ArrayList(value.cast<String>())
                    )

                    value.typeIs<Int>() -> bundle.putIntegerArrayList(
                        key,
                        ArrayList(value.cast<Int>())
                    )

                    // Boolean lists are stored as a primitive array, while String and Int lists
                    // are stored as ArrayLists.
                    value.typeIs<Boolean>() -> bundle.putBooleanArray(
                        key, value.cast<Boolean>().toBooleanArray()
                    )
                }
            }
        }
    }
}
