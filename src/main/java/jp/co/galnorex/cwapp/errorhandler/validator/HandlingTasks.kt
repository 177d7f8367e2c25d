/*
 * Lists the results that validate can return: one case per action, with the data the emit cases
 * need, and NotRequired for errors left alone.
 */
package jp.co.galnorex.cwapp.errorhandler.validator

import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel

sealed class HandlingTasks {
    /**
     * 需要进行身份验证 token 更新
     */
    data object RequireTokenRefresh : HandlingTasks()
    /**
     * 检测为服务维护
     */
    data class EmitServerMaintenance(val model: ServerStatusModel.Maintenance) : HandlingTasks()
    /**
     * 用户状态错误
     */
    data class EmitUserStatus(val model: UserStatusModel) : HandlingTasks()

    /**
     * 无需进行处理
     */
    data object NotRequired : HandlingTasks()
}
