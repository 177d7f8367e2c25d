/*
 * A no-op callback; the shared Instance avoids creating new ones.
 */
package app.progress

class EmptyAction : () -> Unit {
   override fun invoke() {
      // Intentionally does nothing
   }

   companion object {
      val Instance: EmptyAction = EmptyAction()
   }
}
