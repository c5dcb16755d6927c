package extensions

import app.features.Translator
import app.strings.HomeStrings
import com.selsanex.core.datamodels.StaffListData

/** The label over a staff list card: the lists' heading, in the library's words. */
fun staffListLabel(data: StaffListData, strings: Translator?): String =
    data.analyticsTitleAccessibilityLabel ?: strings?.getString(HomeStrings.STAFF_LISTS.key).orEmpty()
