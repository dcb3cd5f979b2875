/*
 * Wraps a bound reference to a SearchFragment's onDeleteItem as a one-argument function: invoke
 * casts its argument to DownloadInfo, rejects null, forwards it to the fragment given to the
 * constructor and returns Unit.
 */
package com.garterix.social.downloader.function.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import model.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteItemFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object item) {
        DownloadInfo downloadInfo = (DownloadInfo) item;
        Intrinsics.checkNotNullParameter(downloadInfo, "p0");
        ((SearchFragment) receiver).onDeleteItem(downloadInfo);
        return Unit.INSTANCE;
    }

    public DeleteItemFunction(SearchFragment fragment) {
        super(1, fragment, SearchFragment.class, "onDeleteItem", "onDeleteItem(Lcom/garterix/social/downloader/objects/DownloadInfo;)V", 0);
    }
}
