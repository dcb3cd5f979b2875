package app.setup;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import checks.StringChecks;

import core.ActivationState;
import core.ValueProvider;

import dispatch.Dispatcher;

import display.DisplayInfo;

import java.util.Objects;

import observers.ContextWatcher;

import session.ContextHolder;
import session.LifecycleTracker;
import session.WatcherRegistry;

/**
 * Runs one-time app setup. Only the first call does any work, and every call needs a context whose
 * application context is non-null.
 */
public final class AppInitializer {
    public static ActivationState config = new ActivationState(4);

    public static void init(Context context) {
        ActivationState config = AppInitializer.config;
        Context applicationContext = context.getApplicationContext();
        StringChecks.checkNotNull(applicationContext, "Application Context cannot be null");
        // The activated flag makes the setup body run once per config object; later calls only
        // repeat the context check.
        if (!config.activated) {
            config.activated = true;
            WatcherRegistry registry = WatcherRegistry.getInstance();
            Objects.requireNonNull(registry.settings);
            ValueProvider valueProvider = new ValueProvider(8);
            Dispatcher dispatcher = registry.dispatcher;
            // A Handler built without a Looper binds to the calling thread's Looper, so init must
            // run on a thread that has one or this constructor throws.
            Handler handler = new Handler();
            Objects.requireNonNull(dispatcher);
            registry.watcher = new ContextWatcher(handler, applicationContext, valueProvider, registry);
            LifecycleTracker lifecycleCallbacks = LifecycleTracker.INSTANCE;
            // Lifecycle callbacks can only be registered on an Application; other context types
            // skip this step.
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
            WindowManager previousWindowManager = DisplayInfo.windowManager;
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
            ContextHolder.INSTANCE.context = applicationContext.getApplicationContext();
        }
    }
}
