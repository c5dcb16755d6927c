/*
 * Binds the unregister-account screen: texts from an UnregisterAccountViewModel fill the title,
 * question, message and two buttons, and the model's dialog state feeds a nested user-card
 * binding. One dirty bit covers everything. setViewModel, invalidateAll and any change of the
 * observed dialog-state LiveData set it. executeBindings then rewrites every view and pushes the
 * current dialog state into the card before running the card's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel;
import dismiss.DismissAction;

/**
 * fragment_unregister_account: the signed-in card, what unregistering means, the privacy link and the unregister button.
 */
public class FragmentUnregisterAccountBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView questionText;
    public final TextView messageText;
    public final ItemSettingsUserCardLayoutBinding userCard;
    public final Button privacyStatementButton;
    public final Button unregisterButton;

    public UnregisterAccountViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.question_text, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.user_card, 5);
        sViewsWithIds.put(R.id.privacy_statement_button, 6);
        sViewsWithIds.put(R.id.unregister_button, 7);
    }

    public FragmentUnregisterAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    protected FragmentUnregisterAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the dialog-state LiveData at local id 0.
        super(bindingComponent, root, 1);
        this.toolbar = (Toolbar) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.questionText = (TextView) bindings[3];
        this.messageText = (TextView) bindings[4];
        // The card's layout gets its own binding, built over the view at slot 5, rather than a
        // plain view reference, so it can take an item and bind it.
        this.userCard = new ItemSettingsUserCardLayoutBinding(bindingComponent, (View) bindings[5]);
        this.privacyStatementButton = (Button) bindings[6];
        this.unregisterButton = (Button) bindings[7];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Goes through the library's inflate path with the default component, which constructs this
     * class for the layout.
     */
    public static FragmentUnregisterAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentUnregisterAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public UnregisterAccountViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(UnregisterAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        UnregisterAccountViewModel vm = mViewModel;
        // Without a model nothing runs, and the card keeps its last item.
        if ((flags & 1) != 0 && vm != null) {
            toolbar.setNavigationContentDescription(vm.dismissLabel(DismissAction.BACK));
            titleText.setText(vm.getTitle());
            questionText.setText(vm.getQuestion());
            messageText.setText(vm.getMessage());
            privacyStatementButton.setText(vm.getPrivacyText());
            unregisterButton.setText(vm.getButtonText());
            // Registering on every pass moves observation to whatever LiveData the current model
            // returns; observation only takes effect once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, vm.getDialogState());
            userCard.setItem(vm.getDialogState().getValue());
            // Runs the card's bindings now, so it shows the new item in the same pass as the rest
            // of the screen.
            userCard.executePendingBindings();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData changed: everything is bound again.
        synchronized (this) {
            // Does not check which field changed, since only one is observed; returning true makes
            // the library schedule a rebind, and the set bit makes that pass redo all texts as
            // well as the card.
            dirtyFlags |= 1;
        }
        return true;
    }
}
