/*
 * A no-op function object; every kind does nothing, and the companion holds one shared instance
 * each for kinds 0 and 1.
 */
package composables

/**
 * 何もしないラムダです。
 */
internal class UnitLambda(
  private val kind: Int,
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> Unit
      else -> Unit
    }
  }

  companion object {
    internal val first = UnitLambda(0)
    internal val second = UnitLambda(1)
  }
}
