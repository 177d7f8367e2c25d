/*
 * Provides the serializer for TokenRefreshForbiddenEntity.Code by giving the shared enum helper
 * the constants and four wire names: already_withdraw, already_withdraw_by_migrate, account_banned
 * and account_migrating.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.KSerializer
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.createAnnotatedEnumSerializer

public object TokenRefreshForbiddenEntityCodeSerializer : () -> KSerializer<TokenRefreshForbiddenEntity.Code> {
   override fun invoke(): KSerializer<TokenRefreshForbiddenEntity.Code> =
       createAnnotatedEnumSerializer<TokenRefreshForbiddenEntity.Code>(TokenRefreshForbiddenEntity.Code::class.qualifiedName!!,
           TokenRefreshForbiddenEntity.Code.values(),
           arrayOf("already_withdraw", "already_withdraw_by_migrate", "account_banned", "account_migrating"),
           arrayOf(null, null, null, null), null)
}
