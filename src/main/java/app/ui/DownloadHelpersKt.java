/*
 * Supplies coroutine helpers for a suspending two-argument block, plus a small accumulator helper.
 * createCoroutineUnintercepted wraps the block and its receiver in a continuation that starts the
 * block when first resumed. intercepted then maps such a continuation to the one its context's
 * interceptor provides. appendValue grows a single value into a list, one element at a time, with
 * no list allocated while there is only one element.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.TypeIntrinsics;

import com.garterix.social.downloader.service.DownloadService;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public class DownloadHelpersKt {

    /**
     * Resuming the returned continuation starts the block with the receiver and passes its outcome
     * on to completion; nothing is dispatched until intercepted is applied.
     */
    public static final <R, T> Continuation<Unit> createCoroutineUnintercepted(
            final Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, final R receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuationImpl;
        // A compiled suspend lambda can copy itself with new arguments, so create is used directly
        // and the fallback state machine is skipped.
        if (block instanceof BaseContinuationImpl) {
            continuationImpl = ((BaseContinuationImpl)block).create(receiver, completion);
        } else {
            CoroutineContext continuationContext = completion.getContext();
            // RestrictedContinuationImpl accepts only the empty context, so any other context
            // needs the general ContinuationImpl, which also supports interception.
            if (continuationContext == EmptyCoroutineContext.INSTANCE) {
                continuationImpl = new RestrictedContinuationImpl((Continuation) completion) {
                    public int state;

                    @Override
                    public Object invokeSuspend(Object result) {
                        // State 0 runs the block once with this continuation as its own. If the
                        // block suspends, the next resume lands in state 1, which returns the
                        // block's result, and any further resume throws.
                        switch (this.state) {
                            case 0:
                                this.state = 1;
                                // Rethrows if the start was resumed with a failure, so the block
                                // never runs on an error.
                                ResultKt.throwOnFailure(result);
                                // Checks that block really is a two-argument function before the
                                // raw cast below.
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                                return ((Function2) block).invoke(receiver, this);
                            case 1:
                                this.state = 2;
                                ResultKt.throwOnFailure(result);
                                return result;
                            default:
                                throw new IllegalStateException("This coroutine had already completed");
                        }
                    }
                };
            } else {
                continuationImpl = new ContinuationImpl((Continuation) completion, continuationContext) {
                    public int state;

                    @Override
                    public Object invokeSuspend(Object result) {
                        // Same three-state sequence as the restricted variant, for contexts that
                        // are not empty.
                        switch (this.state) {
                            case 0:
                                this.state = 1;
                                ResultKt.throwOnFailure(result);
                                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                                return ((Function2) block).invoke(receiver, this);
                            case 1:
                                this.state = 2;
                                ResultKt.throwOnFailure(result);
                                return result;
                            default:
                                throw new IllegalStateException("This coroutine had already completed");
                        }
                    }
                };
            }
        }
        return continuationImpl;
    }

    /**
     * Only ContinuationImpl instances have an interceptor-backed wrapper, which is created once
     * and then cached. Anything else, including a restricted continuation, is returned unchanged.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = (continuation instanceof ContinuationImpl) ? (ContinuationImpl)continuation : null;
        return continuationImpl != null ? (Continuation<T>) continuationImpl.intercepted() : (Continuation<T>) continuation;
    }

    /**
     * Example: appendValue(null, a) returns a, appendValue(a, b) returns a new list [a, b], and
     * appendValue(that list, c) adds c to the same list and returns it. A null collection with a
     * null value returns null.
     */
    public static final Object appendValue(Object collection, Object value) {
        Object result;
        if (collection == null) {
            result = value;
        } else {
            ArrayList<Object> list;
            // Any ArrayList is taken as the accumulator, so a first value that is itself an
            // ArrayList gets later values added to it instead of being wrapped.
            if (collection instanceof ArrayList) {
                list = (ArrayList) collection;
            } else {
                // Starts with room for four, so the first few appends need no regrowth.
                list = new ArrayList(4);
                list.add(collection);
            }
            list.add(value);
            result = list;
        }
        return result;
    }
}
