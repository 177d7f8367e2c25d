/*
 * Registers one Koin singleton on a given Module, chosen by an integer kind. Kind 0 binds
 * InAppData and any other kind binds UserLocalDataFacade. Each delegates construction to the
 * matching LocalDataFactory and casts its Any result to the bound interface.
 */
package app.di.modules

import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.koin.core.module.Module

/**
 * 端末ローカルデータDI設定処理
 */
class LocalDataModule private constructor(
    private val kind: Int
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        when (kind) {
            0 -> module.single<InAppData> { LocalDataFactory.inAppDataFactory.invoke(this, it) as InAppData }
            else -> module.single<UserLocalDataFacade> { LocalDataFactory.userLocalDataFactory.invoke(this, it) as UserLocalDataFacade }
        }
    }

    companion object {
        val inAppDataModule: LocalDataModule = LocalDataModule(0)
        val userLocalDataModule: LocalDataModule = LocalDataModule(1)
    }
}
