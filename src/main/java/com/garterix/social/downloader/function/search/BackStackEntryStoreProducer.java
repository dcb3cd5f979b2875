/*
 * Supplies the ViewModelStore of a navigation back stack entry held in a Lazy, so view models kept
 * there live as long as that entry stays on the back stack and are shared by every fragment using
 * the same entry.
 */
package com.garterix.social.downloader.function.search;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryStoreProducer extends Lambda implements Function0 {
    public final Lazy backStackEntryLazy;
    
    @Override
    public final ViewModelStore invoke() {
        // The Lazy looks the entry up on first access only.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntryLazy.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelStore store = backStackEntry.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "backStackEntry.viewModelStore");
        return store;
    }
    
    public BackStackEntryStoreProducer(Lazy lazyValue, KProperty property) {
        super(0);
        this.backStackEntryLazy = lazyValue;
    }
}
