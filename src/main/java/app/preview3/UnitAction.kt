/*
 * Supplies no-op () -> Unit callbacks: invoke does nothing, and the companion holds twelve shared
 * instances built with indices 0 through 11, reused instead of creating new lambdas.
 */
package app.preview3

class UnitAction(private val index: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        val actionZero = UnitAction(0)
        val actionOne = UnitAction(1)
        val actionTwo = UnitAction(2)
        val actionThree = UnitAction(3)
        val actionFour = UnitAction(4)
        val actionFive = UnitAction(5)
        val actionSix = UnitAction(6)
        val actionSeven = UnitAction(7)
        val actionEight = UnitAction(8)
        val actionNine = UnitAction(9)
        val actionTen = UnitAction(10)
        val actionEleven = UnitAction(11)
    }
}
