/*
 * Wraps the database and repository declarations from KoinModuleDefinitions into Koin modules.
 */
package jp.co.galnorex.cwapp.repositoryimpl.di

import app.di4.KoinModuleDefinitions
import org.koin.dsl.module

fun getDatabaseModule() = module(moduleDeclaration = KoinModuleDefinitions.databaseDeclaration)

fun getRepositoryModules() = module(moduleDeclaration = KoinModuleDefinitions.repositoryDeclaration)
