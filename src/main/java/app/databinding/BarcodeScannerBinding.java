/*
 * Abstract binding base for the barcode scanner screen: it exposes a status text, a camera
 * PreviewView and a toolbar, and stores the scanner view model. The static inflate inflates
 * fragment_barcode_scanner through the data binding runtime with the default binding component and
 * casts the result to this type. That cast succeeds only when the runtime maps the layout to a
 * subclass of this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView statusText;

  public final PreviewView previewView;

  public final Toolbar toolbar;

  public BarcodeScannerViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public BarcodeScannerBinding(Object _bindingComponent, View _root,
      TextView statusText, PreviewView previewView, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.statusText = statusText;
    this.previewView = previewView;
    this.toolbar = toolbar;
  }

  /**
   * Returns mViewModel as it stands, which is null until something assigns it.
   */
  public BarcodeScannerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(BarcodeScannerViewModel viewModel);

  public static BarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (BarcodeScannerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_barcode_scanner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
