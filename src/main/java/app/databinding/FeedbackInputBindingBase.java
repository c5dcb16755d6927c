package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel;

/**
 * Base binding of fragment_feedback_input: the feelings list, the submit button and the toolbar,
 * and the view model (its four observed LiveData: title, inputText, isSubmitEnabled, isLoading).
 */
public abstract class FeedbackInputBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final MaterialButton submitButton;
  public final Toolbar toolbar;
  public FeedbackInputViewModel mViewModel;

  protected FeedbackInputBindingBase(Object bindingComponent, View root, RecyclerView recyclerView,
      MaterialButton submitButton, Toolbar toolbar) {
    super(bindingComponent, root, 4);
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public FeedbackInputViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(FeedbackInputViewModel viewModel);
}
