package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Top spacing item of the search history list
internal val SpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(36.dp))
}
