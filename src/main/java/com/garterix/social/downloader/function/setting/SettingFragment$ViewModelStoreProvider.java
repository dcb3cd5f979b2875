package com.garterix.social.downloader.function.setting;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls the producer each time and returns the owner's ViewModelStore. The produced object must be
 * a ViewModelStoreOwner, or the cast throws.
 */
public final class SettingFragment$ViewModelStoreProvider extends Lambda
    implements Function0
{

    public final Function0 ownerProducer;

    public Object invoke()
    {
        Object obj = (ViewModelStoreOwner)ownerProducer.invoke();
        obj = ((ViewModelStoreOwner) (obj)).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(obj, "ownerProducer().viewModelStore");
        return ((ViewModelStore) (obj));
    }

    public SettingFragment$ViewModelStoreProvider(Function0 function0)
    {
        super(0);
        ownerProducer = function0;
    }
}
