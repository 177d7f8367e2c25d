/*
 * Answers true for any Resources, without reading its configuration.
 */
package androidx.activity

import android.content.res.Resources

object ResourcesTrueLambda: (Resources) -> Boolean {
    override fun invoke(
        resources: Resources
    ): Boolean = true
}
