/*
 * Binds one row of custom_rate_list_row and exposes the selection indicator, the rating bar and
 * the description label. It binds a RatingModel whose description fills the label. setRatingModel
 * stores the model, marks bit 0x1 dirty and requests a rebind; executeBindings then clears the
 * flags and copies the description into descriptionLabel. The indicator and rating bar are not
 * written here, so callers set them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;


/**
 * Binding of custom_rate_list_row: the root and its views by id, its rating row (ratingModel: the description).
 */
public final class CustomRateListRowBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 1 to 3 of the four-slot array from mapBindings, which the constructor
    // casts to the three view fields.
    sViewsWithIds.put(R.id.selectedIndicator, 1);
    sViewsWithIds.put(R.id.ratingBar, 2);
    sViewsWithIds.put(R.id.descriptionLabel, 3);
  }
  public final ImageView selectedIndicator;
  public final AppCompatRatingBar ratingBar;
  public final TextView descriptionLabel;
  public long mDirtyFlags = -1L;
  private com.selsanex.core.datamodels.RatingModel mRatingModel;

  /**
   * The only way the model reaches the view, since setVariable accepts nothing; a stored null
   * model leaves the label's text as it was at the next pass.
   */
  public void setRatingModel(com.selsanex.core.datamodels.RatingModel ratingModel) {
    this.mRatingModel = ratingModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public com.selsanex.core.datamodels.RatingModel getRatingModel() { return mRatingModel; }

  public CustomRateListRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CustomRateListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.selectedIndicator = (ImageView) bindings[1];
    this.ratingBar = (AppCompatRatingBar) bindings[2];
    this.descriptionLabel = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static CustomRateListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_rate_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CustomRateListRowBinding(null, root);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the generic data binding path never sets ratingModel.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are not tested here: every pass rewrites the label when a model is present,
    // whether it follows invalidateAll or setRatingModel.
    if (mRatingModel != null) descriptionLabel.setText(mRatingModel.getDescription());
  }
}
