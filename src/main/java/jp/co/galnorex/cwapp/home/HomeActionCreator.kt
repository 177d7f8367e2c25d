/*
 * Builds the asynchronous action that loads the home screen: execute returns a flow that passes
 * its collector to HomeScreenFlow, which is given this creator and so its two internal use cases.
 */
package jp.co.galnorex.cwapp.home

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetHomeScreen
import jp.co.galnorex.cwapp.usecase.GetPreferredComicCategories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeActionCreator(
    internal val _getHomeScreen: GetHomeScreen,
    internal val _getPreferredComicCategories: GetPreferredComicCategories
) {

    fun load(): AsyncAction {
        return object : AsyncAction {

            override fun execute(): Flow<Action> {
                // The flow is cold, so nothing runs until it is collected, and each collection
                // builds a new HomeScreenFlow.
                return flow {
                    HomeScreenFlow(
                        this@HomeActionCreator
                    )(this)
                }
            }
        }
    }
}
