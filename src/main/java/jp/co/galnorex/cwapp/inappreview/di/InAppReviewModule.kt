/*
 * Turns the in-app review facade's Koin module declaration into a Module that Koin can load.
 */
package jp.co.galnorex.cwapp.inappreview.di

import inappreview.InAppReviewFacadeModuleDeclaration
import org.koin.core.module.Module
import org.koin.dsl.module

fun getInAppReviewFacadeModule(): Module =
    module(moduleDeclaration = InAppReviewFacadeModuleDeclaration.instance)
