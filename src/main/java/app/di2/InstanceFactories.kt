@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Wraps [definition] in a single-instance factory and indexes it in [module] under its primary type.
 */
internal fun <T> singleInstanceFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
    SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }

/**
 * Wraps [definition] in a factory (new instance per lookup) and indexes it in [module] under its primary type.
 */
internal fun <T> factoryInstanceFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> =
    FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
