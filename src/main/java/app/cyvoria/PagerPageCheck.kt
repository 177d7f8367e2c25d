package app.cyvoria

import androidx.compose.foundation.pager.PagerState

class PagerPageCheck(
   private val pagerState: PagerState,
   private val enabled: Boolean,
   private val kind: Int,
) : () -> Boolean {
   override fun invoke(): Boolean {
      return check()
   }

   // kind 0 checks for the first page, any other kind for the second page
   fun check(): Boolean {
      return when(kind) {
          // With enabled false, both branches return false whatever the current page is.
          0->(pagerState.currentPage == 0) && enabled
          else->(pagerState.currentPage == 1) && enabled

      }
    }

}
