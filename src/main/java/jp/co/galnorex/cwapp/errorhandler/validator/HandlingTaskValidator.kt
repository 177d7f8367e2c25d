/*
 * Maps an AppError to the one HandlingTasks case that describes the recovery it needs. A
 * CompositeError is unwrapped through its wrapped exception, so the inner error picks the task.
 * Authentication, server maintenance and user status errors each yield a task carrying its data,
 * and every other error yields NotRequired.
 */
package jp.co.galnorex.cwapp.errorhandler.validator

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.CompositeError
import jp.co.galnorex.cwapp.exception.toAppException
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import jp.co.galnorex.cwapp.util.DateUtils

/**
 * 各种类型 AppException 可执行的任务
 */
fun AppError.validate(): HandlingTasks {
    val e = if (this is CompositeError) this.wrapped.toAppException().error else this
    return when {
        // 用户身份验证 Token 失效
        e is AppError.AuthenticationError -> {
            HandlingTasks.RequireTokenRefresh
        }
        // 服务维护通知
        e is AppError.MaintenanceError.ServerMaintenance -> {
            // A missing from or to time stays null in the model instead of failing the conversion.
            val serverStatus = ServerStatusModel.Maintenance(
                e.detail.from?.let { DateUtils.isoStringToDateTime(it) },
                e.detail.to?.let { DateUtils.isoStringToDateTime(it) }
            )
            HandlingTasks.EmitServerMaintenance(serverStatus)
        }
        e is AppError.UserError.UserStatusError -> {
            // 用户状态错误
            val userStatus = UserStatusModel.of(e.error.code)
            HandlingTasks.EmitUserStatus(userStatus)
        }

        else -> {
            HandlingTasks.NotRequired
        }
    }
}
