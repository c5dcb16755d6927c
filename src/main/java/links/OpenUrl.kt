package links

import android.content.Context
import app.ui.util.KeyboardUtils

/** Opens [url] in the app that handles it (usually the browser). */
fun Context.openUrl(url: String) = KeyboardUtils.openUrl(this, url)
