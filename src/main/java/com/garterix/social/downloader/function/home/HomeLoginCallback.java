/*
 * Receives the boolean result of a login check for a HomeFragment. When the result is true, the
 * fragment's link catching starts. When it is false, the view model returns to idle and, if the
 * fragment still has a context, a need-login toast is shown.
 */
package com.garterix.social.downloader.function.home;

import android.widget.Toast;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class HomeLoginCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeFragment fragment;

    public HomeLoginCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            this.fragment.catchLink();
        } else {
            this.fragment.getHomeViewModel().setIdleState();
            // The toast needs a context, which is null once the fragment is detached.
            if (this.fragment.getContext() != null) {
                Toast.makeText(this.fragment.getContext(), this.fragment.getText(R.string.home_fragment_need_login), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
