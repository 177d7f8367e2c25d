/*
 * Deep-link URI patterns: one custom-scheme comic link and two web links, each with a single
 * braced placeholder.
 */
package jp.co.galnorex.cwapp.android.navigation

object DeepLinkDestinations {
    const val scheme = "kadocomi://"

    const val comicDetail = "${scheme}comics/{comicId}"

    const val pickupComics = "https://reader.example/topics/features/{pickupId}"
    const val comicLabelDetailWithCode = "https://reader.example/label/{labelCode}"
}
