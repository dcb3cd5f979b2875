/*
 * Calls the wrapped producer on every invocation to get a ViewModelStoreOwner and returns that
 * owner's ViewModelStore.
 */
package com.garterix.social.downloader.function.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    
    @Override
    public final ViewModelStore invoke() {
        // The producer's result is cast without a check, so it must return a ViewModelStoreOwner;
        // anything else fails with ClassCastException, and a null owner fails on the next line.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.ownerProducer.invoke();
        ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
    
    public OwnerStoreProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
