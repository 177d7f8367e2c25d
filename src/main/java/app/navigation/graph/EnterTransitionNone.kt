package app.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/**
 * NavHost で使用する「アニメーションなし」の開始トランジション。
 */
val EnterTransitionNone: (AnimatedContentTransitionScope<*>) -> EnterTransition = {
    EnterTransition.None
}
