/*
 * Emits the Cancel search action into whichever flow collector calls it.
 */
package jp.co.galnorex.cwapp.search

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchAction>.emitCancel() {
    emit(SearchAction.Cancel)
}
