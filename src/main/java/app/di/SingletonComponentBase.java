package app.di;

import app.hilt.context.ContextChecks;
import com.selsanex.BiblioApplication;

import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What the application component is to Hilt: the entry point its managers use to build an
 * activity's retained component, the fragment bases' context flag, and the application's own injection.
 */
public abstract class SingletonComponentBase implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ContextChecks.FlagSetEntryPoint {

    public abstract void injectApplication(BiblioApplication biblioApplication);

    public abstract Set<Boolean> emptyBooleanSet();

    public abstract DaggerAppComponent.ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder();

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return newActivityRetainedComponentBuilder();
    }
}
