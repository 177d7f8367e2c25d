package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class AppSettingStringsLoader(
    private val counterState: MutableIntState,
    private val stringsState: MutableState<Map<SettingStringID, String>>,
) {
    /**
     * Switches to the alternate app setting strings once [counterState] exceeds 6.
     */
    suspend operator fun invoke() {
        // At exactly 6 or below nothing is written, so the current strings stay.
        if (counterState.intValue <= 6) return
        stringsState.value = getAppSettingStrings(true)
    }
}
