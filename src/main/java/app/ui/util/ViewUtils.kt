package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rating.SnackbarHelper
import app.rating.SnackbarHelper.styleSnackbar
import kotlin.math.roundToInt

/**
 * View helpers the screens share. The click setters all install one DebouncedClickListener; the
 * messages are snackbars styled by SnackbarHelper.
 */
object ViewUtils {

    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Unit) = view.setOnClickListener(DebouncedClickListener(block))

    @JvmStatic
    fun setOnClickListener(view: View, block: (View) -> Unit) = setClickListener(view, block)

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) = setClickListener(view, block)

    @JvmStatic
    fun attachClickHandler(view: View, block: (View) -> Unit) = setClickListener(view, block)

    @JvmStatic
    fun setClickAction(view: View, block: (View) -> Unit) = setClickListener(view, block)

    @JvmStatic
    fun setOnClickAction(view: View, block: (View) -> Unit) = setClickListener(view, block)

    /**
     * A null contentDescription leaves the view's description as it is.
     */
    @JvmStatic
    fun setText(textView: TextView, text: CharSequence?, contentDescription: CharSequence?) {
        textView.text = text
        contentDescription?.let { textView.contentDescription = it }
    }

    /**
     * As setText, and the view is shown only when the text is not empty.
     */
    @JvmStatic
    fun setTextOrGone(textView: TextView, text: CharSequence?, contentDescription: CharSequence?) {
        setText(textView, text, contentDescription)
        textView.visibility = toVisibility(!text.isNullOrEmpty())
    }

    @JvmStatic
    fun setTextSize(textView: TextView, sizePx: Int) = textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sizePx.toFloat())

    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun visibilityOf(visible: Boolean): Int = toVisibility(visible)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun toPixels(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * The compact width class: windows narrower than 600 dp (phones in portrait).
     */
    @JvmStatic
    fun isCompactLayout(context: Context): Boolean = context.resources.configuration.screenWidthDp < 600

    @JvmStatic
    fun announce(view: View, text: CharSequence?) = view.announceForAccessibility(text)

    /** Reads a label out again once what it counts has changed (its description, else its text). */
    @JvmStatic
    fun updateLabel(label: TextView) = announce(label, label.contentDescription ?: label.text)

    /**
     * A vertical list, unless the list already has a layout manager.
     */
    @JvmStatic
    fun setUpList(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    @JvmStatic
    fun setupRecyclerView(recyclerView: RecyclerView) = setUpList(recyclerView)

    @JvmStatic
    fun prepareList(recyclerView: RecyclerView) = setUpList(recyclerView)

    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView) = recyclerView.scrollToPosition(position)

    /**
     * A styled snackbar on view; with an action text and click handler it gets an action button.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(
        view: View,
        message: String?,
        tone: StatusTone = StatusTone.NEUTRAL,
        actionText: String? = null,
        action: ((View) -> Unit)? = null,
    ) {
        val snackbar = SnackbarHelper.makeSnackbar(view)
        snackbar.styleSnackbar(message ?: "", tone)
        if (actionText != null && action != null) snackbar.setAction(actionText, action)
        snackbar.show()
    }

    /**
     * The callers' form with the default-arguments mask of the compiled call (e.g. 28): a snackbar
     * without an action.
     */
    @JvmStatic
    fun showSnackbar(view: View, message: String?, tone: StatusTone, defaultsMask: Int) = showSnackbar(view, message, tone)

    @JvmStatic
    @JvmOverloads
    fun showMessage(view: View, message: String?, tone: StatusTone = StatusTone.NEUTRAL) = showSnackbar(view, message, tone)

    @JvmStatic
    fun showStatusMessage(view: View, message: String?, tone: StatusTone) = showSnackbar(view, message, tone)

    @JvmStatic
    fun showStatus(view: View, message: String?) = showSnackbar(view, message)

    /**
     * hasAction false shows the message alone.
     */
    @JvmStatic
    fun showActionMessage(view: View, message: String?, tone: StatusTone, hasAction: Boolean, actionText: String?, action: ((View) -> Unit)?) =
        showSnackbar(view, message, tone, actionText.takeIf { hasAction }, action)
}
