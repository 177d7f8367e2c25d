/*
 * Runs one ad server request off the main thread and reports it to a Listener on the main thread.
 * doInBackground copies the prepared request, sets the User-Agent from the Environment
 * (initialising it first on newer API levels), appends the advertising ID when available, and
 * executes it; any exception becomes a failed result. onPostExecute then picks onSuccess or
 * onFailure, and both carry advertising info derived from the same AdIdClient.Result. The listener
 * must be set before the task finishes, or the outcome is dropped.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.os.Build;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.lang.ref.WeakReference;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.logevent.LorlevikAsyncTask;

public class AdRequestTask extends LorlevikAsyncTask<Void, Void, AdRequestTask.AdRequestResult> {
    private final static String logTag = "c";
    @NonNull
    private final AdIdClient.Result adIdResult;
    /**
     * Weak so that a queued or running task does not keep the Context alive; if it has been
     * cleared, the request goes out without the ID parameters.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Taken from Build.VERSION.SDK_INT by the public constructor; the test constructor accepts any
     * value.
     */
    private final int sdkVersion;
    @NonNull
    private final Environment environment;
    /**
     * Base request from AdRequestBuilder; it is only copied in doInBackground, never changed.
     */
    @VisibleForTesting
    final HttpRequest request;

    @Nullable
    private Listener listener;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(@NonNull HttpResponse httpResponse, @NonNull AdvertisingInfoHolder info);

        void onFailure(@Nullable HttpResponse httpResponse,
                       @Nullable Exception exception,
                       @NonNull AdvertisingInfoHolder advertisingInfo);
    }

    /**
     * Indirection over the process-wide user agent cache in DeviceInfo2, replaceable through the
     * test constructor.
     */
    @VisibleForTesting
    public interface Environment {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @WorkerThread
        void initUserAgent();

        @AnyThread
        @NonNull
        String getUserAgent();
    }

    @Override
    @MainThread
    public void onPreExecute() {
    }

    @Override
    @WorkerThread
    public AdRequestResult doInBackground(Void... params) {
        HttpResponse response;
        try {
            Context context = contextRef.get();

            // Only for API levels above 17, e.g. 18 initialises the user agent and 17 skips it,
            // leaving getUserAgent to return whatever is cached or the default.
            if (sdkVersion > 17) {
                environment.initUserAgent();
            }

            // Works on a copy so the header and ID parameters belong to this execution; the local
            // request below shadows the field.
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder(request);
            requestBuilder.setHeader("User-Agent", environment.getUserAgent());

            // The ID and its flag are sent only for a Succeed result, e.g. isLmt true adds lmt=1
            // and false adds lmt=0.
            if (context != null && adIdResult instanceof AdIdClient.Succeed) {
                AdIdClient.Succeed succeed = (AdIdClient.Succeed) adIdResult;
                requestBuilder.addParam("ifa", succeed.adId)
                        .addParam("lmt", succeed.isLmt ? "1" : "0");
            }

            HttpClient client = new HttpClient();
            HttpRequest request = requestBuilder.build();

            LorlevikInternalLog.d(logTag, "url: " + request.getUrl());
            response = client.execute(request);
            LorlevikInternalLog.dLarge(logTag, response.getBody());
        } catch (Exception e) {
            return new AdRequestResult(null, e,
                    new AdvertisingInfoHolder(AdIdClient.Result.toAdvertisingInfo(adIdResult)));
        }
        return new AdRequestResult(response, null,
                new AdvertisingInfoHolder(AdIdClient.Result.toAdvertisingInfo(adIdResult)));
    }

    @Override
    @MainThread
    public void onPostExecute(AdRequestResult result) {
        if (listener == null) return;

        // Only status 200 counts as success; e.g. a 204 or 500 response, or an exception with no
        // response, goes to onFailure.
        if (result.getResponse() != null && result.getResponse().getStatusCode() == 200) {
            listener.onSuccess(result.getResponse(), result.getInfo());
        } else {
            listener.onFailure(result.getResponse(), result.getException(), result.getInfo());
        }
    }

    @Override
    @MainThread
    public void onCancelled() {

    }

    /**
     * Immutable outcome handed from the worker thread to onPostExecute; doInBackground fills the
     * response on the normal path and the exception on the error path, leaving the other null.
     */
    public static class AdRequestResult {
        @Nullable
        private final HttpResponse response;
        @Nullable
        private final Exception exception;
        @NonNull
        private final AdvertisingInfoHolder info;

        public AdRequestResult(@Nullable HttpResponse response,
                               @Nullable Exception exception,
                               @NonNull AdvertisingInfoHolder info) {
            this.response = response;
            this.exception = exception;
            this.info = info;
        }

        @Nullable
        public HttpResponse getResponse() {
            return response;
        }

        @Nullable
        public Exception getException() {
            return exception;
        }

        @Nullable
        public AdvertisingInfoHolder getInfo() {
            return info;
        }
    }

    /**
     * Holds the AdvertisingInfo of a request.
     */
    public static class AdvertisingInfoHolder {
        @Nullable
        private final AdvertisingInfo advertisingInfo;

        public AdvertisingInfoHolder(@Nullable AdvertisingInfo advertisingInfo) {
            this.advertisingInfo = advertisingInfo;
        }

        @Nullable
        public AdvertisingInfo getAdvertisingInfo() {
            return advertisingInfo;
        }
    }

    /**
     * The Environment here delegates to DeviceInfo2, whose cached user agent is shared by the
     * whole process.
     */
    public AdRequestTask(@Nullable Context context,
                         HttpRequest httpRequest,
                         @NonNull AdIdClient.Result adIdResult) {
        this(context, httpRequest, adIdResult, Build.VERSION.SDK_INT, new Environment() {
            @Override
            @NonNull
            public String getUserAgent() {
                return DeviceInfo2.getUserAgent();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void initUserAgent() {
                DeviceInfo2.initUserAgent(context);
            }
        });
    }

    @VisibleForTesting
    public AdRequestTask(@Nullable Context context,
                  HttpRequest httpRequest,
                  @NonNull AdIdClient.Result adIdResult,
                  int sdkVersion,
                  @NonNull Environment environment) {
        // Tags the task with the AD_SERVER_REQUEST feature in LorlevikAsyncTask.
        super(Feature.AD_SERVER_REQUEST);
        this.contextRef = new WeakReference<Context>(context);
        this.request = httpRequest;
        this.adIdResult = adIdResult;
        this.sdkVersion = sdkVersion;
        this.environment = environment;
    }
}
