/*
 * Binds a banner model to its click handler as a no-argument function that passes the model to the
 * handler when invoked.
 */
package app.banner

import jp.co.galnorex.cwapp.model.BannerModel

internal class BannerClickAction(
    private val onClick: (BannerModel) -> Unit,
    private val model: BannerModel,
    private val mode: Int,
) : () -> Unit {
    /**
     * Each branch, for any mode, calls onClick(model) once.
     */
    override fun invoke() = with(mode) {
        when (mode) {
            0 -> with(mode) {
                when (mode) {
                    0 -> onClick(model)
                    else -> onClick(model)
                }
            }
            else -> with(mode) {
                when (mode) {
                    0 -> onClick(model)
                    else -> onClick(model)
                }
            }
        }
    }
}
