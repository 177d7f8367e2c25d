/*
 * Pagination helpers for plain lists: a list counts as having a next page once it holds at least
 * 20 items, and appending a page can drop items whose key was already seen.
 */
package jp.co.galnorex.cwapp.pagedsource

private const val SIZE_PER_PAGE = 20

fun <T : Any?> List<T>.hasNextPage() = this.size >= SIZE_PER_PAGE

/**
 *  新しいリスト
 *  keyをして指定すると、既存のリストに含まれている要素は弾く
 */
fun <T : Any?> List<T>.addNextPage(
    list: List<T>,
    key: ((T) -> Any?)? = null
): List<T> {
    val newList = this.toMutableList().also {
        it.addAll(list)
    }
    return key?.let { keyFun ->
        val keySet = mutableSetOf<Any?>()
        val distinctList = arrayListOf<T>()
        newList.forEach {
            // Set.add returns false for a repeated key, so the first occurrence wins; for example,
            // keys [1, 2] plus [2, 3] keep the items keyed 1, 2 and 3.
            if (keySet.add(keyFun(it))) {
                distinctList.add(it)
            }
        }
        distinctList
    } ?: newList
}
