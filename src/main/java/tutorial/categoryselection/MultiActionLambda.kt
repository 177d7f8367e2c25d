/*
 * Bundles several unrelated callbacks into one Function1 class: kind picks the branch, first and
 * second hold captured values, and the invoke argument is cast to whatever that branch expects.
 * Kinds 0 and 3 fill lazy grids and lists, 1 builds a dispose handler, 2 launches a scroll
 * callback, 4 writes preferred categories, and 5 and any other kind configure Koin. Kinds 6 to 9
 * go to the Throwable overload, which cleans up a handler callback, a future, a continuation or a
 * mutex. Pairing a kind with the wrong argument or captures fails with ClassCastException at the
 * first cast.
 */
package tutorial.categoryselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.selection.l0_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.compose.p_2
import app.cash.sqldelight.TransactionWithoutReturn
import future.CancellableContinuation
import jp.co.galnorex.cwapp.android.ui.viewer.`ViewerScreenKt$ViewerScreen$2$invoke$$inlined$onDispose$1`
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.IndexCallbackRunner
import jp.co.galnorex.cwapp.android.ui.viewer.vertical.RotationLambda
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CompletableFuture

/** Function object whose behaviour is selected by [kind]; kinds 6 to 9 are completion handlers. */
class MultiActionLambda(
    @JvmField
    val kind: Int,

    @JvmField
    val first: Any?,

    @JvmField
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the Koin startup branch, keeping the modules in first and the log level in second.
     */
    constructor(list: List<*>, level: Level) : this(10, list, level)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as LazyGridScope
                val list = first as List<*>
                // Emits one grid item per element of the captured list; the key, content type and
                // item content are all built around that list, and the content also gets the
                // MutableState held in second.
                scope.items(
                    count = list.size,
                    key = a8_2(list, 5),
                    contentType = a8_2(list, 6),
                    itemContent = p_2(2, list, second as MutableState<*>) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                return Unit
            }

            1 -> {
                value as DisposableEffectScope
                val state = first as State<*>
                val loaderHolder = second as Lazy<*>
                // The DisposableEffectScope is only type-checked; the returned dispose result
                // captures the state and the lazy holder.
                return `ViewerScreenKt$ViewerScreen$2$invoke$$inlined$onDispose$1`(state, loaderHolder)
            }

            2 -> {
                // The value may arrive as any Number and is narrowed to Float. The callback then
                // runs in a new coroutine, so invoke returns without waiting for it.
                val scroll = (value as Number).toFloat()
                val scope = first as CoroutineScope
                val callback = second as (Float) -> Unit
                scope.launch(block = IndexCallbackRunner(callback, scroll, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }

            3 -> {
                val scope = value as LazyListScope
                val list = first as List<*>
                scope.items(
                    list.size,
                    key = RotationLambda.UNWRAP_INT,
                    itemContent = l0_2(list, 2) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // Extra content blocks from second are applied after the items, so whatever they
                // add follows the items in the list.
                for (content in (second as List<(LazyListScope) -> Unit>)) {
                    content(scope)
                }
                return Unit
            }

            4 -> {
                // Runs as the body of a SQLDelight transaction, so the inserts for every category
                // are committed together.
                value as TransactionWithoutReturn
                val categories = first as List<ComicCategoryModel>
                val dao = second as AppDao
                for (category in categories) {
                    dao._database.appDatabaseQueries.insertOrReplacePreferredCategory(category.id)
                }
                return Unit
            }

            5 -> {
                val module = value as Module
                val secureValueStore = first as NativeSecureValueStore
                // Registers both captured instances as Koin singletons; each definition returns
                // the already built object instead of creating a new one.
                module.single { secureValueStore }
                val eventBridge = second as NewRelicEventBridge
                module.single { eventBridge }
                return Unit
            }

            6, 7, 8, 9 -> {
                // Casting to Throwable? selects the overload below, which branches on kind again.
                invoke(value as Throwable?)
                return Unit
            }

            else -> {
                val application = value as KoinApplication
                val level = second as Level
                // The logger is set before the modules are added, so it is in place while they
                // load.
                application.logger(KoinPlatformTools.defaultLogger(level))
                val modules = first as List<Module>
                application.modules(modules)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            6 -> {
                val handlerContext = first as HandlerContext
                val runnable = second as Runnable
                // Removes the runnable still posted to the handler so it no longer runs once this
                // handler fires.
                handlerContext.handler.removeCallbacks(runnable)
                return
            }

            7 -> {
                val future = first as CompletableFuture<Any?>
                val deferred = second as Deferred<*>
                try {
                    // getCompleted throws if the Deferred failed or has not completed; that
                    // exception then completes the future exceptionally.
                    future.complete(deferred.getCompleted())
                    return
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                    return
                }
            }

            8 -> {
                (first as CompletableFuture<*>).cancel(false)
                (second as CancellableContinuation).cont = null
                return
            }
            else -> {
                val mutex = first as Mutex
                val owner = second
                // Unlocks on behalf of the captured owner; kotlinx Mutex.unlock throws if the
                // mutex is not locked by that owner.
                mutex.unlock(owner)
                return
            }
        }
    }
}
