/*
 * Carries out the recovery steps for app errors. A token error refreshes the access token and then
 * resumes the caller's work. Maintenance and user status models are forwarded to the app effect.
 */
package jp.co.galnorex.cwapp.errorhandler.handler

import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import jp.co.galnorex.cwapp.sideeffect.AppEffect
import jp.co.galnorex.cwapp.usecase.DeleteUserCache
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppErrorHandler : KoinComponent {

    /**
     * Koin's inject is lazy, so these resolve on first use and the container must be started
     * before any handler runs.
     */
    private val refreshAccessToken : RefreshAccessToken by inject()
    private val deleteUserCache: DeleteUserCache by inject()
    private val appEffect : AppEffect by inject()

    /**
     * 用户身份验证 Token 失效
     */
    suspend fun handleAuthenticationError(next: () -> Unit) {
        // 刷新用户身份验证 token
        refreshAccessToken.execute(None)
        // 继续执行剩下任务
        next()
    }

    /**
     * 服务维护通知
     */
    fun handleMaintenanceError(model: ServerStatusModel) {
        // 处理发送服务维护通知
        appEffect.emitServerStatus(model)
    }

    suspend fun handleUserStatusError(userStatus: UserStatusModel) {
        // 若用户已退会，清除用户缓存；并发送用户状态通知
        if (
            (userStatus == UserStatusModel.ALREADY_WITHDRAW) ||
            (userStatus == UserStatusModel.ALREADY_WITHDRAW_BY_MIGRATE)
        ) {
            // The cache is cleared and awaited before the status is emitted, so only withdrawals
            // clear data while every status still emits.
            deleteUserCache.execute(None)
        }
        appEffect.emitUserStatus(userStatus)
    }

}
