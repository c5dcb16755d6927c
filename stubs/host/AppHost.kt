// The start's host, not part of the app: plays Android's part (starts the manifest's launcher activity
// under Robolectric, with the app's own Application, and the activities it starts) and the user's part
// (typed commands from stdin, or from the file given as the system property host.input). It starts the
// stub gateway on 127.0.0.1 and the device stand-ins first. Run by ./start (README); surefire skips it.
package stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import stubs.device.AndroidKeyStore
import stubs.gateway.GatewayStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val activities = ArrayDeque<Activity>()
    private val top get() = activities.last()

    @Test
    fun host() {
        val stub = GatewayStub.start()
        System.setProperty("gateway.url", stub.baseUrl)
        System.setProperty("analytics.url", stub.baseUrl)
        AndroidKeyStore.install()
        ShadowBuild.setTags("release-keys")
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launcher)
        val input = System.getProperty("host.input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        println("READY")
        while (true) {
            val line = (input.readLine() ?: break).trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val w = line.split(Regex("\\s+"), limit = 3)
            try {
                when (w[0]) {
                    "show" -> show()
                    "tap" -> find(w[1])!!.performClick()
                    "type" -> (find(w[1]) as EditText).setText(w.getOrElse(2) { "" })
                    "enter" -> (find(w[1]) as TextView).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
                    "back" -> top.onBackPressed()
                    "menu" -> top.onOptionsItemSelected(menuItem(w[1]))
                    "wait" -> Thread.sleep((w.getOrNull(1)?.toLong() ?: 1) * 1000)
                    "shot" -> shot(w.getOrElse(1) { "target/screenshots/host.png" })
                    "restart" -> { activities.onEach { it.finish() }.clear(); start(launcher) }
                    "quit" -> break
                    else -> println("unknown command")
                }
                settle()
            } catch (e: Throwable) {
                println("failed: $e")
            }
            if (w[0] != "show") show()
        }
        stub.stop()
    }

    /** Runs what is due on the main thread and follows the activities that start or finish. */
    private fun settle() {
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            activities.toList().forEach { a ->
                shadowOf(a).nextStartedActivity?.let { start(it) }
            }
            activities.removeAll { it.isFinishing && activities.size > 1 }
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: return
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        activities.addLast(Robolectric.buildActivity(cls, intent).setup().visible().get())
        settle()
    }

    /** The fragments shown, outermost first. */
    private fun fragments(): List<androidx.fragment.app.Fragment> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + all(it.childFragmentManager) }
        return (top as? FragmentActivity)?.supportFragmentManager?.let { all(it) } ?: emptyList()
    }

    /** The topmost showing dialog fragment, whose window then takes the commands. */
    private fun dialog() = fragments().lastOrNull { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true }
        as androidx.fragment.app.DialogFragment?

    private val root get() = dialog()?.dialog?.window?.decorView ?: top.window.decorView

    private fun name(v: View) = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** A view by id name, or the first shown one whose text is the given text. */
    private fun find(key: String): View? {
        val id = top.resources.getIdentifier(key, "id", top.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().equals(key, true)) return if (v.isClickable) v else (clickableParent(v) ?: v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root)
    }

    private fun clickableParent(v: View): View? {
        var p = v.parent
        while (p is View) { if (p.isClickable) return p; p = p.parent }
        return null
    }

    private fun menuItem(key: String): android.view.MenuItem {
        val id = top.resources.getIdentifier(key, "id", top.packageName)
        return org.robolectric.fakes.RoboMenuItem(id)
    }

    private fun show() {
        val fragment = dialog() ?: fragments().lastOrNull { it.view != null }
        println("activity ${top.javaClass.simpleName}" + (fragment?.let { ", fragment ${it.javaClass.simpleName}" } ?: ""))
        show(root, 1)
    }

    private fun show(v: View, depth: Int) {
        if (!v.isShown) return
        val parts = mutableListOf<String>()
        name(v)?.let { parts += "#$it" }
        if (v is TextView) {
            if (v.text.isNotEmpty()) parts += "\"${v.text}\""
            if (!v.hint.isNullOrEmpty()) parts += "hint=\"${v.hint}\""
        }
        if (v is Checkable) parts += "checked=${v.isChecked}"
        if (!v.isEnabled) parts += "disabled"
        if (v is RecyclerView) parts += "items=${v.adapter?.itemCount ?: 0}"
        if (parts.isNotEmpty() || v is RecyclerView) println("  ".repeat(depth) + v.javaClass.simpleName + " " + parts.joinToString(" "))
        if (v is ViewGroup) for (i in 0 until v.childCount) show(v.getChildAt(i), if (parts.isEmpty()) depth else depth + 1)
    }

    private fun shot(path: String) {
        val root = root
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).also { it.parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $path")
    }
}
