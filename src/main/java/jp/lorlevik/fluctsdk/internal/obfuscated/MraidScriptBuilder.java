package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

/**
 * Each method returns one complete JavaScript statement, ending in a semicolon, that calls a
 * function on window.mraidbridge.
 */
public class MraidScriptBuilder {
    @NonNull
    private final MraidHost bridge;

    /**
     * Constructs new MraidScriptBuilder
     */
    public MraidScriptBuilder(@NonNull MraidHost bridge) {
        // The bridge is used only to format the screen size dimensions.
        this.bridge = bridge;
    }

    /**
     * Returns a command string for the javascript to notify the mraid client.
     *
     * @return Something like {@code window.mraidbridge.notifyReadyEvent();}
     */
    @NonNull
    public String buildNotifyReadyScript() {
        return "window.mraidbridge.notifyReadyEvent();";
    }

    /**
     * Returns a command string for the javascript to set the state of the mraid client.
     *
     * @param newState A String describing the state
     * @return Something like {@code window.mraidbridge.setState('loading');}
     */
    @NonNull
    public String buildSetState(@NonNull String newState) {
        // newState is inserted as given between single quotes.
        return "window.mraidbridge.setState('" + newState + "');";
    }

    /**
     * Returns a command string for the javascript to set the exposed percentage.
     *
     * @param exposedPercentage An int containing the exposed percentage (0-100).
     * @return Something like {@code window.mraidbridge.setExposure(100);}
     */
    @NonNull
    public String buildSetExposure(int exposedPercentage) {
        // Both bounds are inclusive. Callers must clamp to 0..100 first, since any other value
        // throws instead of being corrected.
        if (exposedPercentage < 0 || exposedPercentage > 100) {
            throw new IllegalArgumentException("Invalid viewability value detected.");
        }
        return "window.mraidbridge.setExposure(" + exposedPercentage + ");";
    }

    /**
     * Returns a command string for the javascript to set the default ad size and position.
     *
     * @param width  The width of the ad.
     * @param height The height of the ad.
     * @return  Something like {@code window.mraidbridge.setDefaultPosition(0,0,width,height);}
     */
    public String buildSetDefaultPosition(float width, float height) {
        // The position is always reported at the origin, so only the size varies. Floats use
        // Float.toString, so 320 by 50 gives setDefaultPosition(0,0,320.0,50.0);.
        final int x = 0;
        final int y = 0;
        return "window.mraidbridge.setDefaultPosition("
                + x + ","
                + y + ","
                + width + ","
                + height +
                ");";
    }

    /**
     * Returns a command string for the javascript to notify the mraid client that a particular
     * native call has completed.
     *
     * @param commandName A String describing the command that has completed.
     * @return Something like {@code window.mraidbridge.nativeCallComplete('open');}
     */
    @NonNull
    public String buildNativeCallComplete(@NonNull String commandName) {
        return "window.mraidbridge.nativeCallComplete('" + commandName + "');";
    }

    /**
     * Returns a command string for the javascript to notify the mraid client that the visible state
     * has changed.
     *
     * @param isVisible a boolean determines whether the ad is showing on the screen
     * @return Something like {@code window.mraidbridge.setIsViewable(true);}
     */
    @NonNull
    public String buildSetIsViewable(boolean isVisible) {
        return "window.mraidbridge.setIsViewable(" + (isVisible ? "true" : "false") + ");";
    }

    /**
     * Returns a command string for the javascript to notify the mraid client that the current
     * position has changed.
     *
     * @param width  The width of the ad.
     * @param height The height of the ad.
     * @return Something like {@code window.mraidbridge.setCurrentPosition(0,0,width,height);}
     */
    @NonNull
    public String buildSetCurrentPosition(float width, float height) {
        // This uses the same origin and float formatting as the default position. For example, 300
        // by 250 gives setCurrentPosition(0,0,300.0,250.0);.
        final int x = 0;
        final int y = 0;
        return "window.mraidbridge.setCurrentPosition("
                + x + ","
                + y + ","
                + width + ","
                + height +
                ");";
    }

    /**
     * Returns a command string for the javascript to notify the mraid client about various
     * properties of the environment in which it is running.
     *
     * @param hostPackage  first value, passed as a quoted string.
     * @param userAgent    second value, passed as a quoted string.
     * @param mraidVersion third value, passed as a quoted string.
     * @param hasFeature   first flag.
     * @param isFinalCall  second flag.
     * @return Something like {@code window.mraidbridge.setEnv('key1','data1','key2',true,false);}
     */
    @NonNull
    public String buildSetEnv(@NonNull String hostPackage, @NonNull String userAgent, @NonNull String mraidVersion, boolean hasFeature, boolean isFinalCall) {
        // The arguments are positional: three single-quoted strings, then two unquoted boolean
        // literals. Reordering them changes their meaning on the JavaScript side.
        return "window.mraidbridge.setEnv("
                + "'" + hostPackage + "'" + ","
                + "'" + userAgent + "'" + ","
                + "'" + mraidVersion + "'" + ","
                + (hasFeature ? "true" : "false") + ","
                + (isFinalCall ? "true" : "false") + ");";
    }

    /**
     * Returns a command string for the javascript to notify the mraid client that the screen size
     * has changed.
     *
     * @param ss Object containing the current screen width and height.
     * @return Something like {@code window.mraidbridge.setScreenSize(width, height);}
     */
    @NonNull
    public String buildSetScreenSize(@NonNull ScreenSize ss) {
        // Unlike the float-based builders, these dimensions pass through bridge.formatDimension
        // rather than Float.toString.
        return "window.mraidbridge.setScreenSize(" +
                bridge.formatDimension(ss.width) + "," +
                bridge.formatDimension(ss.height) + ");";
    }

    /**
     * Returns a command string for the javascript to notify the mraid client that the maximum size
     * has changed.
     *
     * @param width  The width of the ad.
     * @param height The height of the ad.
     * @return Something like {@code window.mraidbridge.setMaxSize(width, height);}
     */
    @NonNull
    public String buildSetMaxSize(float width, float height) {
        // The ", " separator with a space differs from the other builders, but JavaScript ignores
        // that whitespace.
        return "window.mraidbridge.setMaxSize(" + width + ", " + height + ");";
    }
}
