/*
 * Static helpers for device and app details used in requests: a lazily initialised, process-wide
 * user agent, the app version, carrier codes, network type, a persistent random ID in shared
 * preferences, SHA-256 hex hashing, and conversion between Bundles and string-list maps. One of
 * the two init methods must run before getUserAgent returns anything but the default.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DeviceInfo2 {

    /**
     * Volatile so the unlocked fast-path checks in the init methods see a value written under the
     * class lock by another thread.
     */
    private static volatile String userAgent;
    private static final String defaultUserAgent = "LorlevikSDK.9.10.0";

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isTestMode() {
        return false;
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @WorkerThread
    public static void initUserAgent(Context context) {
        // Double-checked locking: the first check skips the lock once a value is set, the second
        // stops two threads that both passed it from querying WebSettings twice.
        if (userAgent != null) return;
        synchronized (DeviceInfo2.class) {
            if (userAgent != null) return;

            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                // 例外時は SDK のタイプとバージョンを含むもの
                userAgent = defaultUserAgent;
            }
        }
    }

    /**
     * Never returns null: until a non-null agent is cached it returns the SDK default.
     */
    public static String getUserAgent() {
        if (userAgent != null) return userAgent;
        return defaultUserAgent;
    }

    /**
     * Returns an empty string when the package is not found or has no versionName.
     */
    public static String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String verName = "";
        try {
            verName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            verName = (verName != null) ? verName : "";
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }

    /**
     * Same caching as initUserAgent but creates a WebView, so it has to run on the UI thread;
     * whichever init runs first fixes the value for the process.
     */
    @UiThread
    public static void initUserAgentWithWebView(Context context) {
        if (userAgent != null) return;
        synchronized (DeviceInfo2.class) {
            if (userAgent != null) return;

            try {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Exception e) {
                // 例外時は SDK のタイプとバージョンを含むもの
                userAgent = defaultUserAgent;
            }
        }
    }

    /**
     * Returns lowercase hex with two digits per digest byte, so 64 characters; the input is
     * encoded with the platform default charset, and an empty string is returned if SHA-256 is
     * unavailable.
     */
    public static String sha256Hex(String input) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        md.update(input.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @NonNull
    public static Bundle toBundle(@NonNull Map<String, List<String>> map) {
        Bundle bundle = new Bundle();
        // Each list is copied into a new ArrayList because a Bundle stores string lists as
        // ArrayList.
        map.forEach((k, v) -> {
            putStringList(bundle, k, v);
        });
        return bundle;
    }

    private static void putStringList(Bundle bundle, String key, List<String> value) {
        bundle.putStringArrayList(key, new ArrayList<>(value));
    }

    @NonNull
    public static Map<String, List<String>> toStringListMap(@NonNull Bundle bundle) {
        HashMap<String, List<String>> hashMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            List<String> strings = new ArrayList<>(bundle.getStringArrayList(key));
            hashMap.put(key, strings);
        }
        return hashMap;
    }

    private DeviceInfo2() {
    }

    /**
     * The network operator string starts with the three-digit country code, e.g. "12345" gives
     * "123"; shorter strings give an empty result.
     */
    public static String getMcc(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getNetworkOperator();
        if (networkOperator.length() < 3) return "";
        return networkOperator.substring(0, 3);
    }

    /**
     * The part after the first three characters is the network code, e.g. "12345" gives "45";
     * three or fewer characters give an empty result.
     */
    public static String getMnc(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getNetworkOperator();
        if (networkOperator.length() <= 3) return "";
        return networkOperator.substring(3);
    }

    /**
     * Returns the active network's type name only when one exists and is connected, otherwise an
     * empty string.
     */
    public static String getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "";
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return "";
        }
        String typeName = activeNetwork.getTypeName();
        return typeName != null ? typeName : "";
    }

    /**
     * Generates a random UUID on the first call and stores it with apply, which writes
     * asynchronously; later calls return the stored value.
     */
    public static String getPersistentId(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("lorlevikSDK", Context.MODE_PRIVATE);
        String persistentId = preferences.getString("sppid", null);
        if (persistentId == null) {
            persistentId = generateUuid();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("sppid", persistentId);
            editor.apply();
        }
        return persistentId;
    }
}
