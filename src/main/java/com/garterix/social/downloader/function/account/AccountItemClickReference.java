/*
 * A Kotlin function reference that lets the account adapter call onClickAccountItem on the
 * fragment given to the constructor, as a one-argument function.
 */
package com.garterix.social.downloader.function.account;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import account.AccountItem;

public final class AccountItemClickReference extends FunctionReferenceImpl implements Function1 {
    public AccountItemClickReference(AccountDialogFragment fragment) {
        // Arity 1 with the fragment as bound receiver; the name and signature strings identify the
        // target method.
        super(1, fragment, AccountDialogFragment.class, "onClickAccountItem", "onClickAccountItem(Lcom/garterix/social/downloader/account/AccountItem;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        // A non-AccountItem argument throws ClassCastException, and a null one fails the not-null
        // check before the fragment is reached.
        AccountItem account = (AccountItem) item;
        Intrinsics.checkNotNullParameter(account, "p0");
        ((AccountDialogFragment) receiver).onClickAccountItem(account);
        return Unit.INSTANCE;
    }
}
