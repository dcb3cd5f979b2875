/*
 * Adapts SearchFragment.onShareItem into a one-argument Kotlin function, so that fragment method
 * can be passed wherever a Function1 callback is expected; invoke casts its argument to
 * DownloadInfo, rejects null, calls the bound fragment and returns Unit.
 */
package com.garterix.social.downloader.function.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import model.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

public final class OnShareItemReference extends FunctionReferenceImpl
    implements Function1
{

    public OnShareItemReference(SearchFragment receiverFragment)
    {
        // Arity 1 plus the bound receiver tell FunctionReferenceImpl which instance receives the
        // call.
        super(1, receiverFragment, SearchFragment.class, "onShareItem", "onShareItem(Lcom/garterix/social/downloader/objects/DownloadInfo;)V", 0);
    }

    public Object invoke(Object obj)
    {
        DownloadInfo downloadInfo = (DownloadInfo)obj;
        Intrinsics.checkNotNullParameter(downloadInfo, "p0");
        ((SearchFragment)receiver).onShareItem(downloadInfo);
        return Unit.INSTANCE;
    }
}
