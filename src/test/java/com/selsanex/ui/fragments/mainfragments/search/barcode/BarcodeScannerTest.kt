/*
 * Renders barcodes to bitmaps with ZXing, decodes them through scanBarcode and hands each result
 * to BarcodeScannerResultHandler, which reports into BarcodeScannerViewModel. The fragment
 * receives the view model by reflection, so the handler and the test share one instance. scan sets
 * the scan flag with tryStartScan before each frame, and that call must succeed; it then idles the
 * main looper. Library cards are judged on format right after the idle, while ISBNs are looked up
 * in the catalog, so those checks wait with await.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import app.bib.coroutines.BibManagerImpl
import app.cards.CardsStorageImpl
import app.features.GlobalSettingsProvider
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.PasswordTypeProvider
import app.library.LibraryRepository
import app.network.Gateway
import app.prefs.UserPreferencesStorage
import app.scanner.ScannerMessage
import app.session.SessionCardsHelper
import app.session.UserSessionManager
import app.strings.BarcodeKey
import app.strings.SavedLocaleProvider
import app.support.CheckoutRouter
import app.support.LibraryActionHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.database.CardsDatabase
import com.selsanex.network.apicalls.login.NavigationTransition
import dismiss.ManualDismissHandler
import kotlinx.coroutines.runBlocking
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vision.scanBarcode

/**
 * J6: a barcode image (made with ZXing's writer) read through the ML Kit stand-in, and the scanner's
 * handling of the result: a library card in the library's format (CODABAR) or not, an ISBN looked
 * up in the catalog through BibManagerImpl and Retrofit to the stub gateway.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerTest {
    private val gateway = Gateway().apply { loadLibrary() }
    private val features = object : LibraryFeatures {
        override fun getSearchCategoryModel() = null
        override fun isEnabled(feature: LibraryFeature) = false
        override fun getGa4KeyAndIv() = "" to ""
    }
    private val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(gateway.app, CardsDatabase::class.java).allowMainThreadQueries().build().cardDao())
    private val session = UserSessionManager(
        SessionCardsHelper(cards), gateway.prefs, UserPreferencesStorage(gateway.app),
        LoginManagerImpl(gateway.retrofit, gateway.api, gateway.prefs, PasswordTypeProvider(gateway.prefs)),
        CookieManager.getInstance(), features
    )
    /**
     * No global settings: getSettings answers null, and loadSettings throws if called.
     */
    private val strings = LocalizedStrings(gateway.app, object : GlobalSettingsProvider {
        override fun getSettings() = null
        override fun loadSettings() = throw UnsupportedOperationException()
    }, gateway.prefs, SavedLocaleProvider(gateway.prefs))
    private val vm = BarcodeScannerViewModel(
        strings, BibManagerImpl(gateway.prefs, gateway.api, session, gateway.retrofit), ManualDismissHandler(strings),
        SearchResultsFactory(strings, null),
        CheckoutRouter(gateway.app, gateway.prefs, LibraryActionHandler(LibraryRepository(gateway.prefs, gateway.api, session, gateway.retrofit)))
    )

    // The scanner screen with its view model handed in, as Hilt's factory would.
    private val fragment = BarcodeScannerFragment().also {
        // A Kotlin property declared with by keeps its delegate in a field named
        // barcodeViewModel$delegate. Replacing that field with lazyOf(vm) makes the fragment
        // return vm.
        BarcodeScannerFragment::class.java.getDeclaredField("barcodeViewModel\$delegate").apply { isAccessible = true }.set(it, lazyOf(vm))
    }

    @After
    fun stop() = gateway.stub.stop()

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 10 ms on each pass, and
     * fails on timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    /**
     * Asks for 480 by 160 pixels. The writer's matrix may come back a different size, so its own
     * width and height are used below.
     */
    private fun image(text: String, format: BarcodeFormat): Bitmap {
        val matrix = MultiFormatWriter().encode(text, format, 480, 160)
        // Pixels are row-major: index it maps to column it % width and row it / width. With width
        // 480, index 481 is column 1, row 1. Set bits become black.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** A frame taken by the analyzer (the scan flag set), decoded and handed to the result handler. */
    private fun scan(text: String, format: BarcodeFormat) {
        // This must return true, so each scan after the first also checks that the previous result
        // resumed scanning.
        assertTrue(vm.tryStartScan(false))
        image(text, format).scanBarcode(BarcodeScannerResultHandler(fragment))
        // Idling delivers what the handler posted to the main looper before the assertions read
        // the view model.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun libraryCardInTheLibrarysFormatIsHandedOnOtherFormatsAreRefusedAndScanningResumes() {
        // The transition is set before the first scan. The ISBN test never sets it.
        vm.navigationTransition = NavigationTransition.FROM_LOGIN
        // The same kind of number encoded as CODE_128 is refused with the not-supported message,
        // and scanning resumes.
        scan("21000000000002", BarcodeFormat.CODE_128)
        assertEquals(strings.getStringOrPlaceholder(BarcodeKey.BARCODE_NOT_SUPPORTED.key), (vm.result.value as ScannerMessage).message)
        // Encoded as CODABAR, the card number is passed on unchanged as the message.
        scan("21000000000001", BarcodeFormat.CODABAR)
        assertEquals("21000000000001", vm.message.value)
        // Once a card is accepted the scan flag stays set, so no new scan can start.
        assertTrue(!vm.tryStartScan(false))
    }

    @Test
    fun isbnFoundInTheCatalogIsHandedOnUnknownIsbnIsReportedAndScanningResumes() {
        // This ISBN is not in the stub catalog, so the lookup ends in the not-found message.
        scan("9780306406157", BarcodeFormat.EAN_13)
        await { vm.result.value is ScannerMessage }
        assertEquals(strings.getStringOrPlaceholder(BarcodeKey.BARCODE_ENTRY_NOT_FOUND.key), (vm.result.value as ScannerMessage).message)
        // tryStartScan inside scan succeeds again, which shows that the not-found result resumed
        // scanning.
        scan("9781000000108", BarcodeFormat.EAN_13)
        // The catalog lookup goes through Retrofit to the stub gateway, so await pumps the looper
        // until the message arrives.
        await { vm.message.value != null }
        assertEquals("9781000000108", vm.message.value)
    }
}
