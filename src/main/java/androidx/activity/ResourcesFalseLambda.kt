/*
 * Answers false for any Resources, without reading its configuration.
 */
package androidx.activity

import android.content.res.Resources

object ResourcesFalseLambda: (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = false
}
