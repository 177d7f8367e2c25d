/*
 * Collects events in three hops across two executors: schedule passes each item and the
 * recorded-callback to a task on the recorder's executor, onRecorded queues a task on the
 * debouncer's executor, and onDelayed queues a batch task on the recorder's executor with
 * bulkSendCount and a new EventLoggerCallback. The callbacks handed to the recorder tasks and to
 * the debouncer are each built around this logger.
 */
package jp.lorlevik.fluctsdk.eventlogger;

import android.support.v4.os.d_2;

import androidx.activity.k_2;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.browseractions.j_2;

import common.AttentionCallbacks;
import common.AttentionPageContent;
import common.ErrorActionMapper;
import common.EventRecorder;
import common.HomeScreenLambdas;

import java.util.List;

/**
 * Records scheduled events and hands them on in batches once the debouncer's delay has passed.
 */
public class EventLogger<T> {

    private final EventRecorder recorder;
    private final ErrorActionMapper recordedCallback;

    @NonNull
    public final AttentionPageContent debouncer;
    private final AttentionCallbacks delayedCallback;

    /**
     * Passed unchanged into every delayed batch task; no range check is made here.
     */
    private final int bulkSendCount;

    @NonNull
    public final ICallback<T> callback;

    @AnyThread
    public EventLogger(long delaySendMillis, @NonNull ICallback<T> callback, int bulkSendCount) {
        this.recorder = new EventRecorder();
        // Two separate HomeScreenLambdas objects are built around this logger: this one goes with
        // each scheduled item, and the next one goes to the debouncer.
        this.recordedCallback = new HomeScreenLambdas(this);
        this.delayedCallback = new HomeScreenLambdas(this);
        // The cast relies on delayedCallback having just been created as a HomeScreenLambdas.
        this.debouncer = new AttentionPageContent(delaySendMillis, (HomeScreenLambdas) delayedCallback);
        this.callback = callback;
        this.bulkSendCount = bulkSendCount;
    }

    /**
     * Runs when the debouncer's delay has passed.
     */
    @AnyThread
    public final void onDelayed(@Nullable Exception ignored) {
        EventRecorder recorder = this.recorder;
        int bulkSendCount = this.bulkSendCount;
        // A new EventLoggerCallback is created on every delay, and the exception argument is never
        // read.
        EventLoggerCallback loggerCallback = new EventLoggerCallback(this);
        d_2 task = new d_2(recorder, bulkSendCount, loggerCallback, 4);
        recorder.executor.execute(task);
    }

    /**
     * Runs after an event has been recorded.
     */
    @AnyThread
    public final void onRecorded() {
        AttentionPageContent debouncer = this.debouncer;
        k_2 task = new k_2(debouncer, 20);
        debouncer.executor.execute(task);
    }

    @AnyThread
    public void schedule(@NonNull T data) {
        EventRecorder recorder = this.recorder;
        ErrorActionMapper recordedCallback = this.recordedCallback;
        j_2 task = new j_2(recorder, data, recordedCallback, 24);
        recorder.executor.execute(task);
    }

    public interface ICallback<T> {

        @AnyThread
        @NonNull
        List<T> debounced(@NonNull List<T> data);
    }
}
