package homeflow

import androidx.navigation.NavDirections
import app.home.ToWebContent
import com.selsanex.helpers.Presenter

/** A home section's "view all" (news, blogs, online resources): the web content list under the section's title key. */
fun ToTitleList(presenter: Presenter, titleKey: String): NavDirections = ToWebContent(presenter, titleKey)
