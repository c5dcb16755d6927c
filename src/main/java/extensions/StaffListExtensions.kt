package extensions

import app.features.Translator
import app.strings.HomeStrings
import com.selsanex.core.datamodels.StaffListData

/** The label over a staff list card: the lists' heading, in the library's words. */
fun staffListLabel(data: StaffListData, strings: Translator?): String =
    strings?.getString(data.analyticsTitleAccessibilityLabel ?: HomeStrings.STAFF_LISTS.key).orEmpty()
