/*
 * Defines a callback that accepts a BannerModel and does nothing.
 */
package app.pager

import jp.co.galnorex.cwapp.model.BannerModel

val BannerNoOp: (BannerModel) -> Unit = {}
