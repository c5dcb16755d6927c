/*
 * Returns the library information's localizedMessages, or null when the provider has no library
 * information.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import kotlin.jvm.internal.Lambda

class LocalizedMessagesLambda(private val viewModel: HomeViewModel) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() =
        viewModel.libraryInformationProvider.getLibraryInformation()?.localizedMessages
}
