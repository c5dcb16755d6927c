/*
 * Gives fragment_feedback_input a binding type under this name. The constructor hands everything
 * to FeedbackInputBinding, and inflate inflates the layout with the default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.FeedbackInputBinding;
import com.selsanex.sandiego.R;

/**
 * fragment_feedback_input, under the name the mapper and FeedbackInputFragment use; the bindings
 * are FeedbackInputBinding's.
 */
public class FragmentFeedbackInputBinding extends FeedbackInputBinding {
  public FragmentFeedbackInputBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static FragmentFeedbackInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cast holds only while the data binding mapper creates this class for
    // fragment_feedback_input.
    return (FragmentFeedbackInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback_input, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
