/*
 * Drives a rating and comment screen from a RatingCommentViewModel. The constructor maps 24 views,
 * wires a two-way text listener and a click callback, then requests a full bind. executeBindings
 * takes and clears a dirty bit mask under the lock and refreshes only the views whose masks
 * overlap it; setViewModel sets bit 0x8, onFieldChange sets 0x1 or 0x2 when the observed comment
 * text or submit-enabled LiveData changes, and invalidateAll sets 0x10. Clicking submit builds a
 * CommentRequest from the view model and either posts an error event or launches a submit task.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.requestmodel.CommentRequest;
import com.selsanex.sandiego.R;
import com.selsanex.ui.viewhelpers.RatingCommentViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarBindingAdapter;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import coroutines.CoroutineLauncher;
import errors.ErrorEvent;
import app.strings.ErrorStringKey;
import dismiss.DismissAction;
import ratings.SubmitCommentTask;

public final class RatingCommentBinding extends AbstractRatingCommentBinding implements ClickCallback.Listener {

    /**
     * Maps the ids of views with no binding expressions to slots 5 to 23; slots 1 to 4 are the
     * tagged bound views and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created once per binding and attached to the comment field only on a full bind (bit 0x10).
     */
    public final InverseBindingListener commentTextWatcher;

    /**
     * Reports source id 1 back to onCallbackClick, which does not inspect the id.
     */
    public final ClickCallback submitClickListener;
    /**
     * Bits: 0x1 comment text LiveData, 0x2 submit-enabled LiveData, 0x8 view model, 0x10 full
     * invalidate.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.actionLayoutDivider, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.rateBibContentLayout, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.iconImageView, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.titleLabel, 12);
        sViewsWithIds.put(R.id.descriptionLabel, 13);
        sViewsWithIds.put(R.id.ratingContainer, 14);
        sViewsWithIds.put(R.id.ratingBar, 15);
        sViewsWithIds.put(R.id.ratingCountLabel, 16);
        sViewsWithIds.put(R.id.userRatingBar, 17);
        sViewsWithIds.put(R.id.textInputView, 18);
        sViewsWithIds.put(R.id.toggleSection, 19);
        sViewsWithIds.put(R.id.disclaimerText, 20);
        sViewsWithIds.put(R.id.toggleContainer, 21);
        sViewsWithIds.put(R.id.toggleButton, 22);
        sViewsWithIds.put(R.id.toggleText, 23);
    }

    public RatingCommentBinding(DataBindingComponent bindingComponent, View componentRoot) {
        // 24 slots cover the root, the four tagged views and the 19 entries of sViewsWithIds.
        this(bindingComponent, componentRoot,
                ViewDataBinding.mapBindings(bindingComponent, componentRoot, 24, null, sViewsWithIds));
    }

    private RatingCommentBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Each cast must match the view type the layout places at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, componentRoot, (Toolbar) bindings[1], (TextView) bindings[13],
                (ImageView) bindings[10], (ImageView) bindings[9], (TextView) bindings[16],
                (MaterialButton) bindings[4], (TextInputEditText) bindings[3], (TextView) bindings[12],
                (SwitchCompat) bindings[22], (ConstraintLayout) bindings[19],
                (AppCompatRatingBar) bindings[17], (RelativeLayout) bindings[2]);
        // -1 keeps hasPendingBindings true during construction; invalidateAll at the end replaces
        // it with 0x10.
        this.dirtyFlags = -1L;
        // Writes the edited comment back into the view model (two-way binding).
        commentTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current edited text each time the text-change hook fires.
                String s = commentEditText.getText().toString();
                RatingCommentViewModel viewModel = RatingCommentBinding.this.viewModel;
                // Does nothing when no view model is set or its commentText is null, so edits made
                // before setViewModel are dropped.
                if (viewModel != null) {
                    MutableLiveData<String> k = viewModel.commentText;
                    boolean hasCommentText = (k != null);
                    if (hasCommentText) {
                        // If commentText is being observed, this leads to onFieldChange slot 0,
                        // bit 0x1, and a rebind that passes the same text back to
                        // TextBindingAdapter.setText.
                        k.setValue(s);
                    }
                }
            }
        };
        this.submitClickListener = new ClickCallback(this, 1);
        // Clears the tags mapBindings used to find these bound views.
        this.toolbar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.commentEditText.setTag(null);
        this.actionLayout.setTag(null);
        // Registers this binding on the root view under the library's dataBinding tag.
        componentRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long viewModelNDirtyFlags;
        synchronized (this) {
            // Reading and resetting happen together under the lock, so bits set by changes during
            // this pass are kept for the next one.
            viewModelNDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // repositoryName is the view model read once, so the whole pass works on one instance.
        final RatingCommentViewModel repositoryName = this.viewModel;
        int image = 0;
        String imageUrl = null;
        String hint = null;
        Integer purposeGet = null;
        String repositoryNameGet = null;
        boolean repositoryNameGet1 = false;

        // Skips all view model reads unless one of bits 0x1, 0x2, 0x8 or 0x10 is set.
        if ((0x1bL & viewModelNDirtyFlags) != 0L) {
            // Title, hint, result and maxLength are reread only when the view model changed or on
            // a full bind; with a null view model they stay null or 0. Example: flags of 0x1 alone
            // skip this, and the matching view updates under 0x18 are skipped too.
            if ((viewModelNDirtyFlags & 0x18L) != 0L && repositoryName != null) {
                imageUrl = repositoryName.getTitle();
                hint = repositoryName.getRatingHint();
                purposeGet = repositoryName.getResult();
                image = repositoryName.maxLength;
            }
            if ((viewModelNDirtyFlags & 0x19L) != 0L) {
                LiveData ownerID = null;
                if (repositoryName != null) {
                    ownerID = repositoryName.commentText;
                }
                // Slot 0 must match case 0 in onFieldChange. This moves the observer to the current
                // view model's LiveData, or removes it when the value is null.
                updateLiveDataRegistration(0, ownerID);

                if (ownerID != null) {
                    repositoryNameGet = (String) ownerID.getValue();
                }
            }
            if ((viewModelNDirtyFlags & 0x1aL) != 0L) {
                LiveData enableButton = null;
                if (repositoryName != null) {
                    enableButton = repositoryName.submitEnabled;
                }
                // Slot 1 pairs with case 1 in onFieldChange and follows the submitEnabled LiveData
                // of the current view model, or drops the observer when it is null.
                updateLiveDataRegistration(1, enableButton);

                Boolean enableButtonGet = null;
                if (enableButton != null) {
                    enableButtonGet = (Boolean) enableButton.getValue();
                }

                // safeUnbox turns a null Boolean into false, so the submit button is disabled when
                // submitEnabled or its value is null.
                repositoryNameGet1 = ViewDataBinding.safeUnbox(enableButtonGet);
            }
        }

        // Runs when the view model changed or on a full bind. Example: setViewModel sets 0x8,
        // which matches here, while the 0x10 block below is skipped.
        if ((0x18L & viewModelNDirtyFlags) != 0L) {
            this.toolbar.setTitle(imageUrl);
            // Sets the toolbar navigation with DismissAction.CLOSE, passing the view model.
            ToolbarBindingAdapter.setNavigation(this.toolbar, DismissAction.CLOSE, repositoryName, null, null);
            // The tint call takes purposeGet together with the colorGenericSilver color resolved
            // through the button.
            MaterialButton button = this.submitButton;
            ViewBindingAdapters.setTint(button, purposeGet,
                    ViewDataBinding.getColorFromResource(button, R.color.colorGenericSilver));
            this.commentEditText.setHint(hint);
            // image is 0 when the view model is null.
            TextBindingAdapter.setMaxLength(this.commentEditText, image);
        }
        // Listener setup runs only on a full bind, so a new view model keeps the click and text
        // listeners already attached.
        if ((0x10L & viewModelNDirtyFlags) != 0L) {
            ViewBindingAdapters.applyStyle(this.toolbar, Boolean.TRUE);
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextBindingAdapter.addTextChangedListener(this.commentEditText, this.commentTextWatcher);
        }
        // Mask 0x1a refreshes the enabled state on submitEnabled changes, view model changes or a
        // full bind.
        if ((0x1aL & viewModelNDirtyFlags) != 0L) {
            this.submitButton.setEnabled(repositoryNameGet1);
        }

        // Mask 0x19 pushes the comment text on LiveData changes, view model changes or a full
        // bind.
        if ((0x19L & viewModelNDirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.commentEditText, repositoryNameGet);
        }
    }

    @Override
    public final void setText(String value) {

    }

    @Override
    public final void setViewModel(RatingCommentViewModel viewModel) {
        // The field is written before the flag, so the next executeBindings reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        // The scheduled pass sees bit 0x8 and rereads everything that depends on the view model.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (variableId == 96) {
            setViewModel((RatingCommentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, since every mask tested in
            // executeBindings includes 0x10.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dependencyValue, int dependencyId) {
        switch (localFieldId) {
            case 0:
                final MutableLiveData k = (MutableLiveData) dependencyValue;

                // LiveData observers report dependency id 0; any other id is not a change this
                // binding handles.
                if (dependencyId != 0)
                    return false;

                synchronized (this) {
                    // Only bit 0x1 is set, so the next pass refreshes just the comment text
                    // through masks 0x1b and 0x19.
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                final LiveData p = (LiveData) dependencyValue;

                if (dependencyId != 0)
                    return false;

                synchronized (this) {
                    // Bit 0x2 reaches only the 0x1a block that enables or disables the submit
                    // button.
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        // Unknown slots return false, which tells the library no rebind is needed.
        return false;

    }

    @Override
    public final void onCallbackClick(final int sourceId) {
        // Read once; when it is null the click does nothing.
        final RatingCommentViewModel viewModel = this.viewModel;
        CommentRequest loadJavaLangString;

        if (viewModel != null) {
            // get shelf item metadata id
            final ShelfRowItem shelfRowItem = (ShelfRowItem) viewModel.shelfRowItem.getValue();
            ShelfItem shelfItem;
            String metadataId;

            // Each link from shelfRowItem down to metadataId may be null, and any null sends the
            // click to the error branch.
            if (shelfRowItem != null && (shelfItem = shelfRowItem.getShelfItem()) != null
                    && (metadataId = shelfItem.getMetadataId()) != null) {
                // The user id is converted with String.valueOf, and the comment is the LiveData
                // value at click time.
                loadJavaLangString = new CommentRequest(metadataId, String.valueOf(viewModel.userSession.getUserId()),
                        viewModel.commentText.getValue());
            } else {
                loadJavaLangString = null;
            }

            if (loadJavaLangString == null) {
                // Posts an ErrorEvent carrying the UNKNOWN_LOAD_ERROR key; setValue needs the main
                // thread, which is where click handling runs.
                viewModel.errorEvent.setValue(new ErrorEvent(ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey(), null,
                        6));
            } else {
                // Passes the result of d_2.L(viewModel) and a SubmitCommentTask built from the
                // view model and request to CoroutineLauncher.launch.
                CoroutineLauncher.launch(com.google.android.play.core.appupdate.d_2.L(viewModel),
                        null,
                        new SubmitCommentTask(viewModel, loadJavaLangString,
                        null),
                        3);
            }
        }
    }

}
