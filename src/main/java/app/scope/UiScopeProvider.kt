package app.scope

import dev.icerock.moko.mvvm.internal.createUIDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * UI スレッドで実行する [CoroutineScope] を生成するためのプロバイダ。
 *
 * - [createUIDispatcher] は moko-mvvm が提供する UI 用ディスパッチャです。
 * - [CoroutineScope] を返すため、呼び出し元は必要に応じてキャンセルできます。
 */
val UiScopeProvider = {
    CoroutineScope(createUIDispatcher())
}
