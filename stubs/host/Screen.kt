// The start's screen driver, not part of the app: plays Android's part (starts the manifest's launcher
// activity under Robolectric, with the app's own Application, and follows the activities it starts) and
// the user's part (the commands of ./start, README "The start"). AppHost reads them; tests run them too.
package stubs.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class Screen {
    private val activities = ArrayDeque<Activity>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    /** The activities started, in order (simple names). */
    val started = mutableListOf<String>()
    private val top get() = activities.last()
    private val app = RuntimeEnvironment.getApplication()
    private val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    init {
        // The process lifecycle is one per JVM: the activities of an earlier test's screen are stopped first.
        last?.runCatching { controllers.values.forEach { it.pause().stop().destroy() } }
        // Robolectric runs no androidx.startup initializer: the process lifecycle is attached to this screen's application here.
        androidx.lifecycle.ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", android.content.Context::class.java).invoke(null, app)
        // As in a new process, no activity counts as started (other tests' activities are never stopped).
        androidx.lifecycle.ProcessLifecycleOwner.get().let { p -> mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (n, v) -> p.javaClass.getDeclaredField(n).apply { isAccessible = true }.set(p, v) } }
        last = this
        ShadowBuild.setTags("release-keys")
        launch()
    }

    private companion object {
        var last: Screen? = null
    }

    /** Starts the launcher activity and waits (up to about 30 s) until it has handed on to the next screen. */
    private fun launch() {
        start(launcher)
        repeat(30) { if (top.componentName != launcher.component) return; settle() }
    }

    /** Runs one command and returns what it printed and the screen after it ("show" only shows). */
    fun run(line: String): String {
        val w = line.trim().split(Regex("\\s+"), limit = 3)
        val said = try {
            when (w[0]) {
                "show" -> return show()
                "tap" -> tap(find(line.trim().substringAfter(' ').trim())!!)
                "hold" -> find(line.trim().substringAfter(' ').trim())!!.performLongClick()  // a long press
                "type" -> ((find(w[1]) ?: if (w[1] == "input") field(root) else null) as EditText).setText(w.getOrElse(2) { "" })
                "swipe" -> swipe(find(w[1])!!, if (w.getOrNull(2) == "right") -1 else 1)
                "enter" -> (find(w[1]) as TextView).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
                "back" -> window()?.onBackPressed() ?: top.onBackPressed()
                "menu" -> popup()?.let { it.dismiss(); shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(menuItem(w[1]).itemId)) }
                    ?: views(root).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(menuItem(w[1]).itemId)?.isVisible == true } // a shown toolbar's item
                        ?.run { menu.performIdentifierAction(menuItem(w[1]).itemId, 0) } ?: top.onOptionsItemSelected(menuItem(w[1]))
                "scan" -> stubs.device.CameraFrames.scan(fragments(), File(w[1]))
                "wait" -> Thread.sleep((w.getOrNull(1)?.toLong() ?: 1) * 1000)
                "pull" -> find(w[1])!!.let { v -> (v.javaClass.getDeclaredField("mListener").apply { isAccessible = true } // pull to refresh: the
                    .get(v) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh() } // SwipeRefreshLayout's listener
                "nfc" -> stubs.device.NfcTag.command(app, w.drop(1).joinToString(" "))
                "shot" -> shot(w.getOrElse(1) { "target/screenshots/host.png" })
                "link" -> follow(root, w[1])
                "page" -> finish(root, line.trim().substringAfter(' ').trim())
                "background" -> background(w.getOrNull(1)?.toLong() ?: 1)
                "allow", "deny" -> answer(w[0] == "allow")
                "restart" -> { activities.onEach { it.finish(); close(it) }.clear(); launch() }
                else -> "unknown command"
            }.also { settle() }
        } catch (e: Throwable) {
            "failed: $e"
        }
        return listOfNotNull(said as? String).plus(outside).plus(listOfNotNull(toast())).joinToString("") { it + "\n" }.also { outside.clear() } + show()
    }

    private var toasts = ShadowToast.shownToastCount()

    /** A toast shown since the last command, as `toast "<text>"` (the latest one's text). */
    private fun toast() = ShadowToast.shownToastCount().takeIf { it != toasts }?.let { toasts = it; "toast \"${ShadowToast.getTextOfLatestToast()}\"" }

    /**
     * Runs what is due on the main thread and follows the activities that start or finish, until
     * nothing has happened for a second (at most six seconds).
     */
    fun settle() {
        var quiet = 0
        repeat(60) {
            if (quiet == 10) return
            Thread.sleep(100)
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(100))
            val started = activities.toList().mapNotNull { a -> shadowOf(a).nextStartedActivity }.onEach { start(it) }
            activities.removeAll { (it.isFinishing && activities.size > 1).also { gone -> if (gone) close(it) } }
            quiet = if (busy || started.isNotEmpty()) 0 else quiet + 1
        }
    }

    /** The app goes to the background (its activity stopped) for the given minutes, then comes back. */
    private fun background(minutes: Long) {
        val controller = controllers.getValue(top)
        controller.pause().stop()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
        // java.util.Date keeps the real time, which the looper's clock does not move: the times the activity saved move back.
        top.javaClass.declaredFields.filter { it.type == java.util.Date::class.java }.forEach { f -> f.isAccessible = true; (f.get(top) as? java.util.Date)?.let { f.set(top, java.util.Date(it.time - minutes * 60_000)) } }
        controller.restart().resume()
    }

    /** A finished activity goes as Android ends it (paused, stopped, destroyed), so the process lifecycle counts it out. */
    private fun close(activity: Activity) = controllers.remove(activity)?.runCatching { pause().stop().destroy() }

    /** The user's answer to the permission dialog of the app's last request. */
    private fun answer(allow: Boolean): String {
        val request = asked() ?: return "no permission asked"
        answered = request
        val device = shadowOf(app)
        if (allow) device.grantPermissions(*request.requestedPermissions) else device.denyPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return "permission ${if (allow) "allowed" else "denied"}"
    }

    private var answered: Any? = null
    private fun asked() = shadowOf(top).lastRequestedPermission?.takeIf { it !== answered }

    /** What the app opened outside itself (browser, share sheet) since the last command, as `link` tells it. */
    private val outside = mutableListOf<String>()

    private fun start(intent: Intent) {
        // A permission request is the permission dialog (show, allow / deny), not an app outside.
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className ?: return run { outside += opened(intent) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup().visible()
        controllers[controller.get()] = controller
        started += cls.simpleName
        activities.addLast(controller.get())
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

    /** The topmost showing dialog window of the activity (a dialog fragment's or a plain AlertDialog / MaterialDialog). */
    private fun window() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === top }

    private fun owner(c: Context?): Context? = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    private val root get() = window()?.window?.decorView ?: top.window.decorView

    /** A list row goes to its list's item click; a pager (ViewPager / ViewPager2) turns by the given pages. */
    private fun tap(v: View) = (v.parent as? AdapterView<*>)?.let { it.performItemClick(v, it.getPositionForView(v), it.getItemIdAtPosition(it.getPositionForView(v))) } ?: v.run { isPressed = true; performClick().also { isPressed = false } }  // pressed, as a finger's tap

    private fun swipe(v: View, by: Int) = when (v) {
        is ViewPager2 -> v.setCurrentItem(v.currentItem + by, false)
        is ViewPager -> v.setCurrentItem(v.currentItem + by, false)
        else -> error("not a pager")
    }

    /** The first shown text field (a dialog's input). */
    private fun field(v: View): EditText? = if (!v.isShown) null else v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    private fun name(v: View) = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** The first shown view with the given id name, or whose text is the given text; rows off screen are scrolled to, as a user scrolls. */
    fun find(key: String): View? {
        val id = top.resources.getIdentifier(key, "id", top.packageName)
        fun here(v: View): View? = (if (id != 0) views(v).firstOrNull { it.id == id } else null) ?: text(v, key)
        // Each outermost list (a pager's pages are not lists) turns to each of its rows in turn until a row holds the view; a row's own lists likewise.
        fun reach(v: View): View? = here(v) ?: views(v) { it !is RecyclerView || it.parent is ViewPager2 }.filter { it is RecyclerView && it.parent !is ViewPager2 }
            .firstNotNullOfOrNull { list -> list as RecyclerView
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p ->
                    list.scrollToPosition(p)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))  // the layout pass
                    list.findViewHolderForAdapterPosition(p)?.itemView?.let(::reach)
                }
            }
        return reach(root)
    }

    /** The shown views under v, v first, going into the groups that [into] lets in. */
    private fun views(v: View, into: (View) -> Boolean = { true }): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.takeIf(into)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), into) } } ?: emptyList())

    /** The first shown view under v whose text is the given text (the clickable one that holds it, where there is one). */
    private fun text(v: View, key: String): View? {
        var plain: View? = null
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().equals(key, true)) (if (v.isClickable || v.parent is AdapterView<*>) v else clickableParent(v))?.let { return it } ?: run { plain = plain ?: v }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(v) ?: plain
    }

    private fun clickableParent(v: View): View? {
        var p = v.parent
        while (p is View) { if (p.isClickable || p.parent is AdapterView<*>) return p; p = p.parent }
        return null
    }

    /** The showing popup menu, whose items then take the menu command. */
    private fun popup() = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }

    private fun menuItem(key: String): android.view.MenuItem {
        val id = top.resources.getIdentifier(key, "id", top.packageName)
        return org.robolectric.fakes.RoboMenuItem(id)
    }

    /** The activity, its top fragment and the visible views with id, text, hint, state and list sizes. */
    fun show(): String {
        val fragment = dialog() ?: fragments().lastOrNull { it.view != null }
        out.setLength(0)
        val plainDialog = window()?.takeIf { it !== dialog()?.dialog }?.let { ", dialog ${it.javaClass.simpleName}" } ?: ""
        out.append("activity ${top.javaClass.simpleName}" + (fragment?.let { ", fragment ${it.javaClass.simpleName}" } ?: "") + plainDialog + "\n")
        asked()?.let { out.append("  permission dialog: ${it.requestedPermissions.joinToString { p -> p.substringAfterLast('.') }} (allow / deny)\n") }
        show(root, 1)
        return out.toString()
    }

    private val out = StringBuilder()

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
        if (v is android.webkit.WebView) parts += "url=${org.robolectric.Shadows.shadowOf(v).lastLoadedUrl}"
        if (parts.isNotEmpty() || v is RecyclerView) out.append("  ".repeat(depth) + v.javaClass.simpleName + " " + parts.joinToString(" ") + "\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) show(v.getChildAt(i), if (parts.isEmpty()) depth else depth + 1)
    }

    private fun shot(path: String): String {
        val root = root
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).also { it.parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "saved $path"
    }
}
