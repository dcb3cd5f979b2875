/*
 * Kotlin one-argument callback whose boolean handler does nothing; SettingFragment passes its
 * single INSTANCE to the login call, so the boolean is unboxed, ignored, and invoke returns Unit.
 */
package com.garterix.social.downloader.function.setting;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SettingFragment$LoginResultHandler extends Lambda
    implements Function1
{

    public static final SettingFragment$LoginResultHandler INSTANCE = new SettingFragment$LoginResultHandler();

    public void invoke(boolean flag)
    {
    }

    public Object invoke(Object obj)
    {
        invoke(((Boolean)obj).booleanValue());
        return Unit.INSTANCE;
    }

    public SettingFragment$LoginResultHandler()
    {
        super(1);
    }
}
