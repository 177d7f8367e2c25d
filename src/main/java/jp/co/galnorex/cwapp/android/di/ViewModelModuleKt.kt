/*
 * Builds a Koin module, not created at start, from PurchaseViewModelModule's declarations.
 */
package jp.co.galnorex.cwapp.android.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.viewmodel.module.PurchaseViewModelModule

fun provideViewModels(): Module = module (
    createdAtStart = false,
    moduleDeclaration = PurchaseViewModelModule)
