/*
 * Gives BottomNavBinding the type of activity_main's binding, passing the binding component, root
 * and navigation view straight to ActivityMainBinding.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ActivityMainBinding;

/**
 * BottomNavBinding's base: activity_main's binding type (ActivityMainBinding).
 */
public abstract class AbstractBottomNavBinding extends ActivityMainBinding {

    protected AbstractBottomNavBinding(Object bindingComponent, View root, BottomNavigationView navView) {
        super(bindingComponent, root, navView);
    }
}
