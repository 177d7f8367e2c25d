/*
 * Koin module registering one shared KeyValueStorage, created by DataStoreFactory from an injected
 * dependency.
 */
package app.storage

import jp.co.galnorex.cwapp.storage.keyvalue.DataStoreFactory
import jp.co.galnorex.cwapp.storage.keyvalue.KeyValueStorage

import org.koin.dsl.module

val StorageModule = module {
  single<KeyValueStorage> { DataStoreFactory(get()).createDataStore() }
}
