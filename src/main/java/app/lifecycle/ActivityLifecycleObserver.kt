package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Activity のライフサイクルイベントに応じて Adjust SDK のフォアグラウンド/バックグラウンド状態を通知する。
 */
class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    /** Activity 生成時は何もしません。 */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /** Activity 破棄時は何もしません。 */
    override fun onActivityDestroyed(activity: Activity) {}

    /** バックグラウンドへ移行した際に Adjust のポーズ処理を呼び出します。 */
    override fun onActivityPaused(activity: Activity) {
        // This runs on every Activity pause, including moves between this app's own activities, so
        // Adjust sees a brief pause then resume.
        Adjust.onPause()
    }

    /** フォアグラウンドへ戻った際に Adjust の再開処理を呼び出します。 */
    override fun onActivityResumed(activity: Activity) {
        // This runs on each resume, so Adjust is back in foreground state after every pause.
        Adjust.onResume()
    }

    /** Activity の状態保存時は何もしません。 */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** Activity の開始時は何もしません。 */
    override fun onActivityStarted(activity: Activity) {}

    /** Activity の停止時は何もしません。 */
    override fun onActivityStopped(activity: Activity) {}
}
