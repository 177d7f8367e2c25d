/*
 * Starts MainActivity once under Robolectric and reports what its first screen shows. The app can
 * be opened plainly or as an ACTION_VIEW of a URI taken from the app.uri system property. It then
 * polls the Compose semantics tree until the visible texts stop changing, prints them, and draws
 * the activity's window into a PNG. AppRule is the outer rule, so the backend is running before
 * the compose rule and the activity start, and it is stopped only after both have finished.
 */
package jp.co.galnorex.cwapp.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): the stand-in backend, then the app under Robolectric from
 * MainActivity (with the deep link of -Dapp.uri=..., if given). Waits for the first screen, prints its texts and
 * writes app/target/screenshots/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CwApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()

    /**
     * The outer rule wraps the inner one: AppRule's before() runs first and its after() runs last,
     * around the compose rule and the test body.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun run() {
        // A blank value counts as absent, so -Dapp.uri= with nothing after it launches the
        // activity without a deep link.
        val uri = System.getProperty("app.uri")?.takeIf { it.isNotBlank() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        uri?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            // the first screen: the texts on screen have not changed for 1.5 s (20 s at most)
            var texts = emptyList<String>()
            var since = System.currentTimeMillis()
            val end = since + 20_000
            // The loop stops at whichever comes first: 20 s after the start, or 1.5 s since the
            // text list last changed. For example, if the texts change at 0.3 s and at 0.9 s and
            // then hold, the loop ends at about 2.4 s.
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 1_500) {
                compose.waitForIdle()
                Thread.sleep(100)
                // Reading the unmerged tree gives each Text node's own strings, and the Text
                // property holds a list, hence the flatMap. The list is compared by order and
                // content, so a reordering also resets the timer.
                val now = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                    .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
                if (now != texts) {
                    texts = now
                    since = System.currentTimeMillis()
                }
            }
            println("== On screen${uri?.let { " ($it)" } ?: ""}:")
            texts.forEach { println("  $it") }
            scenario.onActivity { activity ->
                val root = activity.window.decorView.rootView
                // The bitmap takes the decor view's current laid-out width and height, so this
                // relies on the activity having been drawn by now.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the JVM's working directory, and mkdirs creates the
                // folder if it is missing. Each run overwrites the previous file.
                val file = File("target/screenshots/app-start.png").apply { parentFile.mkdirs() }
                // PNG is lossless, so the quality argument has no effect on the output.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== Screenshot: ${file.absolutePath}")
            }
        }
    }
}
