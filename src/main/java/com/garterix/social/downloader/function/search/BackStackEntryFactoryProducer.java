/*
 * Chooses the ViewModelProvider factory for a view model scoped to a navigation back stack entry.
 * A caller-given producer wins when it exists and yields a non-null factory; otherwise the entry's
 * own default factory is used. The entry comes from a shared Lazy, so it is resolved once and
 * reused by the matching store producer.
 */
package com.garterix.social.downloader.function.search;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryFactoryProducer extends Lambda implements Function0 {
    public final Lazy backStackEntryLazy;
    public final Function0 factoryProducer;
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.factoryProducer != null) {
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory)this.factoryProducer.invoke();
            if (factory != null) {
                return factory;
            }
        }
        // Reading the Lazy resolves the back stack entry on first use; later calls get that same
        // entry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntryLazy.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelProvider.Factory factory = backStackEntry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
    
    public BackStackEntryFactoryProducer(Function0 function0, Lazy lazyValue, KProperty property) {
        super(0);
        this.factoryProducer = function0;
        this.backStackEntryLazy = lazyValue;
    }
}
