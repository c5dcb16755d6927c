/*
 * Gathers the logging context for one module, built once in the constructor and never changed,
 * since every instance field is final. The package name, app version, executor, sink and module
 * name come straight from the arguments. The two loaders are built through the same ge.f_2
 * factory. The module version is looked up through DynamiteModule only when the module name is a
 * key of optionalModules.
 */
package app.logging;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;

import k9.ua_2;

/**
 * Per-module logging context: app details, the log sink, two background tasks and the version of
 * the module's optional Dynamite module (-1 when the module has none).
 */
public final class BarcodeModuleLoader {

  public static CachedState cachedState;

  /**
   * Lookup table for the constructor: a config name found as a key here has its mapped value used
   * as the Dynamite module name.
   */
  public static final OptionalModuleMap optionalModules =
      new OptionalModuleMap(
          new Object[] {"optional-module-barcode", "com.google.android.gms.vision.barcode"});

  public final String moduleName;

  public final int moduleVersion;

  public final LogSink logger;

  public final String appVersion;

  public final String packageName;

  public final ge.k_2 executor;

  public final s9.w_2 moduleLoader;

  public final s9.w_2 fallbackLoader;

  public final HashMap moduleCache = new HashMap<>();

  public BarcodeModuleLoader(
      Context context, ge.k_2 executor, DefaultLogSink logger, String config) {
    new HashMap<>();
    this.packageName = context.getPackageName();
    this.appVersion = ge.c_2.a(context);
    this.executor = executor;
    this.logger = logger;
    this.moduleName = config;

    // The module loader is built from the config name, while the fallback loader is built from the
    // executor.
    moduleLoader = ge.f_2.a().b(new j9.s_2(1, config));
    fallbackLoader = ge.f_2.a().b(new ua_2(1, executor));
    // Example: config "optional-module-barcode" is a key, so its mapped name goes to
    // DynamiteModule; any other config gets -1.
    moduleVersion =
        optionalModules.containsKey(config)
            ? DynamiteModule.d(context, (String) optionalModules.get(config), false)
            : -1;
  }
}
