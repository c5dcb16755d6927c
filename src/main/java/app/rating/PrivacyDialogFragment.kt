package app.rating

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.RatingCommentViewModel
import talroto.BaseHiltFragment

/**
 * The privacy dialog the rating comment dialog opens from its disclaimer link (R.id.privacyDialog):
 * the privacy title and the comment disclaimer, closed by its button.
 */
class PrivacyDialogFragment : BaseHiltFragment() {

    private val viewModel by viewModels<RatingCommentViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(viewModel.translator.getStringOrPlaceholder(CommonStringKey.PRIVACY_LINK_TEXT.key))
            .setMessage(viewModel.comment)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
