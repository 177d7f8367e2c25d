package app.navigation

import jp.co.galnorex.cwapp.android.navigation.DeepLinkDestinations
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

/**
 * Shared builder block for navigation arguments and deep links.
 * [kind] picks which argument type or URI pattern gets applied.
 */
class NavConfigAction(@JvmField val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Chooses the argument type from kind: 1 gives BoolType, 14, 15 and 19 give IntType, and every
     * other kind falls through to StringType (for example, kind 0 gives StringType).
     */
    fun applyArgument(builder: NavArgumentBuilder) {
        builder.type = when (kind) {
            1 -> NavType.BoolType
            14, 15, 19 -> NavType.IntType
            else -> NavType.StringType
        }
    }

    /**
     * Sets the URI pattern: kind 4 gives pickupComics, kind 12 gives comicLabelDetailWithCode, and
     * every other kind gives comicDetail.
     */
    fun applyDeepLink(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = when (kind) {
            4 -> DeepLinkDestinations.pickupComics
            12 -> DeepLinkDestinations.comicLabelDetailWithCode
            else -> DeepLinkDestinations.comicDetail
        }
    }

    /**
     * Routes kinds 4, 12 and 27 to the deep-link branch and all other kinds to the argument
     * branch. The unchecked cast throws ClassCastException if the builder passed in does not match
     * that branch.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            4, 12, 27 -> applyDeepLink(o as NavDeepLinkDslBuilder)
            else -> applyArgument(o as NavArgumentBuilder)
        }
    }

    /**
     * Holds one shared instance for each kind from 0 to 29, so callers reuse these constants
     * instead of allocating new ones.
     */
    companion object {
        @JvmField val stringArgA = NavConfigAction(0)
        @JvmField val boolArg = NavConfigAction(1)
        @JvmField val stringArgB = NavConfigAction(2)
        @JvmField val stringArgC = NavConfigAction(3)
        @JvmField val pickupDeepLink = NavConfigAction(4)
        @JvmField val stringArgD = NavConfigAction(5)
        @JvmField val stringArgE = NavConfigAction(6)
        @JvmField val stringArgF = NavConfigAction(7)
        @JvmField val stringArgG = NavConfigAction(8)
        @JvmField val stringArgH = NavConfigAction(9)
        @JvmField val stringArgI = NavConfigAction(10)
        @JvmField val stringArgJ = NavConfigAction(11)
        @JvmField val labelDeepLink = NavConfigAction(12)
        @JvmField val stringArgK = NavConfigAction(13)
        @JvmField val intArgA = NavConfigAction(14)
        @JvmField val intArgB = NavConfigAction(15)
        @JvmField val stringArgL = NavConfigAction(16)
        @JvmField val stringArgM = NavConfigAction(17)
        @JvmField val stringArgN = NavConfigAction(18)
        @JvmField val intArgC = NavConfigAction(19)
        @JvmField val stringArgO = NavConfigAction(20)
        @JvmField val stringArgP = NavConfigAction(21)
        @JvmField val stringArgQ = NavConfigAction(22)
        @JvmField val stringArgR = NavConfigAction(23)
        @JvmField val stringArgS = NavConfigAction(24)
        @JvmField val stringArgT = NavConfigAction(25)
        @JvmField val stringArgU = NavConfigAction(26)
        /**
         * Kind 27 has no case of its own in applyDeepLink, so it reaches the else branch and sets
         * comicDetail.
         */
        @JvmField val comicDeepLink = NavConfigAction(27)
        @JvmField val stringArgV = NavConfigAction(28)
        @JvmField val stringArgW = NavConfigAction(29)
    }
}
