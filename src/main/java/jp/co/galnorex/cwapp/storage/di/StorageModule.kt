package jp.co.galnorex.cwapp.storage.di

import app.storage.StorageModule
import org.koin.core.module.Module

/**
 * The key-value store module of app.storage: one KeyValueStorage built by DataStoreFactory.
 */
fun getKeyValueStoreModule(): Module = StorageModule
