/*
 * Reads search content on demand: kind 0 yields advertised comics, others the labels as an
 * immutable list; null without content.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.search.SearchState
import kotlinx.collections.immutable.toImmutableList

class SearchContentProvider(private val state: SearchState, private val kind: Int) : () -> Any? {
    companion object {
        const val ADVERTISEMENTS = 0
    }

    override fun invoke(): Any? = when (kind) {
        ADVERTISEMENTS -> state.content?.advertisedComics
        else -> state.content?.labels?.toImmutableList()
    }
}
