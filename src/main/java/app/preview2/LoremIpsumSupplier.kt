/*
 * Each call returns the next LOREM_IPSUM_SOURCE entry, cycling by the shared counter modulo size.
 */
package app.preview2

import androidx.compose.ui.tooling.preview.datasource.LOREM_IPSUM_SOURCE
import kotlin.jvm.internal.Ref

internal class LoremIpsumSupplier(private var counter: Ref.IntRef, private val size: Int) :()-> String {
    override fun invoke(): String = LOREM_IPSUM_SOURCE[counter.element++ % size]
}
