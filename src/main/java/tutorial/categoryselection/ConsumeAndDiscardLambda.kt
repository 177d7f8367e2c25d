package tutorial.categoryselection

/** Callback that only checks the type of its argument and otherwise ignores it. */
class ConsumeAndDiscardLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * A value that is not a Boolean for kind 0, or not a List for any other kind, makes the cast
     * throw.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
            }

            else -> {
                value as List<*>
            }
        }
    }

    companion object {
        @JvmField
        val IGNORE_BOOLEAN = ConsumeAndDiscardLambda(0)

        @JvmField
        val IGNORE_LIST = ConsumeAndDiscardLambda(1)
    }
}
