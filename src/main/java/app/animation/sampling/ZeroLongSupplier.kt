package app.animation.sampling

/**
 * Supplier returning 0L.
 */
object ZeroLongSupplier : () -> Long {
    /**
     * The literal 0 is typed as Long by the declared return type.
     */
    override fun invoke(): Long = 0
}
