package jp.co.galnorex.cwapp.exception

/**
 * コンポジションを使用することを示すマーカー。全実装で既存の[Exception]クラスを wrap する必要あり。
 */
interface CompositeError {
    /**
     * Holds the original throwable so its type and stack trace stay reachable.
     */
    val wrapped: Throwable
}
