package br.com.zenmetor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.zenmetor.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: what Android does when the launcher icon is tapped, with Robolectric as the host. The
 * application comes from the manifest, SplashActivity is started, and after the splash delay the
 * screen it opened is started in turn; its texts are printed and a screenshot is saved under target/.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : StandInTest() {


    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits in real time for the splash delay. awaitUntil then runs the main looper so the
        // posted start is carried out.
        Thread.sleep(2500)
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().visible().get()
        val root = screen.window.decorView
        println("Screen reached: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        // visible() has attached the window, which gives root its width and height for the bitmap.
        // A zero size would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // A TextView reports its text, or its hint in brackets when the text is blank. Views that
        // are not VISIBLE are left out along with their children.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf(String::isNotBlank) ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
