/*
 * Kotlin no-argument function that returns the fragment it was built with; SettingFragment uses it
 * as the owner producer, so the view model store comes from that fragment.
 */
package com.garterix.social.downloader.function.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingFragment$FragmentProvider extends Lambda
    implements Function0
{

    public final Fragment fragment;

    public Object invoke()
    {
        return fragment;
    }

    public SettingFragment$FragmentProvider(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }
}
