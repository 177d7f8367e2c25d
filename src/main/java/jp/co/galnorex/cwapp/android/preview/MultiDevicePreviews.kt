package jp.co.galnorex.cwapp.android.preview

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * One annotation for the same composable drawn on a phone, a foldable and a tablet, so a layout
 * that only breaks on wide screens shows up in the preview pane too.
 */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Foldable", device = Devices.FOLDABLE, showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class MultiDevicePreviews
