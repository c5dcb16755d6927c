package app.scanner

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The thread the scanner's frames are analysed on. */
object ScannerExecutors {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
