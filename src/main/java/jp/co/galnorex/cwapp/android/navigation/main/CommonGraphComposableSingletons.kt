/*
 * Holds four composable lambda instances, created once as fields of this object and shared by
 * whoever reads them; three take a Composer and an Int, and one also has a RowScope receiver.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.navigation.ComposableLambdas
import app.navigation.RowSpacerLambda

/**
 * Casts to function types are unchecked because their type arguments are erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal object CommonGraphComposableSingletons {
    val lambda1 = composableLambdaInstance(1532799789, false, ComposableLambdas.lambda1) as (Composer, Int) -> Unit
    val lambda2 = composableLambdaInstance(1796496814, false, ComposableLambdas.lambda2) as (Composer, Int) -> Unit
    val lambda3 = composableLambdaInstance(-1639182939, false, RowSpacerLambda.instance) as (RowScope, Composer, Int) -> Unit
    val lambda4 = composableLambdaInstance(2099983106, false, ComposableLambdas.lambda4) as (Composer, Int) -> Unit
}
