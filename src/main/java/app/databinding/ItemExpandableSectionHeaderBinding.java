/*
 * Binds a filter section header from an ExpandableSectionHeader and an optional color string.
 * setHeader and setPrimaryColor store their value, raise bit 0x1 and schedule a rebind.
 * invalidateAll, which the constructor calls, sets 0x2 instead. executeBindings ignores which bit
 * was set: it clears the flags and, when a header is present, writes the title, content
 * description, count text and visibility, icon rotation and count color in one pass.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.sectionlist.ExpandableSectionHeader;
import com.selsanex.sandiego.R;

/**
 * A filter section's header (item_expandable_section_header): title, count of chosen options, expand icon.
 */
public class ItemExpandableSectionHeaderBinding extends ViewDataBinding {
    /**
     * The ids map to slots 1 to 3 of the array sized 4, which the constructor reads into title,
     * count and expandIcon.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.expandIcon, 3);
    }

    public final TextView title;
    public final TextView count;
    public final ImageView expandIcon;
    public ExpandableSectionHeader mHeader;
    public String mPrimaryColor;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemExpandableSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    protected ItemExpandableSectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        count = (TextView) bindings[2];
        expandIcon = (ImageView) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemExpandableSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemExpandableSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_expandable_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ExpandableSectionHeader getHeader() {
        return mHeader;
    }

    public void setHeader(ExpandableSectionHeader header) {
        mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public String getPrimaryColor() {
        return mPrimaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        mPrimaryColor = primaryColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the header and the color can be set only through their
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ExpandableSectionHeader header = mHeader;
        // With no header the views keep their old values, and the color is not applied either.
        if (header == null) {
            return;
        }
        title.setText(header.getTitle());
        getRoot().setContentDescription(header.getContentDescription());
        // The count shows only when it is positive. A total of 3 shows "3" and makes the view
        // visible, while 0 clears the text and sets GONE so the view takes no space.
        count.setText(header.getTotalCount() > 0 ? String.valueOf(header.getTotalCount()) : null);
        count.setVisibility(header.getTotalCount() > 0 ? View.VISIBLE : View.GONE);
        // A rotation of 180 degrees flips the icon while the section is expanded; 0 puts it back.
        expandIcon.setRotation(header.isExpanded() ? 180f : 0f);
        if (mPrimaryColor != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a string it cannot parse. With no color set, the count keeps its current text
            // color.
            count.setTextColor(Color.parseColor(mPrimaryColor));
        }
    }
}
