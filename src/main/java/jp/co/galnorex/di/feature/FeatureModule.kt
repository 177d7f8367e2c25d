package jp.co.galnorex.di.feature

import app.di2.CwAppKoinModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The features' ActionCreators, as singletons.
 */
fun getActionModules(): Module = module(moduleDeclaration = CwAppKoinModule.singletonModule)

/**
 * The features' Stores (ViewModels), as factories.
 */
fun getStoreModule(): Module = module(moduleDeclaration = CwAppKoinModule.factoryModule)
