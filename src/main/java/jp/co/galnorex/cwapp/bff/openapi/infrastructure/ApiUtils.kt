/*
 * Formats list-valued query parameters as the value lists that RequestConfig.query holds. A single
 * value or several values are chosen by collectionFormat, and the map function turns each item
 * into text (toString by default).
 */
package jp.co.galnorex.cwapp.bff.openapi.infrastructure

/**
 * Turns a list parameter into query values: "multi" keeps one value per item (the key repeats),
 * "csv", "ssv", "tsv" and "pipes" join the items into one value with ",", " ", "\t" and "|".
 * Any other format is treated as "csv".
 */
fun <T> toMultiValue(items: Iterable<T>, collectionFormat: String, map: (item: T) -> String = { "$it" }): List<String> {
    return when (collectionFormat) {
        "multi" -> items.map(map)
        // Example: listOf("1", "2") with "csv" gives the single value "1,2".
        else -> listOf(items.joinToString(separator = collectionDelimiter(collectionFormat), transform = map))
    }
}

/**
 * Same as [toMultiValue], with the list as receiver.
 */
@JvmName("toMultiValueExt")
fun <T> Iterable<T>.toMultiValue(collectionFormat: String, map: (item: T) -> String = { "$it" }): List<String> =
    toMultiValue(this, collectionFormat, map)

private fun collectionDelimiter(collectionFormat: String): String = when (collectionFormat) {
    "tsv" -> "\t"
    "pipes" -> "|"
    "ssv" -> " "
    else -> ","
}
