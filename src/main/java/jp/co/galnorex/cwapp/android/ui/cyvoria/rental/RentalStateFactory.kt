/*
 * Holds initial-value lambdas, one of which creates a nullable comic model state that starts at
 * null.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import androidx.compose.runtime.mutableStateOf

import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel

/**
 * レンタル画面で使う初期値を生成するラムダ
 */
private object RentalStateFactory {
    /**
     * レンタルのエピソードタップ時に必要となる[FirebaseComicModel]保持のMutableState
     */
    val stateCreator = { mutableStateOf<FirebaseComicModel?>(null) }
    /**
     * Both providers are empty lambdas that do nothing when called.
     */
    val firstUnitProvider = {}
    val secondUnitProvider = {}
}
