/*
 * Declares an activity-scoped Hilt component that supplies the view-model factory, builds fragment
 * components and injects MainActivity, with four abstract lifecycle hooks left to the
 * implementation.
 */
package app.di;

import com.selsanex.ui.activities.main.MainActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's component: its view-model factory, the fragment components built from it, and
 * MainActivity's injection.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivity_GeneratedInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Satisfies the activity entry point by forwarding to the abstract getter, so the
        // implementation supplies the factory in one place.
        return getHiltViewModelFactory();
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onPause();
}
