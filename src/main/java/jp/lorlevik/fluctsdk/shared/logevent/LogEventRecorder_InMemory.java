/*
 * Collects log events in memory and sends them in batches. addEvent hands each event to a cached
 * thread pool, which takes an immutable copy, schedules it on an EventLogger and writes it to the
 * debug log. The EventLogger is built with a 20,000 ms debounce and a flush threshold of 10, and
 * passes each batch to the debounced callback. tryRequest sends the batch grouped by endpoint and
 * returns the events whose group was not accepted to the logger. IDependencies lets tests replace
 * the sender, the logger and the endpoint formatting.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.lorlevik.fluctsdk.eventlogger.EventLogger;
import jp.lorlevik.fluctsdk.internal.obfuscated.LogEventSender;
import jp.lorlevik.fluctsdk.internal.obfuscated.SendResponse;
import jp.lorlevik.fluctsdk.shared.LogWriter;

/**
 * スロットリング・リクエスト組み立て・リクエストを実行。
 */
class LogEventRecorder_InMemory extends LogEventRecorder {
    private static final String TAG = "LogEventRecorder_InMemory";
    @VisibleForTesting
    public interface IDependencies {
        @NonNull
        LogEventSender<ImmutableLogEvent> newLogEventSender(@NonNull Context applicationContext, @NonNull LogWriter logcat);
        @NonNull
        EventLogger<ImmutableLogEvent> newLogger(long debounceMilli, @NonNull EventLogger.ICallback<ImmutableLogEvent> callback, int flushThreshold);
        @NonNull
        String retrieveEndpoint(@NonNull URL endpointUrl);
    }

    @AnyThread
    public LogEventRecorder_InMemory(@NonNull Context applicationContext, @NonNull LogWriter logcat) {
        // Default dependencies: a fresh LogEventSender, a real EventLogger, and the request URL
        // with its query removed.
        this(applicationContext, logcat, new IDependencies() {
            @Override
            @NonNull
            public LogEventSender<ImmutableLogEvent> newLogEventSender(@NonNull Context applicationContext, @NonNull LogWriter logcat) {
                return new LogEventSender<>(applicationContext, logcat);
            }

            @Override
            @NonNull
            public EventLogger<ImmutableLogEvent> newLogger(long debounceMilli, @NonNull EventLogger.ICallback<ImmutableLogEvent> callback, int flushThreshold) {
                return new EventLogger<>(debounceMilli, callback, flushThreshold);
            }

            @Override
            @NonNull
            public String retrieveEndpoint(@NonNull URL endpointUrl) {
                // Only the query is dropped, so a URL ending in "/p?x=1" is logged as ending in
                // "/p", and the success message never carries query parameters.
                return Uri.parse(endpointUrl.toString()).buildUpon().clearQuery().build().toString();
            }
        });
    }

    @AnyThread
    public LogEventRecorder_InMemory(@NonNull Context applicationContext, @NonNull LogWriter logcat, @NonNull IDependencies deps) {
        // Keeps the application context rather than the passed one, so a caller's Activity is not
        // held for the recorder's lifetime.
        this.applicationContext = applicationContext.getApplicationContext();
        this.logcat = logcat;
        // this.callback is a field initializer, and those run before this constructor body, so it
        // is already non-null here. If it were assigned later in the constructor, the logger would
        // receive null.
        this.logger = deps.newLogger(20_000/*msec*/, this.callback, 10);
        this.deps = deps;
    }

    private final ExecutorService warmer = Executors.newCachedThreadPool();

    @Override
    @AnyThread
    public void addEvent(final LogEvent event) {
        // The copy, scheduling and logging all run on a pool thread, so addEvent returns
        // immediately on any thread.
        warmer.execute(new Runnable() {
            @Override
            public void run() {
                ImmutableLogEvent e = event.copyAsImmutable();
                logger.schedule(e);
                logcat.debug(TAG, LogEventSender.formatInsertedEvent(e));
            }
        });
    }

    @VisibleForTesting
    final EventLogger.ICallback<ImmutableLogEvent> callback = new EventLogger.ICallback<ImmutableLogEvent>() {
        @Override
        @NonNull
        public List<ImmutableLogEvent> debounced(@NonNull List<ImmutableLogEvent> requests) {
            return tryRequest(requests);
        }
    };

    @NonNull
    private List<ImmutableLogEvent> tryRequest(@NonNull List<ImmutableLogEvent> requests) {
        // A new sender is created for every batch. Each resulting pair holds one response and the
        // events that were sent in that request.
        List<Pair<SendResponse, List<ImmutableLogEvent>>> results = deps.newLogEventSender(applicationContext, logcat).sendByEndpoint(requests);
        List<ImmutableLogEvent> failedRequests = new LinkedList<>();
        for (Pair<SendResponse, List<ImmutableLogEvent>> result : results) {
            // An accepted response only logs the event count and the endpoint. A rejected one adds
            // that whole group to the returned list, so the result is empty when every group
            // succeeds.
            if (LogEventSender.isAcceptable(result.first)) {
                String endpoint = deps.retrieveEndpoint(result.first.getRequest().getUrl());
                logcat.debug(TAG, LogEventSender.formatSuccessMessage(result.second.size(), endpoint));
            } else {
                logcat.warn(TAG,"failed to send LogEvents");
                failedRequests.addAll(result.second);
            }
        }
        return failedRequests;
    }

    @NonNull
    private final Context applicationContext;
    @NonNull
    private final LogWriter logcat;
    @NonNull
    private final IDependencies deps;
    @NonNull
    private final EventLogger<ImmutableLogEvent> logger;

}
