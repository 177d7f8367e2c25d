/*
 * Groups the repository-layer definitions into three Koin module bodies: storage, repositories and
 * the SQL driver. Each ModuleDeclaration is a lambda run on a Module when a module is built from
 * it. These values only describe registrations; whichever code builds modules from them decides
 * which container gets them.
 */
package app.di4

import jp.co.galnorex.cwapp.repository.CoinRepository
import jp.co.galnorex.cwapp.repository.ComicLabelRepository
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.repository.ServiceStatusRepository
import jp.co.galnorex.cwapp.repository.UserRepository
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind

/**
 * Koin module bodies over the definitions of RepositoryDefinitions. Each repository is a single
 * resolvable both as its implementation and as the repository interface the use cases ask for.
 */
object KoinModuleDefinitions {
    /**
     * Both are singles, so every repository resolved from one container shares the same database
     * and DAO instance.
     */
    val databaseDeclaration: ModuleDeclaration = {
        single(definition = RepositoryDefinitions.databaseDefinition)
        single(definition = RepositoryDefinitions.daoDefinition)
    }

    /**
     * Koin creates each single on its first lookup. The bind only adds a second lookup type to
     * that definition and creates no second instance.
     */
    val repositoryDeclaration: ModuleDeclaration = {
        single(definition = RepositoryDefinitions.comicRepositoryDefinition) bind ComicRepository::class
        single(definition = RepositoryDefinitions.episodeRepositoryDefinition) bind EpisodeRepository::class
        single(definition = RepositoryDefinitions.searchRepositoryDefinition) bind SearchRepository::class
        single(definition = RepositoryDefinitions.userRepositoryDefinition) bind UserRepository::class
        single(definition = RepositoryDefinitions.labelRepositoryDefinition) bind ComicLabelRepository::class
        single(definition = RepositoryDefinitions.statusRepositoryDefinition) bind ServiceStatusRepository::class
        single(definition = RepositoryDefinitions.screenRepositoryDefinition) bind ScreenRepository::class
        single(definition = RepositoryDefinitions.coinRepositoryDefinition) bind CoinRepository::class
    }

    /**
     * The driver is declared in a body of its own, apart from databaseDeclaration, so a container
     * can load the two separately.
     */
    val sqlDriverDeclaration: ModuleDeclaration = {
        single(definition = RepositoryDefinitions.sqlDriverDefinition)
    }
}
