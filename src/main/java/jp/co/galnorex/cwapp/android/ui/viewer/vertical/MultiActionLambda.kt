/*
 * Packs several unrelated one-argument callbacks into one class, where the kind number picks the
 * branch and the three captured values are cast to whatever that branch needs. Kinds 0 and 1 use
 * the argument given to the first invoke, while every other kind treats that argument as a
 * throwable and passes it to the second invoke. The casts are unchecked, so a value of the wrong
 * type for its kind fails only when the callback runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalCoroutinesApi::class)

package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.c1_2
import androidx.compose.foundation.lazy.LazyListState

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.concurrent.CancellationException

import jp.co.galnorex.cwapp.repositoryimpl.database.AppDatabaseQueries

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance

/**
 * Several single-argument callbacks sharing one class; [kind] selects the behaviour
 * and [first], [second] and [third] hold the values each one captures.
 */
class MultiActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a Number: a value of 12.7 scrolls to item 12, and a
                // non-number throws ClassCastException.
                val intValue = (o as Number).toInt()
                (first as CoroutineScope).launch(
                    block = ScrollToItemAction(second as LazyListState, intValue, third as () -> Unit),
                )
            }
            1 -> {
                val queries = first as AppDatabaseQueries
                // Ignores the argument and removes every row holding the second word, duplicates
                // included, before inserting the third word, so the same word in both leaves
                // exactly one row for it.
                queries.driver.execute(
                    -1860180770,
                    "DELETE FROM SearchHistory\n   WHERE word IN (\n        SELECT word FROM SearchHistory\n        WHERE word == ?\n   )",
                    1,
                    c1_2(second as String, 23),
                )
                queries.driver.execute(
                    -1860180769,
                    "INSERT INTO SearchHistory(word) VALUES(?)",
                    1,
                    c1_2(third as String, 24),
                )
            }
            else -> invoke(o as Throwable?)
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            // Skips the handler when the captured element is the closed-channel marker rather than
            // a real element.
            2 -> if (first !== CHANNEL_CLOSED) {
                (second as BufferedChannel<Any?>).onUndeliveredElement!!
                    .callUndeliveredElement(first, (third as SelectInstance<*>).context)
            }
            3 -> (first as (Any?) -> Unit).callUndeliveredElement(second, third as CoroutineContext)
            else -> if (e is CancellationException) {
                (first as CancellationTokenSource).cancel()
            } else {
                val deferred = second as Deferred<Any?>
                // Reached only after the deferred has finished, since getCompletionExceptionOrNull
                // and getCompleted throw IllegalStateException while it is still active.
                val completionException = deferred.getCompletionExceptionOrNull()
                if (completionException == null) {
                    (third as TaskCompletionSource<Any?>).setResult(deferred.getCompleted())
                } else {
                    val source = third as TaskCompletionSource<Any?>
                    // A task source takes only an Exception, so an Error is wrapped in
                    // RuntimeExecutionException.
                    val exception = completionException as? Exception
                    source.setException(exception ?: RuntimeExecutionException(completionException))
                }
            }
        }
    }
}
