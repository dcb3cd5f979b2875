/*
 * Kotlin no-argument function that asks ownerProducer for a ViewModelStoreOwner on each call and
 * returns that owner's ViewModelStore. SettingFragment wraps its FragmentProvider in it, so the
 * settings view model lives in the fragment's own store. The producer must return a
 * ViewModelStoreOwner or the cast throws.
 */
package com.garterix.social.downloader.function.setting;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment$ViewModelStoreProvider extends Lambda
    implements Function0
{

    public final Function0 ownerProducer;

    public Object invoke()
    {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerProducer.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public SettingFragment$ViewModelStoreProvider(Function0 function0)
    {
        super(0);
        ownerProducer = function0;
    }
}
