package logging.platform

import android.util.Log

import com.google.firebase.logger.Logger

internal class PlatformLogger(
    tag: String,
    enabled: Boolean,
    minLevel: Logger.Level
) : Logger(tag, enabled, minLevel) {

    /**
     * Formats the message with [args] when any are given and writes it to the
     * Android log at the priority matching [level], with [exception] if present.
     */
    override fun log(
        level: Logger.Level,
        format: String,
        args: Array<Any>,
        exception: Throwable?
    ): Int {
        // With no args the format is logged as is, so a literal '%' is not parsed as a format
        // specifier.
        val message = if (args.isNotEmpty()) String.format(format, *args) else format
        // Returns the Android Log call's result; when an exception is given, the overload taking
        // it is used so the throwable is logged too.
        return when (level) {
            Logger.Level.VERBOSE -> if (exception != null) Log.v(tag, message, exception) else Log.v(tag, message)
            Logger.Level.DEBUG -> if (exception != null) Log.d(tag, message, exception) else Log.d(tag, message)
            Logger.Level.INFO -> if (exception != null) Log.i(tag, message, exception) else Log.i(tag, message)
            Logger.Level.WARN -> if (exception != null) Log.w(tag, message, exception) else Log.w(tag, message)
            Logger.Level.ERROR -> if (exception != null) Log.e(tag, message, exception) else Log.e(tag, message)
        }
    }
}
