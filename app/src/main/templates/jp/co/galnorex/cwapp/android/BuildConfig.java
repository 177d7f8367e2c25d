package jp.co.galnorex.cwapp.android;

/** Build settings, written by the build from app/pom.xml's properties (override with -Dapp.apiUrl=... etc.). */
public final class BuildConfig {
    public static final boolean DEBUG = ${app.debug};
    public static final String APPLICATION_ID = "${app.package}";
    public static final String VERSION_NAME = "${app.versionName}";
    /** The backend the app talks to: by default the stand-in in stubs/bff on this machine. */
    public static final String API_URL = "${app.apiUrl}";
    public static final String API_KEY = "${app.apiKey}";

    private BuildConfig() {
    }
}
