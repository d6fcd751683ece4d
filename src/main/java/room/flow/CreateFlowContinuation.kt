// TransactionElement and the two dispatchers are Room's own, internal to room-ktx.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package room.flow

import androidx.room.InvalidationTracker as TableTracker
import androidx.room.RoomDatabase as Database
import androidx.room.TransactionElement as TransactionContext
import androidx.room.getQueryDispatcher
import androidx.room.transactionDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * Runs callable once right away, then again after every invalidation of tableNames, for as long as
 * the collector stays active.
 */
fun createFlow(
    isInTransaction: Boolean,
    database: Database,
    tableNames: Array<out String>,
    callable: Callable<Any?>
): Flow<Any?> = flow {
    coroutineScope {
        // Conflated, so several invalidations during one query run cause a single rerun.
        val resubscribeChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = TableObserver(resubscribeChannel, tableNames)
        resubscribeChannel.trySend(Unit) // Initiate the first query run.

        // Looked up but not used
        val transactionContext = coroutineContext[TransactionContext]
        val context = if (isInTransaction) {
            database.transactionDispatcher
        } else {
            database.getQueryDispatcher()
        }
        // Results are passed through a separate channel so that they are
        // emitted in the collector's context
        val subscribingChannel = Channel<Any?>()
        launch(context) {
            // Observe the given tables for changes.
            database.invalidationTracker.addObserver(observer)
            try {
                for (signal in resubscribeChannel) {
                    val result = callable.call()
                    subscribingChannel.send(result)
                }
            } finally {
                // This runs when the collector cancels, so the observer never outlives the flow.
                database.invalidationTracker.removeObserver(observer)
            }
        }
        // subscribingChannel is never closed, so this ends only through cancellation.
        this@flow.emitAll(subscribingChannel)
    }
}

private class TableObserver(
    private val channel: Channel<Unit>,
    tableNames: Array<out String>
) : TableTracker.Observer(tableNames) {
    override fun onInvalidated(tables: Set<String>) {
        channel.trySend(Unit)
    }
}
