/*
 * Delivers a fixed advertising ID result to an AdIdClient.Callback asynchronously. notifyDefaultId
 * wraps the callback call in a Runnable and hands it to a Poster, which by default queues it on
 * the main looper of the stored context.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;

/**
 * Reports an all-zero advertising ID to the callback.
 */
public class AdIdFetcher {
    /**
     * Decides where and when the result task runs; the three-argument constructor accepts any
     * implementation in place of the main-looper default.
     */
    public interface Poster {
        @AnyThread
        void post(@NonNull Context context, @NonNull Runnable task);
    }

    @NonNull
    private final Context context;
    @NonNull
    private final AdIdClient.Callback callback;
    @NonNull
    private final Poster poster;

    @AnyThread
    public AdIdFetcher(@NonNull Context context,
                       @NonNull AdIdClient.Callback callback) {
        this(context, callback, new Poster() {
            @Override
            public void post(@NonNull Context context, @NonNull Runnable task) {
                // A new Handler bound to the context's main looper with zero delay, so the
                // callback runs on the main thread as a queued message, never inline inside
                // notifyDefaultId.
                final Handler handler = new Handler(context.getMainLooper());
                handler.postDelayed(task, 0);
            }
        });
    }

    @AnyThread
    @VisibleForTesting
    public AdIdFetcher(@NonNull Context context,
                @NonNull AdIdClient.Callback callback,
                @NonNull Poster poster) {
        this.context = context;
        this.callback = callback;
        this.poster = poster;
    }

    @AnyThread
    public void notifyDefaultId() {
        poster.post(context, new Runnable() {
            @Override
            public void run() {
                // Each call builds a new Succeed carrying the same constant ID, whatever the
                // device state.
                callback.onResult(new AdIdClient.Succeed("00000000-0000-0000-0000-000000000000", true));
            }
        });
    }
}
