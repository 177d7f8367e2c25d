/*
 * Bundles several unrelated callbacks into one class. kind picks the behaviour, and the slots
 * first to fourth carry the captured values, each cast back to its expected type when used. invoke
 * takes one argument and dispatches on kind: kinds 0 and 1 go through applyEffect and return a
 * dispose result, while every other branch acts on the argument and returns Unit. A slot of the
 * wrong type only fails with a ClassCastException when its branch runs, so the constructor used
 * must match the kind.
 */
package androidx.compose.material

import android.view.WindowManager
import androidx.compose.foundation.text.selection.v_2
import androidx.compose.material.internal.`ExposedDropdownMenuPopup_androidKt$ExposedDropdownMenuPopup$1$invoke$$inlined$onDispose$1`
import androidx.compose.material.internal.i
import androidx.compose.material3.`BadgedBox$lambda$11`
import androidx.compose.material3.`BadgedBox$lambda$2`
import androidx.compose.material3.`BadgedBox$lambda$5`
import androidx.compose.material3.`BadgedBox$lambda$8`
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.LayoutDirection
import io.github.aakira.napier.Napier
import java.nio.file.Path
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.`RentalEpisodeComponent$lambda$2`
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.`RentalEpisodeComponent$lambda$5`
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.sendVideoAdsStartEvent
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.comicdetail.`ComicDetailScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.search.`SearchScreen$lambda$0`
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.newrelic.toNewRelicError
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.redux.StoreDispatcher
import jp.co.galnorex.cwapp.redux.ThunkMiddleware
import jp.co.galnorex.cwapp.search.SearchStore
import kotlin.io.path.FileVisitorBuilder
import qa.DirectoryPreVisitor
import qa.FileVisitFailedHandler
import qa.FileVisitHandler

// Shared lambda body; [kind] selects which behaviour runs.
class fd(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 3 stores its arguments in a different order than they are given: the UI state goes to
     * first, the comic model to second, the lazy dependency to third and the visibility flag to
     * fourth.
     */
    constructor(
        visibleState: MutableState<Boolean>,
        uiState: State<*>,
        comicModel: FirebaseComicModel,
        lazyDependency: Lazy<*>,
    ) : this(3, uiState, comicModel, lazyDependency, visibleState)

    /**
     * Kind 5 puts the store in first, the search text in second, the lazy dependency in third and
     * the history flag in fourth, matching the casts in the kind 5 branch.
     */
    constructor(
        store: SearchStore,
        historyEnabled: MutableState<Boolean>,
        searchText: MutableState<String>,
        lazyDependency: Lazy<*>,
    ) : this(5, store, searchText, lazyDependency, historyEnabled)

    /**
     * Any kind other than 0 takes the popup branch. Each branch must return a result that the
     * effect scope keeps until disposal.
     */
    fun applyEffect(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            0 -> {
                val swipeableState = second as SwipeableState<*>
                // Acts only when the value captured in first differs from the swipeable state's
                // current value. It then passes the new value to the callback in third and flips
                // the flag in fourth; an unchanged value triggers nothing.
                if (first != swipeableState.currentValue) {
                    (third as (Any?) -> Any?).invoke(swipeableState.currentValue)
                    val toggleState = fourth as MutableState<Boolean>
                    toggleState.value = !toggleState.value
                }
                `SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1`()
            }

            else -> {
                // The popup in first is passed to addView with the window layout parameters it
                // holds. It is then given the callback from second and the layout direction from
                // fourth, and the dispose result wraps the same popup instance.
                val popup = first as i
                val layoutParams: WindowManager.LayoutParams = popup.f
                popup.d.addView(popup, layoutParams)
                popup.a(second as () -> Unit, fourth as LayoutDirection)
                `ExposedDropdownMenuPopup_androidKt$ExposedDropdownMenuPopup$1$invoke$$inlined$onDispose$1`(popup)
            }
        }

    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> applyEffect(arg as DisposableEffectScope)
            1 -> applyEffect(arg as DisposableEffectScope)
            // Error path: logs the stack trace and records the error. It then builds an action
            // from the converted exception's error and the async action in fourth, and dispatches
            // that action through the store dispatcher.
            6 -> {
                val throwable = arg as Throwable
                Napier.e("error handler: " + throwable.stackTraceToString())
                (first as ThunkMiddleware)._newrelic.recordError(throwable.toNewRelicError())
                ((second as StoreDispatcher).dispatch as (Any?) -> Any?).invoke(
                    (third as (Any?, Any?) -> Any?).invoke(throwable.toAppException().error, fourth as AsyncAction),
                )
                Unit
            }
            5 -> {
                val query = arg as String
                // A non-empty query dispatches an incremental search. An empty one loads history
                // only when the flag in fourth is true; otherwise nothing is dispatched. The text
                // state is updated in every case, after any dispatch.
                if (query.length > 0) {
                    (first as SearchStore).dispatch(`SearchScreen$lambda$0`(third as Lazy<*>).incrementalSearch(query))
                } else if ((fourth as MutableState<Boolean>).value) {
                    (first as SearchStore).dispatch(`SearchScreen$lambda$0`(third as Lazy<*>).loadHistory())
                }
                (second as MutableState<String>).value = query
                Unit
            }
            4 -> {
                val episode = arg as EpisodeHeadLineModel
                // A restricted episode opens the rental dialog, and a missing comic gives an empty
                // code and title instead of failing. Any other episode goes straight to the viewer
                // through the navigator in third.
                if (episode.isViewRestricted) {
                    val dialogState = first as RentalEpisodeDialogState
                    val onNavigateToViewer = second as String
                    val packageId =
                        `ComicDetailScreen$lambda$2`(fourth as State<*>).comic?.comicCode ?: ""
                    val title = `ComicDetailScreen$lambda$2`(fourth).comic?.title ?: ""
                    val episodeId = episode.episodeId
                    dialogState.showDialog(onNavigateToViewer, packageId, title, episodeId)
                } else {
                    (first as RentalEpisodeDialogState).navigateToViewer(
                        third as MainNavigator,
                        second as String,
                        episode.episodeId,
                    )
                }
                Unit
            }
            3 -> {
                // The numeric argument is widened to Long, so an Int of 1500 becomes 1500L. The
                // visibility flag is cleared before the event is considered.
                val ts = (arg as Number).toLong()
                (fourth as MutableState<Boolean>).value = false
                val episodeModel: EpisodeHeadLineModel? = `RentalEpisodeComponent$lambda$5`(
                    first as State<*>,
                ).rentalModel?.episode
                // The event is sent only when the UI state holds a rental model with an episode;
                // otherwise the only effect is the cleared flag.
                if (episodeModel != null) {
                    sendVideoAdsStartEvent(
                        `RentalEpisodeComponent$lambda$2`(third as Lazy<*>),
                        second as FirebaseComicModel,
                        episodeModel,
                        ts,
                    )
                }
                Unit
            }
            2 -> {
                val it = arg as LayoutCoordinates
                // Left and top come from this node's own bounds in the window.
                `BadgedBox$lambda$2`(first as MutableFloatState, it.boundsInWindow().left)
                `BadgedBox$lambda$5`(second as MutableFloatState, it.boundsInWindow().top)

                // Climbs the parent layout coordinates twice, then takes that node's parent
                // coordinates. A null at any step leaves the values in third and fourth unchanged.
                val parentLayoutCoordinates = it.parentLayoutCoordinates
                val parentCoordinates = parentLayoutCoordinates?.parentLayoutCoordinates?.parentCoordinates

                if (parentCoordinates != null) {
                    `BadgedBox$lambda$8`(third as MutableFloatState, parentCoordinates.boundsInWindow().right)
                    `BadgedBox$lambda$11`(fourth as MutableFloatState, parentCoordinates.boundsInWindow().top)
                }
                Unit
            }
            else -> {
                // Configures a file tree visit for any other kind. The directory and file handlers
                // share the copy action. Every handler gets the error handler and the source and
                // target paths.
                val builder = arg as FileVisitorBuilder
                val copyAction = first as Function3<*, *, *, *>
                val source = second as Path
                val target = third as Path
                val onError = fourth as Function3<*, *, *, *>
                builder.onPreVisitDirectory(DirectoryPreVisitor(copyAction, source, target, onError))
                builder.onVisitFile(FileVisitHandler(copyAction, source, target, onError))
                builder.onVisitFileFailed(FileVisitFailedHandler(onError, source, target))
                builder.onPostVisitDirectory(v_2(12, onError, source, target))
                Unit
            }
        }
}
