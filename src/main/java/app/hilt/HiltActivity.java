package app.hilt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The activity half of what Hilt's Gradle plugin generates as Hilt_&lt;Activity&gt;: the activity
 * component, built lazily once, member injection before super.onCreate, and the Hilt view-model
 * factory. Each activity's own base (Hilt_MainActivity, BaseActivity, ...) extends this and
 * overrides inject() where the activity component has an inject method for it.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so restored fragments already find them set.
        if (!injected) {
            injected = true;
            inject();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Casts generatedComponent() to the activity's injector and injects it. Activities without
     * injected members keep this no-op.
     */
    protected void inject() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: one manager, and so one activity component, per activity instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models in the component's key set are built by the component; others by the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
