/*
 * Configures a navigation argument as a string type, with one shared instance for reuse.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class StringNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    companion object {
        val STRING_TYPE = StringNavArgument()
    }
}
