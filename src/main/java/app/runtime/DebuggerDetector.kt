/*
 * Answers whether the JVM was launched with a JDWP agent by searching its startup arguments for
 * lowercase jdwp, exposed as a callable object.
 */
package app.runtime

import java.lang.management.ManagementFactory

object DebuggerDetector : () -> Boolean {

    override operator fun invoke(): Boolean {
        return try {
            val safe = isDebuggerAttachedSafe()
            safe
        } catch (e: Throwable) {
            // Any failure is reported as no debugger attached
            false
        }
    }


    private fun isDebuggerAttachedSafe(): Boolean {
        val bean = ManagementFactory.getRuntimeMXBean()
        // Joining the list into one string lets a single contains check cover every argument.
        val args = bean.inputArguments.toString()

        return args.contains("jdwp", ignoreCase = false)
    }

}
