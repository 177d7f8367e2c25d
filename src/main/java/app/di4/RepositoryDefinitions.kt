/*
 * Koin definition lambdas that build the local database stack and the repository implementations,
 * each resolving its dependencies with get(). Data access chains from Context to SqlDriverFactory,
 * through DatabaseFactory to AppDatabase, then to AppDao. AppDao is handed to the comic, episode
 * and search repositories together with their API clients. The user, label, status, screen and
 * coin repositories take only an API client. Each get() runs when Koin executes the lambda, not
 * when this object is initialized, so the order of declarations here has no effect, but every
 * requested type must be registered or resolution fails.
 */
package app.di4

import android.content.Context
import jp.co.galnorex.cwapp.bff.openapi.api.CoinApi
import jp.co.galnorex.cwapp.bff.openapi.api.ComicsApi
import jp.co.galnorex.cwapp.bff.openapi.api.EpisodesApi
import jp.co.galnorex.cwapp.bff.openapi.api.LabelsApi
import jp.co.galnorex.cwapp.bff.openapi.api.ScreensApi
import jp.co.galnorex.cwapp.bff.openapi.api.SearchApi
import jp.co.galnorex.cwapp.bff.openapi.api.StatusApi
import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDatabase
import jp.co.galnorex.cwapp.repositoryimpl.database.DatabaseFactory
import jp.co.galnorex.cwapp.repositoryimpl.database.SqlDriverFactory
import jp.co.galnorex.cwapp.repositoryimpl.repository.CoinRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.ServiceStatusRepositoryImpl
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl
import org.koin.core.definition.Definition

object RepositoryDefinitions {
    /**
     * Depends on the SqlDriverFactory definition at the bottom of this object, which in turn needs
     * an Android Context from the container.
     */
    val databaseDefinition: Definition<AppDatabase> = {
        DatabaseFactory.provideAppDatabase(get<SqlDriverFactory>())
    }

    val daoDefinition: Definition<AppDao> = {
        AppDao(get<AppDatabase>())
    }

    /**
     * The comic, episode and search repositories all ask for AppDao; whether they get one shared
     * instance depends on how these definitions are registered.
     */
    val comicRepositoryDefinition: Definition<ComicRepositoryImpl> = {
        ComicRepositoryImpl(get<ComicsApi>(), get<AppDao>())
    }

    val episodeRepositoryDefinition: Definition<EpisodeRepositoryImpl> = {
        EpisodeRepositoryImpl(get<EpisodesApi>(), get<AppDao>())
    }

    val searchRepositoryDefinition: Definition<SearchRepositoryImpl> = {
        SearchRepositoryImpl(get<SearchApi>(), get<AppDao>())
    }

    val userRepositoryDefinition: Definition<UserRepositoryImpl> = {
        UserRepositoryImpl(get<UsersApi>())
    }

    val labelRepositoryDefinition: Definition<ComicLabelRepositoryImpl> = {
        ComicLabelRepositoryImpl(get<LabelsApi>())
    }

    val statusRepositoryDefinition: Definition<ServiceStatusRepositoryImpl> = {
        ServiceStatusRepositoryImpl(get<StatusApi>())
    }

    val screenRepositoryDefinition: Definition<ScreenRepositoryImpl> = {
        ScreenRepositoryImpl(get<ScreensApi>())
    }

    val coinRepositoryDefinition: Definition<CoinRepositoryImpl> = {
        CoinRepositoryImpl(get<CoinApi>())
    }

    val sqlDriverDefinition: Definition<SqlDriverFactory> = {
        SqlDriverFactory(get<Context>())
    }
}
