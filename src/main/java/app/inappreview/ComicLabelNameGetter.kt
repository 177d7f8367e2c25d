/*
 * Exposes a reference to the name property of the comic label title model.
 */
package app.inappreview

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal val instance = ComicLabelTitleModel::name
