/*
 * Binds one web content list item to its card view. setItem stores the item, raises the dirty bit
 * and asks for a rebind. executeBindings later snapshots that bit, unwraps a CardItem to its Card,
 * and writes the title and publication date. The image view is only exposed and never set here.
 * dirtyFlags is shared between the setters and the bind pass, and is always read and written under
 * the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.core.datamodels.webcontent.Card;
import com.selsanex.sandiego.R;

/**
 * item_web_content: a web content card's title and publication date (the item is the card; its
 * picture is loaded by the holder).
 */
public final class ItemWebContentBinding extends ViewDataBinding {

    /**
     * Maps view ids to the array slots that mapBindings fills. Slots 1 to 3 must match the casts
     * in the private constructor, and the count of 4 passed to mapBindings covers slot 0 plus
     * these three.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ImageView cardImage;
    public final TextView cardTitleText;
    public final TextView cardDateText;

    public Object mItem;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 1);
        sViewsWithIds.put(R.id.cardTitleText, 2);
        sViewsWithIds.put(R.id.cardDateText, 3);
    }

    public ItemWebContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemWebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardImage = (ImageView) bindings[1];
        this.cardTitleText = (TextView) bindings[2];
        this.cardDateText = (TextView) bindings[3];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills the texts even if setItem is never
        // called.
        invalidateAll();
    }

    public static ItemWebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemWebContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_web_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public Object getItem() {
        return mItem;
    }

    public void setItem(Object item) {
        this.mItem = item;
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
            // Because the flags are cleared under the lock, a setItem that runs during this pass
            // sets the bit again and gets a pass of its own.
            dirtyFlags = 0;
        }
        Object data = mItem instanceof app.webcontent.WebCardSource.WebCardItem.CardItem ? ((app.webcontent.WebCardSource.WebCardItem.CardItem) mItem).getCard() : mItem;
        // A CardItem yields its card and a bare Card passes through. Anything else, null included,
        // leaves card null, so both texts are set to null.
        Card card = data instanceof Card ? (Card) data : null;
        if ((flags & 1) != 0) {
            cardTitleText.setText(card != null ? card.getTitle().getText() : null);
            cardDateText.setText(card != null ? card.getDatePublished() : null);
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
        setItem(variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
