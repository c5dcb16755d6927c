/*
 * Binds a section header row whose root view is itself a text view. setText and setSectionTitle
 * store their string, set dirty bit 1 under the lock and request a rebind. executeBindings then
 * takes and clears the flags. If bit 1 was set, it writes mText as the visible text and
 * mSectionTitle as the content description.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.sectionlist.SectionHeader;
import com.selsanex.sandiego.R;

/**
 * item_section_header: a section's header; the row shows its text (title and count) and reads as
 * the section's title.
 */
public final class ItemSectionHeaderBinding extends ViewDataBinding {

    public final TextView sectionHeaderText;

    public SectionHeader mHeader;
    public String mSectionTitle;
    public String mText;

    /**
     * Bit 1 is the only flag used: both string setters and invalidateAll set it.
     */
    public long dirtyFlags;

    public ItemSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout root is cast straight to TextView with no mapBindings lookup, so the cast
        // throws if the root is any other view type.
        this.sectionHeaderText = (TextView) root;
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setHeader(SectionHeader header) {
        // Stores the header for getHeader; the views written in executeBindings read only mText
        // and mSectionTitle.
        this.mHeader = header;
        requestRebind();
    }

    public SectionHeader getHeader() {
        return mHeader;
    }

    public void setSectionTitle(String sectionTitle) {
        this.mSectionTitle = sectionTitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public String getSectionTitle() {
        return mSectionTitle;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // writes schedules a new pass. Example: setText followed by setSectionTitle leaves the
            // flags at 1, and one pass writes both values.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            sectionHeaderText.setText(mText);
            sectionHeaderText.setContentDescription(mSectionTitle);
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
        return false;
    }
}
