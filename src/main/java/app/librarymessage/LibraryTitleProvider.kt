package app.librarymessage

import app.strings.GeneralStrings
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

/**
 * Helper used to provide the library message list title
 */
class LibraryTitleProvider(
    private val viewModel: LibraryMessageListViewModel
) : () -> String {

    /**
     * The string is looked up on each call rather than kept, so a changed string set is picked up.
     */
    override fun invoke(): String {
        return viewModel.localizedStrings
            .getStringOrPlaceholder(GeneralStrings.LIBRARY_MESSAGE_TITLE.key)
    }
}
