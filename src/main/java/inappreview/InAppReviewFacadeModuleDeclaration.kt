/*
 * Registers the in-app review facade in Koin under its interface, built from two dependencies
 * resolved from the same container.
 */
package inappreview

import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacadeImpl
import org.koin.core.module.Module

/**
 * One facade for the whole container, so its counters and pending review event are shared.
 */
object InAppReviewFacadeModuleDeclaration {
    val instance: Module.() -> Unit = {
        single<InAppReviewFacade> { InAppReviewFacadeImpl(get(), get()) }
    }
}
