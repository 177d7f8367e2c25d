/*
 * Turns the key-value targeting of an ad request into a JSON object string that maps each key to
 * an array of its values. It returns null when there are no keys.
 */
package jp.lorlevik.fluctsdk.shared.targeting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Set;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class CustomKvStringifier {

    @NonNull
    private final LorlevikAdRequestTargeting targeting;

    public CustomKvStringifier(@NonNull LorlevikAdRequestTargeting targeting) {
        this.targeting = targeting;
    }

    /**
     * targetingValueKeyが空の場合はnullを返す。
     */
    @Nullable
    public String stringify() {
        Set<String> keys = targeting.getTargetingValueKeys();
        // An empty key set gives null rather than "{}".
        if (keys.size() < 1) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String key : keys) {
            try {
                // Each key maps to an array of all its values, so key "a" with values x and y
                // becomes {"a":["x","y"]}. A JSONException from put is rethrown unchecked, so
                // callers need no handler.
                json.put(key, new JSONArray(targeting.getTargetingValues(key)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        // Serializes through the instrumentation helper rather than json.toString().
        return JSONObjectInstrumentation.toString(json);
    }
}
