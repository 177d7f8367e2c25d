/*
 * Two shared no-op Unit callbacks; invoke ignores variant, so both behave identically.
 */
package review.dialog

internal class EmptyUnitLambda(
  private val variant: Int,
) : Function0<Unit> {
  override fun invoke() {
    
  }

  companion object {
    val emptyUnitLambdaA = EmptyUnitLambda(
    variant = 0,
)
    val emptyUnitLambdaB = EmptyUnitLambda(
    variant = 1,
)
  }
}
