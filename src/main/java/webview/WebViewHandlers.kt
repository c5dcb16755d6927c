package webview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selsanex.ui.fragments.shared.webview.WebViewFragment
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel

/** Page progress and titles for the web view screen's view model. */
class WebViewChromeClient(private val webViewModel: WebViewViewModel) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) = webViewModel.setLoading(newProgress < 100)
}

/** A file the page offers goes to the screen, which downloads it (asking for storage first where needed). */
class WebViewDownloadListener(private val fragment: WebViewFragment) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) =
        fragment.onDownload(url)
}

/** The screen that answers a page's permission requests. */
class WebViewPermissionHandler(val fragment: WebViewFragment)

/** The screen that shows a page's load errors. */
class WebViewErrorHandler(val fragment: WebViewFragment)

/** The screen that a page's in-app navigation goes back to. */
class WebViewNavigationHandler(val fragment: WebViewFragment)

/** The screen that decides on links a page opens. */
class WebViewOverrideHandler(val fragment: WebViewFragment)

/** A finished download opens the list of downloads while the screen is shown. */
class DownloadCompleteReceiver(private val fragment: WebViewFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && fragment.isResumed) {
            context.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
