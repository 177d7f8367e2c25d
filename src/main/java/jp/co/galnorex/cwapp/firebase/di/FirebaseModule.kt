/*
 * Builds a Koin module holding the caller's bridge and one FirebaseEventTracker, whose constructor
 * argument Koin resolves through get().
 */
package jp.co.galnorex.cwapp.firebase.di

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.FirebaseNativeBridge
import org.koin.core.module.Module
import org.koin.dsl.module

fun getFirebaseModule(
    firebaseNativeBridge: FirebaseNativeBridge,
): Module = module {
    single { firebaseNativeBridge }
    single { FirebaseEventTracker(get()) }
}
