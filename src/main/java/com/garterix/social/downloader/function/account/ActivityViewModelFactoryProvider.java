/*
 * Supplies the host activity's default ViewModelProvider factory each time it is invoked, acting
 * as the factory producer for an activity-scoped view model lazy.
 */
package com.garterix.social.downloader.function.account;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // This runs at invocation, not at construction, so the fragment must be attached by then
        // or requireActivity throws IllegalStateException.
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }
}
