package jp.co.galnorex.cwapp.android.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import jp.co.galnorex.cwapp.android.components.BottomNavItem

/**
 * ボトムナビゲーションの選択状態の初期値 (HOME) を生成する。
 */
internal val initialBottomNavItemState: () -> MutableState<BottomNavItem> = {
    mutableStateOf(BottomNavItem.HOME)
}
