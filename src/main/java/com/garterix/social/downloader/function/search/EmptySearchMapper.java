/*
 * Maps a list of downloads to a Boolean that is true when the list is null or empty and false
 * otherwise. It has the shape of a suspending two-argument function, taking the list and a
 * continuation, but it never suspends, so each call returns its answer at once. Each invoke or
 * create builds a fresh instance holding its own list, so separate calls share no state.
 */
package com.garterix.social.downloader.function.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.garterix.social.downloader.function.search.SearchViewModel$emptySearch$1",
   f = "SearchViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EmptySearchMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object list;

   public EmptySearchMapper(Continuation<? super EmptySearchMapper> $completion) {
      super(2, (Continuation) $completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows when this lambda is resumed with a failed result.
      ResultKt.throwOnFailure($result);
      Collection collection = (List)this.list;
      boolean empty;
      if (collection != null && !collection.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      EmptySearchMapper mapper = new EmptySearchMapper((Continuation) $completion);
      mapper.list = value;
      return (Continuation<Unit>) (Continuation) mapper;
   }

   @Override
   public Object invoke(Object first, Object second) {
      List items = (List)first;
      Continuation continuation = (Continuation)second;
      EmptySearchMapper mapper = new EmptySearchMapper(continuation);
      mapper.list = items;
      return mapper.invokeSuspend(Unit.INSTANCE);
   }
}
