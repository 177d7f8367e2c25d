package jp.co.galnorex.cwapp.storage.di

import modules.KeyValueStoreDeclaration
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call builds a new Koin module from KeyValueStoreDeclaration.
 */
fun getKeyValueStoreModule(): Module = module(moduleDeclaration = KeyValueStoreDeclaration)
