/*
 * Reports whether the resources' current configuration is in night mode, by masking uiMode down to
 * its night bits.
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources

object DarkModeCheck : (Resources) -> Boolean {
    override fun invoke(
        resources: Resources
    ): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
