/*
 * Uploads log events over HTTP, grouped by destination. sendByEndpoint buckets events by endpoint,
 * and sendEndpoint joins each bucket's JSON strings into one JSON array and POSTs it with the
 * shared user agent, pairing the response with the events it covered. A null response marks an I/O
 * failure, and isAcceptable tells callers which responses count as delivered. The network calls
 * block, so sending belongs on a worker thread.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.logevent.ILogEvent;

public class LogEventSender<T extends ILogEvent> {
    /**
     * Supplies the HttpClient for each request; the default builds a new client with a timeout
     * every time.
     */
    public interface ClientFactory {
        @NonNull
        HttpClient getClient();
    }

    @NonNull
    private final Context context;
    @NonNull
    private final LogWriter logWriter;
    @NonNull
    private final ClientFactory clientFactory;

    @AnyThread
    public LogEventSender(@NonNull Context context, @NonNull LogWriter logWriter) {
        this(context, logWriter, new ClientFactory() {
            @Override
            @NonNull
            public HttpClient getClient() {
                return createClient();
            }
        });
    }

    @AnyThread
    public static HttpClient createClient() {
        return buildClient();
    }

    // Should be executed in background thread.
    @WorkerThread
    @NonNull
    public List<Pair<HttpResponse, List<T>>> sendByEndpoint(@NonNull List<T> logEvents) {
        // Groups events by endpoint, keeping input order within each group, e.g. events for A, B,
        // A become two requests, A with two events and B with one; HashMap order means the groups
        // are sent in no defined order.
        HashMap<String, List<T>> endpointToLogEvents = new HashMap<>();
        for (T item : logEvents) {
            String endpoint = item.getEndpoint();

            if (!endpointToLogEvents.containsKey(endpoint)) {
                endpointToLogEvents.put(endpoint, new LinkedList<T>());
            }
            endpointToLogEvents.get(endpoint).add(item);
        }

        LinkedList<Pair<HttpResponse, List<T>>> httpResponseEventListPairs = new LinkedList<>();

        // Iterates a copy of the key set rather than the live view of the map.
        List<String> keys = new ArrayList<>(endpointToLogEvents.keySet());
        for (String endpoint : keys) {
            Pair<HttpResponse, List<T>>
                    responseEventPair = sendEndpoint(endpoint, endpointToLogEvents.get(endpoint));
            httpResponseEventListPairs.add(responseEventPair);
        }

        return httpResponseEventListPairs;
    }

    @VisibleForTesting
    @AnyThread
    public LogEventSender(@NonNull Context context,
                   @NonNull LogWriter logWriter,
                   @NonNull ClientFactory clientFactory) {
        // Keeps the application context so a long-lived sender does not retain an Activity.
        this.context = context.getApplicationContext();
        this.logWriter = logWriter;
        this.clientFactory = clientFactory;
    }

    @NonNull
    public static String formatSuccessMessage(int eventSize, @NonNull String endpoint) {
        // Locale.ROOT keeps the number formatting independent of the device locale.
        return String.format(Locale.ROOT, "Succeeded to send %d LogEvents to %s", eventSize, endpoint);
    }

    @NonNull
    public static String formatInsertedEvent(@NonNull ILogEvent logEvent) {
        return String.format(Locale.ROOT, "inserted %s, %s", logEvent, logEvent.getJsonString());
    }

    @NonNull
    @WorkerThread
    private Pair<HttpResponse, List<T>> sendEndpoint(@NonNull String endpoint,
                                                     @NonNull List<T> logEvents) {
        // Events whose endpoint differs from the group key are logged and left out of the body,
        // but the returned pair still lists every given event.
        LinkedList<String> jsonStrings = new LinkedList<>();
        for (T logEvent : logEvents) {
            String eventEndpoint = logEvent.getEndpoint();
            if (endpoint.equals(eventEndpoint)) {
                jsonStrings.add(logEvent.getJsonString());
            } else {
                logWriter.warn("LogEventSender",
                        String.format(Locale.ROOT,
                                "Internal error: Endpoint \"%s\" not \"%s\". Skipped.",
                                eventEndpoint, endpoint));

            }
        }

        HttpRequest request = createRequest(context, endpoint, toJsonArray(jsonStrings));
        // One request per endpoint; the response is null if the client threw an IOException.
        HttpResponse response = send(request, clientFactory.getClient());

        return new Pair<>(response, logEvents);
    }

    @NonNull
    private static HttpClient buildClient() {
        HttpClient httpClient = new HttpClient();
        // Timeout of 10 * 1000, i.e. 10000, set on each new client.
        httpClient.setTimeout(10 * 1000);

        return httpClient;
    }

    @WorkerThread
    @Nullable
    private static HttpResponse send(@NonNull HttpRequest request, @NonNull HttpClient httpClient) {
        HttpResponse httpResponse = null;
        try {
            // Only IOException becomes a null response; other exceptions propagate to the caller
            // of sendByEndpoint.
            httpResponse = httpClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return httpResponse;
    }

    // 以下のHTTP Status Codeは一時的にサーバーが利用できないことがある
    @AnyThread
    public static boolean isAcceptable(@Nullable HttpResponse response) {
        // Null, 503 and 504 are not acceptable; any other status is, e.g. 200 and 400 both return
        // true.
        return response != null
                && response.getStatusCode() != 503
                && response.getStatusCode() != 504;
    }

    @WorkerThread
    @NonNull
    public static HttpRequest createRequest(@Nullable Context context,
                                            @NonNull String endpoint,
                                            @NonNull String jsonString) {
        // Initialises the shared user agent when a context is given; with null, the cached or
        // default agent is used.
        if (context != null) {
            DeviceInfo2.initUserAgent(context);
        }
        return buildPostRequest(DeviceInfo2.getUserAgent(), endpoint, jsonString);
    }

    @AnyThread
    @NonNull
    public static HttpRequest buildPostRequest(@NonNull String userAgent,
                                               @NonNull String endpoint,
                                               @NonNull String jsonString) {
        return new HttpRequest.Builder(endpoint)
                .setMethod(HttpMethod.POST)
                .setHeader("Content-Type", "application/json")
                .setHeader("User-Agent", userAgent)
                .setBody(jsonString)
                .build();
    }

    @AnyThread
    @NonNull
    private static String toJsonArray(@NonNull List<String> jsonStrings) {
        // Joins already-serialised JSON objects with commas, e.g. {"a":1} and {"b":2} give
        // [{"a":1},{"b":2}], and an empty list gives []; the strings are neither escaped nor
        // validated.
        StringBuilder eventsArrayBuilder = new StringBuilder("[");
        boolean isFirst = true;
        for (String jsonString : jsonStrings) {
            if (isFirst) {
                isFirst = false;
            } else {
                eventsArrayBuilder.append(",");
            }
            eventsArrayBuilder.append(jsonString);

        }
        eventsArrayBuilder.append("]");

        return eventsArrayBuilder.toString();
    }
}
