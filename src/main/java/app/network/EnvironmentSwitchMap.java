package app.network;

import com.selsanex.core.helpers.qahelpers.Environment;

/**
 * The when-mapping of Environment that DaggerAppComponent.provideRetrofit() picks the gateway host by:
 * 1 = DEMO, 2 = STAGING, 3 = QA, 0 (PROD) = the production host.
 */
public final class EnvironmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Environment.values().length];

    static {
        $EnumSwitchMapping$0[Environment.DEMO.ordinal()] = 1;
        $EnumSwitchMapping$0[Environment.STAGING.ordinal()] = 2;
        $EnumSwitchMapping$0[Environment.QA.ordinal()] = 3;
    }

    private EnvironmentSwitchMap() {
    }
}
