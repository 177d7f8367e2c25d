/*
 * Builds the Koin module for billing; it declares no definitions.
 */
package jp.co.galnorex.cwapp.billing.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun createBillingModule(): Module = module {
}
