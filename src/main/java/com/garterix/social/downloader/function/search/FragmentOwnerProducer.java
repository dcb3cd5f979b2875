/*
 * Returns the given fragment itself as the owner whose ViewModelStore scopes a view model, which
 * ties that view model to the fragment's lifetime.
 */
package com.garterix.social.downloader.function.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }
    
    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
