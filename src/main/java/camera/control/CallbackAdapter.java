/*
 * One class that serves as several callback types, where the int kind chooses the behaviour and
 * how the untyped first and second fields are cast. A caller must pair each kind with matching
 * argument types, or the casts throw ClassCastException. onComplete ignores kind and resolves a
 * CompletionSource with a ViewInfo. execute either binds SQL arguments (kind 4) or loads a batch
 * of stored events with their metadata. runCritical loads or acknowledges upload batches, and
 * attachCompleter wires a completer into camera start-up, a cancellation reference or a surface
 * request.
 */
package camera.control;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Surface;

import executors.DirectExecutors;

import callbacks.CompletionListener;

import views.ViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import transport.EventInternal;
import transport.TransportContext;

import tasks.CompletionSource;

import scheduling.Uploader;

import app.callback.InitializeFunction;

import eventstore.EventStore;
import eventstore.PersistedEvent;
import eventstore.StoredEvent;

import camera.core.CameraX;
import camera.core.InitCallback;
import camera.core.Logger;

import camera.impl.Config;

import concurrent.FutureAdapter;

import functions.Function;

import futures.FutureChain;
import futures.Futures;

import loaders.EventLoader;

import room.flow.AutoClosingHelper;

import sqlite.SupportDatabase;
import sqlite.SupportStatement;

import sync.SyncGuard;

public final class CallbackAdapter
implements Config.OptionMatcher,
FutureAdapter.Resolver,
Function,
SyncGuard.CriticalSection,
EventStore.DatabaseFunction,
CompletionListener {
    /**
     * Each interface method reads this selector independently, so the values it acts on differ per
     * method: 4 in execute, 5 in runCritical, and 1 and 2 in attachCompleter.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Exception exception) {
        CompletionSource completionSource = (CompletionSource)this.first;
        ViewInfo viewInfo = (ViewInfo)this.second;
        // A non-null exception fails the completion source; otherwise the task is resolved with
        // the ViewInfo held in second.
        if (exception != null) {
            completionSource.setException(exception);
        } else {
            completionSource.task.setResult(viewInfo);
        }
    }

    @Override
    public Object execute(Object object) {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 4: {
                AutoClosingHelper.AutoClosingStatement statement = (AutoClosingHelper.AutoClosingStatement)this.first;
                Function function = (Function)this.second;
                // Compiles the stored SQL on the database passed in and binds every argument in
                // order. The statement then goes to the wrapped function, and that function's
                // result is returned.
                SupportStatement compiled = ((SupportDatabase)object).compileStatement(statement.sql);
                int index;
                // bind arguments are 1-based
                for (; i < statement.binds.size(); i = index) {
                    // index is both this bind's 1-based position and the next value of i. For
                    // example, binds [5L, null, "a"] put 5 at 1, null at 2 and "a" at 3.
                    index = i + 1;
                    Object bind = statement.binds.get(i);
                    // Types are tested in this order. A value of any other class, such as an
                    // Integer, matches no branch, and its position is left unbound.
                    if (bind == null) {
                        compiled.bindNull(index);
                    } else if (bind instanceof Long) {
                        compiled.bindLong(index, (Long) bind);
                    } else if (bind instanceof Double) {
                        compiled.bindDouble(index, (Double) bind);
                    } else if (bind instanceof String) {
                        compiled.bindString(index, (String) bind);
                    } else if (bind instanceof byte[]) {
                        compiled.bindBlob(index, (byte[]) bind);
                    }
                }
                return function.execute(compiled);
            }
            default: {
                EventStore eventStore = (EventStore)this.first;
                TransportContext transportContext = (TransportContext)this.second;
                SQLiteDatabase database = (SQLiteDatabase)object;
                ArrayList list = new ArrayList<>();
                // Events are read only when the transport context already has a stored id;
                // otherwise the list stays empty.
                Long contextId = eventStore.getTransportContextId(database, transportContext);
                if (contextId != null) {
                    // Selects at most loadBatchSize() rows for this context, and EventLoader adds
                    // each row to the list.
                    EventStore.tryWithCursor(database.query("events",
                            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                            "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null,
                            null, String.valueOf(eventStore.storeConfig.loadBatchSize())), new EventLoader(eventStore, list, transportContext));
                }
                HashMap map = new HashMap<>();
                // Builds an IN clause from the loaded ids, with a comma after every id except the
                // last: ids 7 and 9 produce "event_id IN (7,9)".
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (int index = 0; index < list.size(); index++) {
                    builder.append(((PersistedEvent)list.get(index)).getId());
                    if (index < list.size() - 1) {
                        builder.append(',');
                    }
                }
                builder.append(')');
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        builder.toString(), null, null, null, null);
                try {
                    // Groups metadata rows by event id, creating one set per event the first time
                    // that id appears.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set)map.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(eventId, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                }
                finally {
                    cursor.close();
                }
                // Each event that has metadata is replaced in place, through the list iterator, by
                // a StoredEvent with the same id and context plus the merged metadata. Events
                // without metadata keep their original entry.
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    PersistedEvent persistedEvent = (PersistedEvent)iterator.next();
                    if (!map.containsKey(persistedEvent.getId())) continue;
                    EventInternal.Builder eventBuilder = persistedEvent.getEvent().toBuilder();
                    for (EventStore.Metadata metadata : (Set<EventStore.Metadata>)map.get(persistedEvent.getId())) {
                        eventBuilder.addMetadata(metadata.key, metadata.value);
                    }
                    long id = persistedEvent.getId();
                    TransportContext eventContext = persistedEvent.getTransportContext();
                    EventInternal event = eventBuilder.build();
                    iterator.set(new StoredEvent(id, eventContext, event));
                }
                return list;
            }
        }
    }

    @Override
    public Object runCritical() {
        switch (this.kind) {
            case 5: {
                // Kind 5 loads the next batch for this transport context from the uploader's event
                // store and returns it.
                Uploader uploader = (Uploader)this.first;
                TransportContext transportContext = (TransportContext)this.second;
                return uploader.eventStore.loadBatch(transportContext);
            }
            default: {
                // Any other kind records the given events as successfully sent and returns null.
                Uploader uploader = (Uploader)this.first;
                Iterable events = (Iterable)this.second;
                uploader.eventStore.recordSuccess(events);
                return null;
            }
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1: {
                CameraX cameraX = (CameraX)this.first;
                Context context = (Context)this.second;
                // Holds CameraX.INIT_LOCK while reading shutdownFuture and attaching the
                // initialization chain to it.
                synchronized (CameraX.INIT_LOCK) {
                    // Initialization starts only after the shutdown future completes. InitCallback
                    // then receives the chain's outcome along with the completer, running on a
                    // direct executor.
                    FutureChain chain = FutureChain.from(CameraX.shutdownFuture).transformAsync(new InitializeFunction(cameraX, context, 1), DirectExecutors.get());
                    InitCallback callback = new InitCallback(completer, cameraX);
                    Executor executor = DirectExecutors.get();
                    Futures.CallbackListener listener = new Futures.CallbackListener<>(chain, callback);
                    chain.delegate.addListener(listener, executor);
                    return "CameraX-initialize";
                }
            }
            case 2: {
                // Kind 2 hands the completer out through the AtomicReference so its holder can
                // complete it later. It returns a label built from the name, so "upload" gives
                // "upload-cancellation".
                AtomicReference reference = (AtomicReference)this.first;
                String name = (String)this.second;
                reference.set(completer);
                return name + "-cancellation";
            }
            default: {
                androidx.camera.view.e_2 textureView = (androidx.camera.view.e_2)this.first;
                Surface surface = (Surface)this.second;
                Logger.debug("TextureViewImpl", "Surface set on Preview.", null);
                // Passes the surface to textureView.h.a with completer::set as the callback, so
                // the completer receives whatever value that call reports.
                textureView.h.a(surface, DirectExecutors.get(), completer::set);
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]";
            }
        }
    }
}
