/*
 * Rebuilds FeedbackInputFragmentArgs from a Bundle by reading presenter, category and title in
 * that order. It stops at the first problem: a missing key or a null value throws
 * IllegalArgumentException, so a bundle lacking any of the three never yields an instance.
 */
package app.feedback.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter
import java.io.Serializable

data class FeedbackInputFragmentArgs(
  val presenter: Presenter,
  val category: String,
  val title: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedbackInputFragmentArgs {
      // Sets the class loader before any read, so that a parcelled presenter can be restored with
      // this app's classes.
      bundle.setClassLoader(FeedbackInputFragmentArgs::class.java.classLoader)
      val __presenter : Presenter?
      if (bundle.containsKey("presenter")) {
        // Presenter is checked at runtime. An enum passes through the Serializable side because
        // Java enums implement Serializable; any other type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) ||
            Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
          __presenter = bundle.get("presenter") as Presenter?
        } else {
          throw UnsupportedOperationException(Presenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
      }

      val presenter : Presenter
      if (__presenter == null) {
        throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
      } else {
        presenter = __presenter
      }

      val category : String
      if (bundle.containsKey("category")) {
        // A key that is present but holds a null string is rejected just like a missing key, only
        // with a different message.
        category = bundle.getString("category")
            ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }

      val title : String
      if (bundle.containsKey("title")) {
        title = bundle.getString("title")
            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }

      return FeedbackInputFragmentArgs(presenter, category, title)
    }
  }
}
