/*
 * A do-nothing function object: every mode returns Unit, so noOp and noOpAlt behave identically.
 */
package util.unit

public class UnitSupplier(private val mode: Int): () -> Unit {
    public override fun invoke(): Unit = when (mode) { else -> Unit }

    public companion object {
        public val noOp: () -> Unit = UnitSupplier(0)
        public val noOpAlt: () -> Unit = UnitSupplier(1)
    }
}
