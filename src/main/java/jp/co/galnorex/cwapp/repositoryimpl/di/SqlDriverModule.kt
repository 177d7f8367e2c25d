/*
 * Wraps the SQL driver declaration into a Koin module.
 */
package jp.co.galnorex.cwapp.repositoryimpl.di

import app.di4.KoinModuleDefinitions
import org.koin.dsl.module

fun getSqlDriverModule() = module(moduleDeclaration = KoinModuleDefinitions.sqlDriverDeclaration)
