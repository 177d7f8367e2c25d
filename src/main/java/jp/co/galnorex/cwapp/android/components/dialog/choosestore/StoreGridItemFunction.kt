/*
 * One Function1 class whose kind field picks what it does. There is one ready-made shared instance
 * for each kind.
 */
package jp.co.galnorex.cwapp.android.components.dialog.choosestore

import androidx.compose.foundation.lazy.grid.GridItemSpan
import jp.co.galnorex.cwapp.model.book.BookStoreModel

class StoreGridItemFunction(val kind: Int) : Function1<Any, Any?> {
    /**
     * Any kind other than 0 takes the else branch, so it casts the argument to BookStoreModel and
     * throws if the value is anything else.
     */
    override fun invoke(value: Any): Any? = when (kind) {
        // 占满两列的 span
        0 -> GridItemSpan(2)
        // 返回 store 的 code
        else -> (value as BookStoreModel).code
    }

    companion object {
        val FULL_SPAN = StoreGridItemFunction(0)
        val CODE_KEY = StoreGridItemFunction(1)
    }
}
