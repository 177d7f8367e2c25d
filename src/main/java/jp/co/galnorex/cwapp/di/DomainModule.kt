package jp.co.galnorex.cwapp.di

import jp.co.galnorex.cwapp.usecase.*
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("UNUSED")
fun getUseCaseModule(appVersion: String): Module = module {
	factory { GetAuthenticateUseCase(get(), get()) }
	factory { GetRefreshUseCase(get(), get()) }
	factory { GetGenreSearchScreenUseCase(get(), get()) }
	factory { GetHomeScreenUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
	factory { GetEnqueteScreenUseCase(get(), get(), get(), get(), get()) }
	factory { GetSearchScreenUseCase(get(), get(), get(), get()) }
	factory { GetSeriesRankingScreenUseCase(get(), get(), get(), get()) }
	factory { GetSearchResultUseCase(get()) }
	factory { GetRecentScansUseCase(get(), get()) }
	factory { GetSearchHistoryUseCase(get(), get()) }
	factory { GetTagSearchScreenUseCase(get(), get()) }
	factory { GetPickupScreenUseCase(get(), get(), get(), get()) }
	factory { GetNewArrivalsSearchUseCase(get()) }
	factory { RecordResume(get()) }
	factory { GetResume(get()) }
	factory { SaveViewSettings(get()) }
	factory { GetViewSettings(get()) }
	factory { SaveViewerMode(get()) }
	factory { GetViewerMode(get()) }
	// appVersion is the one value passed in directly rather than resolved, and only this use case
	// receives it.
	factory { GetCommentScreenUseCase(appVersion, get(), get(), get(), get(), get()) }
	factory { SendReadEvent(get()) }
	factory { SendShareEvent(get(), get(), get()) }
	factory { SaveReportContent(get()) }
	factory { SendCommentEvent(get(), get()) }
	factory { PushProfileRepository(get()) }
	factory { GetPushList(get()) }
	factory { GetNewlyArrivedPushUseCase(get()) }
	factory { SendReadPushEvent(get()) }
	factory { GetTicketUseCase(get()) }
	factory { GetTicketDetailUseCase(get()) }
	factory { GetFreePoint(get()) }
	factory { GetNewFreePoint(get()) }
	factory { GetGiftCheckUseCase(get()) }
	factory { GetTsundokuRegisterUseCase(get()) }
	factory { GetTsundokuRemoveUseCase(get()) }
	factory { CheckPermitNotification(get()) }
	factory { GetEpisodeSortOrder(get()) }
	factory { SaveEpisodeSortOrder(get()) }
	factory { GetEpisodesScreenUseCase(get(), get(), get(), get()) }
	factory { GetAppUpdateUseCase(get()) }
	factory { ForceLogout(get(), get(), get(), get(), get()) }
	factory { GetMyPageUseCase(get(), get(), get(), get()) }
	factory { GetPaidPointHistory(get()) }
}
