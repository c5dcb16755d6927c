package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * activity_main as MainActivity sees it: the bottom navigation (the nav host is found by id).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final BottomNavigationView navView;

    protected ActivityMainBinding(Object bindingComponent, View root, BottomNavigationView navView) {
        super(bindingComponent, root, 0);
        this.navView = navView;
    }
}
