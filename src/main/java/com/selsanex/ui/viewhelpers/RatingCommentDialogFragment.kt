/*
 * Shows a full-screen comment sheet for a shelf row item and wires its view binding to a
 * fragment-scoped RatingCommentViewModel. onCreateView builds the binding and toolbar, and
 * onViewCreated must follow it. That step seeds the view model with the navigation argument, fills
 * labels from the view model's lazy strings and links the disclaimer inside the comment text. It
 * also registers LiveData observers, most of which only call invalidateAll. Taps only change view
 * model state, a submitResult emission closes the dialog, and every pause hands the current row
 * item back.
 */
package com.selsanex.ui.viewhelpers

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.sandiego.R
import app.databinding.AbstractRatingCommentBinding as RateCommentSheetLayoutBinding
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import dagger.hilt.android.AndroidEntryPoint
import app.rating.RatingCommentDialogFragmentArgs
import app.rating.RatingSheetFragment
import app.rating.HiltFragment
import app.rating.PrivateCheckChangeListener
import app.rating.RatingCommentObserver
import app.logging.CheckoutUtils
import app.ui.util.LinkSpan
import app.ui.util.StatusTone
import app.ui.util.ViewUtils

@AndroidEntryPoint
class RatingCommentDialogFragment : HiltFragment() {

   /**
    * This one is scoped to this fragment; the two below are scoped to the activity and shared with
    * other fragments there.
    */
   private val ratingViewModel by viewModels<RatingCommentViewModel>()
   private val homeViewModel by activityViewModels<HomeViewModel>()
   private val sharedViewModel by activityViewModels<SharedViewModel>()

   private val navArgs: RatingCommentDialogFragmentArgs by navArgs()

   /**
    * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    */
   lateinit var binding: RateCommentSheetLayoutBinding

   val viewModel: RatingCommentViewModel get() = ratingViewModel

   var dialogListener: RatingSheetFragment? = null

   override fun getTheme(): Int {
      return R.style.AppTheme_Dialog_FullScreen
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = RateCommentSheetLayoutBinding.inflate(layoutInflater, container, false).apply {
         // Without a lifecycle owner, the LiveData used in the layout's binding expressions would
         // not update the views.
         lifecycleOwner = viewLifecycleOwner
         viewModel = ratingViewModel

         toolbar.apply {
            CheckoutUtils.setupToolbar(this)
            setNavigationOnClickListener { dismiss() }
         }
      }
      d_2.D(this)
      return binding.root
   }

   override fun onPause() {
      // This runs on every pause, not only on dismissal, so the row item is handed back each time
      // the fragment leaves the foreground.
      super.onPause()
      // Hand the current row item back to the caller under the "rateCommentList" key
      d_2.d0(
         d_2.l(*arrayOf<Pair<String, Any?>>("data" to ratingViewModel.rowItem.value)),
         this,
         "rateCommentList"
      )
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Seeding rowItem here fires the observer registered at the end, which rebinds the whole
      // layout.
      ratingViewModel.setRowItem(navArgs.shelfRowItem)
      // Each !! lookup throws NullPointerException if the layout lacks that id.
      val rateButton = binding.ratingButtonContainer.findViewById<TextView>(R.id.rateButton)!!

      rateButton.apply {
         text = ratingViewModel.rateButton
         setOnClickListener {
            // The click only sets the flag to true; nothing in this class sets it back to false.
            ratingViewModel.isSubmittingLiveData.value = true
         }
      }

      binding.messageText.text = ratingViewModel.message
      binding.title = binding.viewModel?.title

      binding.contentContainer.findViewById<RelativeLayout>(R.id.toggleContainer)!!
         .findViewById<TextView>(R.id.toggleText)!!
         .text = ratingViewModel.toggle
      val commentText = binding.contentContainer.findViewById<TextView>(R.id.disclaimerText)!!
      commentText.setClickable(true)
      // Without LinkMovementMethod, the text view does not route taps to the span set below.
      commentText.setMovementMethod(LinkMovementMethod.getInstance())
      // Only the disclaimer part of the comment text becomes a clickable link
      ratingViewModel.disclaimer.also { csSnippet ->
         ratingViewModel.comment.also { cs ->
            LinkSpan({
               // The privacy dialog gets the navigation argument's row item, not the view model's
               // current rowItem value.
               val bundle = bundleOf("data" to navArgs.shelfRowItem)
               findNavController().navigate(R.id.privacyDialog, bundle)
            }, true, false).also {
               val spannable = SpannableString(cs)
               // The disclaimer must occur inside the comment; otherwise start is -1 and setSpan
               // rejects the range. Example: comment "Read our privacy policy" and disclaimer
               // "privacy policy" give start 9 and end 9 + 14 = 23.
               val start = cs.indexOf(csSnippet)
               val end = (csSnippet.length) + start
               spannable.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
               commentText.text = spannable
               with(Unit) {
                  // measuredHeight stays 0 until a measure pass has run, so the container's
                  // minimum height changes only if one already has.
                  commentText.measuredHeight.also {
                     if (it > 0) binding.contentContainer.minimumHeight = it
                     commentText.isFocusable = false
                     commentText.clearFocus()
                  }
               }
            }
         }
      }

      binding.contentContainer.findViewById<RelativeLayout>(R.id.toggleContainer)!!
         .findViewById<SwitchCompat>(R.id.toggleButton)!!
         .apply {
            // A new PrivateCheckChangeListener is built on each change, and then every binding
            // expression is re-evaluated.
            setOnCheckedChangeListener { button, checked ->
               PrivateCheckChangeListener(this@RatingCommentDialogFragment).onCheckedChanged(button, checked)
               binding.invalidateAll()
            }
         }

      ratingViewModel.loadingLiveData.observe(viewLifecycleOwner) {
         // A null loading value counts as not loading.
         binding.isLoading = it ?: false
      }

      ratingViewModel.shelfInfo.observe(viewLifecycleOwner) {
         binding.invalidateAll()
      }

      // Both LiveData use the same observer class and differ only by the int passed to it.
      ratingViewModel.isPrivate.observe(viewLifecycleOwner, RatingCommentObserver(this, 0))
      ratingViewModel.privateResult.observe(viewLifecycleOwner, RatingCommentObserver(this, 1))

      ratingViewModel.submitResult
         .observe(viewLifecycleOwner) {
            // A saved comment closes the dialog.
            dialog?.dismiss()
         }

      ratingViewModel.shelfInfoUpdatesReadOnly
         .observe(viewLifecycleOwner) {
            binding.invalidateAll()
         }

      ratingViewModel.rowItem.observe(viewLifecycleOwner) {
         binding.invalidateAll()
      }
   }

   /**
    * The snackbar is anchored to the binding root, so it can only be shown after onCreateView.
    */
   fun showMessage(message: String, statusTone: StatusTone) {
      ViewUtils.showSnackbar(binding.root, message, statusTone)
   }

   companion object {
      const val NO_REQUEST_CODE = 0
   }
}
