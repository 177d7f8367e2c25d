package jp.lorlevik.fluctsdk.eventlogger;

import common.RentalDialogClickAction;

/**
 * Recorder callback bound to an {@link EventLogger}.
 */
public final class EventLoggerCallback implements RentalDialogClickAction {

    /**
     * Holds the logger that created it. onDelayed creates a new instance on every call.
     */
    public final EventLogger logger;

    public EventLoggerCallback(EventLogger logger) {
        this.logger = logger;
    }
}
