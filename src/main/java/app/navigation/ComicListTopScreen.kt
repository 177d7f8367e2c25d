/*
 * Renaming an entry changes the route argument value that selects it.
 */
package app.navigation

/**
 * The screens whose name, passed as the comics list route's "screen" argument, picks a fixed list title.
 */
enum class ComicListTopScreen {
    Hall,
    CyvoRia,
    Top,
}
