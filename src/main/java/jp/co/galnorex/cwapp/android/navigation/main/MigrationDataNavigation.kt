/*
 * Callable that, when invoked with no arguments, navigates the main NavController to the
 * MigrationData route.
 */
package jp.co.galnorex.cwapp.android.navigation.main

/**
 * データ移行画面へ遷移する
 */
public class MigrationDataNavigation(
  private val navigator: MainNavigator,
) : () -> Unit {
  override fun invoke() {
    navigator.navController.navigate(MainDestinations.MigrationData.route)
  }
}
