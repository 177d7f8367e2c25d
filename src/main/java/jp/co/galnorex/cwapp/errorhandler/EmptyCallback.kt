/*
 * A no-op callback for handler parameters that have nothing to run.
 */
package jp.co.galnorex.cwapp.errorhandler

object EmptyCallback : (() -> Unit) {
  override fun invoke() {}
}
