package app.coin.purchase

/**
 * Returns the fallback list, or an empty list when the primary list is empty.
 */
class ListOrFallbackChooser<T>(
    private val primary: List<T>,
    private val fallback: List<T>,
) {

    /**
     * Primary only gates the result; its elements are never returned.
     */
    fun choose(): List<T> =
        if (primary.isEmpty()) emptyList() else fallback
}
