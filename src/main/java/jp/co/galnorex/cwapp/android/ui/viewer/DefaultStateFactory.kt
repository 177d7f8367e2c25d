/*
 * Supplies zero-argument factories, picked by a fixed index, that each build a fresh default
 * value: two give a Boolean state set to false, one gives an Int state starting at -1, and two
 * return Unit.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

internal class DefaultStateFactory private constructor(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(false)
        2 -> mutableIntStateOf(-1)
        else -> Unit
    }

    companion object {
        val boolStateFactoryOne = DefaultStateFactory(0)
        val boolStateFactoryTwo = DefaultStateFactory(1)
        val intStateFactory = DefaultStateFactory(2)
        val unitFactory = DefaultStateFactory(3)
        val unitFactoryAlt = DefaultStateFactory(4)
    }
}
