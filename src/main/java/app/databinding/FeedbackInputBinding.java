/*
 * Concrete binding for the feedback form: a toolbar, a description text, a text input, a submit
 * button that also shows loading, a recycler view and an included divider. The view model's title,
 * inputText, isSubmitEnabled and isLoading LiveData are registered in slots 0 to 3, and their
 * changes set bits 0x1 to 0x8 through onFieldChange. setViewModel sets 0x10 and invalidateAll sets
 * 0x20. executeBindings consumes the bits, reads only the values whose masks match, writes the
 * matching views and then runs the divider's bindings. Typing writes back into inputText, and a
 * submit click builds a FeedbackRequest and launches its submission.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.requestmodel.FeedbackRequest;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ButtonBindingAdapter;
import com.selsanex.ui.viewhelpers.bindingadapters.LoadingButtonBindingAdapter;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarBindingAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapter;
import callback.ClickListenerImpl;
import common.DeviceInfo;
import coroutines.CoroutineLauncher;
import app.feedback.input.FeedbackFeelingOption;
import app.feedback.input.SubmitFeedbackCoroutineKt;
import dismiss.DismissAction;
import app.prefs.UserPreferences;
import app.strings.ErrorStringKey;
import app.strings.LocalizableError;

public class FeedbackInputBinding extends FeedbackInputBindingBase implements ClickListenerImpl.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  public static final SparseIntArray sViewsWithIds;

  // Pushes the text typed into the input field back to the view model.
  public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Once inputText is registered in slot 1, this setValue comes back through onFieldChange as
      // bit 0x2, so the next pass writes the same text into the field again. Nothing is written
      // when the view model or its inputText is null.
      String inputText = ((TextView) inputField).getText().toString();
      FeedbackInputViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelInputText = viewModel.inputText;
        if (viewModelInputText != null) {
          viewModelInputText.setValue(inputText);
        }
      }
    }
  };

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll call narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;

  /**
   * Binding of the included item_section_divider layout. invalidateAll, hasPendingBindings,
   * setLifecycleOwner and executeBindings all pass their work on to it.
   */
  public final ItemSectionDividerBinding itemSectionDivider;

  public final TextView mboundView3;

  public final TextInputEditText inputField;

  /**
   * The only click listener. Its action number 1 comes back to onClickAction, which does not check
   * the number.
   */
  public final ClickListenerImpl mBindingClickListener;

  static {
    // The divider is included inside the LinearLayout at slot 2, and its binding lands in slot 6.
    sIncludes.setIncludes(2, new String[] {"item_section_divider"}, new int[] {6}, new int[] {R.layout.item_section_divider});
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no expressions get slots 7 to 9, and mapBindings finds them by id.
    sViewsWithIds.put(R.id.appBarLayout, 7);
    sViewsWithIds.put(R.id.contentScrollView, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }

  public FeedbackInputBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FeedbackInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[9]
        , (MaterialButton) bindings[5]
        , (Toolbar) bindings[1]
        );
    AppBarLayout appBarLayout = (AppBarLayout) bindings[7];
    NestedScrollView contentScrollView = (NestedScrollView) bindings[8];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    this.itemSectionDivider = (ItemSectionDividerBinding) bindings[6];
    // setContainedBinding registers the divider as a child binding of this one.
    if (this.itemSectionDivider != null) {
      setContainedBinding(this.itemSectionDivider);
    }
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.inputField = (TextInputEditText) bindings[4];
    this.inputField.setTag(null);
    this.submitButton.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The listener is created before invalidateAll so that the first pass, which tests 0x20, can
    // attach it to the submit button.
    mBindingClickListener = new ClickListenerImpl(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-rebind bit. Every section of executeBindings tests a mask that contains
      // it, so the first pass sets every view.
      mDirtyFlags = 0x20L;
    }
    // The divider is invalidated as well, so its first pass runs at the end of this binding's
    // first executeBindings.
    itemSectionDivider.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included divider counts as pending work here too.
    if (itemSectionDivider.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The ids are the ones the setters pass to notifyPropertyChanged.
    if (variableId == 96) {
      setViewModel((FeedbackInputViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot number passed with each LiveData to updateLiveDataRegistration
    // in executeBindings: 0 title, 1 inputText, 2 isSubmitEnabled, 3 isLoading. Unknown slots
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelInputText((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsSubmitEnabled((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below accepts only fieldId 0. Any other id returns false and leaves the flags
   * unchanged. The bits are: title 0x1, inputText 0x2, isSubmitEnabled 0x4, isLoading 0x8.
   */
  private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInputText(MutableLiveData<String> ViewModelInputText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSubmitEnabled(LiveData<Boolean> ViewModelIsSubmitEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The registered LiveData are observed only with a lifecycle owner, and passing it on lets the
    // divider observe its own values too.
    super.setLifecycleOwner(lifecycleOwner);
    this.itemSectionDivider.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(FeedbackInputViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every view-model mask in executeBindings contains 0x10 as well as 0x20. The listener setup
      // tests 0x20 alone, so it is not repeated for a new view model.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(96);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock. A change that arrives during the pass then
    // sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackInputViewModel viewModel = mViewModel;
    LiveData<String> viewModelTitle = null;
    String viewModelTitleGetValueAndroidxLifecycleLiveDataString = null;
    String viewModelSubmitLabelNullableGetValueAndroidxLifecycleLiveDataString = null;
    LiveData<Boolean> viewModelIsLoading = null;
    boolean appBindingsBGetIsLoadingAndroidxLifecycleLiveDataBooleanInt1 = false;
    MutableLiveData<String> viewModelInputText = null;
    String viewModelInputTextGetValue = null;
    String viewModelDescriptionGetValue = null;
    Integer viewModelIconResGetValue = null;
    String viewModelHintGetValueAndroidxLifecycleLiveDataString = null;
    int viewModelInputTypeGetValue = 0;
    LiveData<Boolean> viewModelIsSubmitEnabled = null;
    boolean viewModelIsSubmitEnabledGetValueAndroidxLifecycleLiveDataBooleanInt1 = false;

    // 0x3f covers all six bits. Each inner mask is one slot's bit plus 0x10 and 0x20, so a new
    // view model or a full rebind re-reads every value.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          viewModelTitle = viewModel.title;
        }
        // Registering even a null LiveData replaces the slot's earlier observer, so switching view
        // models stops updates from the old one.
        updateLiveDataRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGetValueAndroidxLifecycleLiveDataString = (String) viewModelTitle.getValue();
        }
      }
      // Example: isLoading changes, so onFieldChange sets 0x8. 0x8 & 0x38 is nonzero, so isLoading
      // and the submit label are re-read, and among the view writes below only setLoading runs.
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          viewModelSubmitLabelNullableGetValueAndroidxLifecycleLiveDataString = viewModel.getDismissLabels();
          viewModelIsLoading = viewModel.isLoading;
        }
        updateLiveDataRegistration(3, viewModelIsLoading);
        // safeUnbox turns a null value, or a missing LiveData, into false.
        appBindingsBGetIsLoadingAndroidxLifecycleLiveDataBooleanInt1 = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          viewModelInputText = viewModel.inputText;
        }
        updateLiveDataRegistration(1, viewModelInputText);
        if (viewModelInputText != null) {
          viewModelInputTextGetValue = (String) viewModelInputText.getValue();
        }
      }
      // These values are plain fields or getters rather than registered LiveData. They refresh
      // only on a new view model or a full rebind.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
        viewModelDescriptionGetValue = (String) viewModel.getFeelingItems();
        viewModelHintGetValueAndroidxLifecycleLiveDataString = viewModel.getHintText();
        viewModelInputTypeGetValue = viewModel.inputType;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
        }
        updateLiveDataRegistration(2, viewModelIsSubmitEnabled);
        viewModelIsSubmitEnabledGetValueAndroidxLifecycleLiveDataBooleanInt1 = ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled != null ? (Boolean) viewModelIsSubmitEnabled.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextBindingAdapter.setText(this.mboundView3, viewModelDescriptionGetValue);
      this.inputField.setHint(viewModelHintGetValueAndroidxLifecycleLiveDataString);
      TextBindingAdapter.setInputType(this.inputField, viewModelInputTypeGetValue);
      MaterialButton submitButton = this.submitButton;
      ButtonBindingAdapter.setIcon(submitButton, viewModelIconResGetValue, ViewDataBinding.getColorFromResource(submitButton, R.color.colorGenericSilver));
      ToolbarBindingAdapter.setNavigation(this.toolbar, DismissAction.BACK, viewModel, null, null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextBindingAdapter.setText(this.inputField, viewModelInputTextGetValue);
    }
    // The text watcher is added only here. The inverse listener reads mViewModel at each change,
    // so it follows a later view model without being added again.
    if ((dirtyFlags & 0x20L) != 0) {
      TextBindingAdapter.addTextChangedListener(this.inputField, inputFieldandroidTextAttrChanged);
      this.submitButton.setOnClickListener(mBindingClickListener);
      ButtonBindingAdapter.setVisible(this.toolbar, Boolean.TRUE);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.submitButton.setEnabled(viewModelIsSubmitEnabledGetValueAndroidxLifecycleLiveDataBooleanInt1);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      LoadingButtonBindingAdapter.setLoading(this.submitButton, appBindingsBGetIsLoadingAndroidxLifecycleLiveDataBooleanInt1, viewModelSubmitLabelNullableGetValueAndroidxLifecycleLiveDataString);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.toolbar.setTitle(viewModelTitleGetValueAndroidxLifecycleLiveDataString);
    }
    // The included divider's bindings are executed at the end of every pass, whatever bits were
    // set.
    executeBindingsOn(this.itemSectionDivider);
  }

  // Builds a feedback request from the entered data and submits it, or reports an error when data is missing.
  @Override
  public final void onClickAction(int clickAction) {
    // The view model is read at click time, and with none set the click does nothing.
    FeedbackInputViewModel viewModel = mViewModel;
    if (viewModel != null) {
      String category = viewModel.category;
      // getSelectedFeeling() is dereferenced directly, so it must return a LiveData whenever a
      // view model is set. The same holds for inputText, deviceInfo and preferences.
      FeedbackFeelingOption selectedOption = viewModel.getSelectedFeeling().getValue();
      String inputText = viewModel.inputText.getValue();
      FeedbackRequest request;
      // A request is built only when category, selected feeling and text are all non-null. An
      // empty text string still passes this check.
      if (category != null && selectedOption != null && inputText != null) {
        DeviceInfo deviceInfo = viewModel.deviceInfo;
        String osVersion = deviceInfo.osVersion();
        String deviceModel = deviceInfo.deviceModel();
        UserPreferences preferences = viewModel.preferences;
        // The library name in the settings link is the selected library's identifier.
        String libraryName = preferences.getSelectedLibraryIdentifier();
        String settingsLink = "libraryapp://libraryName/settings".replace("libraryName", libraryName == null ? "" : libraryName);
        String optionValue = selectedOption.getId();
        Boolean b = Boolean.FALSE;
        request = new FeedbackRequest(category, inputText, "LibraryClient/2.11.0 (Android; 1351)", osVersion, deviceModel, settingsLink, optionValue, b);
      } else {
        request = null;
      }
      // When a field is missing, the generic unknown-load error is posted to the view model's
      // error LiveData instead of submitting.
      if (request == null) {
        MutableLiveData<LocalizableError> error = viewModel.error;
        String errorKey = ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey();
        error.setValue(new LocalizableError(errorKey, null, null));
      } else {
        FeedbackRequest payload = request;
        // The copy into payload gives the lambda an effectively final reference, and the coroutine
        // body calls submitFeedbackCoroutine with the view model and that request.
        CoroutineLauncher.launch(com.google.android.play.core.appupdate.d_2.L(viewModel), null, (scope, continuation) -> SubmitFeedbackCoroutineKt.submitFeedbackCoroutine(viewModel, payload, continuation), 3);
      }
    }
  }
}
