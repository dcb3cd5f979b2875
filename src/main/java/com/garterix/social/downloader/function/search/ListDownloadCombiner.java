/*
 * Combines a download list and a search keyword into the filtered, sorted result of
 * SearchViewModel.search. It has the shape of a suspending three-argument function taking the
 * list, the keyword and a continuation, but it never suspends. invoke builds a fresh instance
 * holding the two inputs and calls search directly, giving the same result invokeSuspend would.
 */
package com.garterix.social.downloader.function.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.garterix.social.downloader.function.search.SearchViewModel$listDownload$1",
   f = "SearchViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ListDownloadCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public Object list;
   public Object keyword;
   public final SearchViewModel viewModel;

   public ListDownloadCombiner(SearchViewModel viewModel, Continuation<? super ListDownloadCombiner> completion) {
      super(3, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The stored list and keyword are passed on unchanged; search itself turns a null list into
      // an empty result and a null keyword into an empty key.
      List items = (List)this.list;
      String key = (String)this.keyword;
      return this.viewModel.search(items, key);
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      List items = (List)first;
      String key = (String)second;
      Continuation continuation = (Continuation)third;
      SearchViewModel model;
      ListDownloadCombiner combiner = new ListDownloadCombiner(model = this.viewModel, continuation);
      combiner.list = items;
      combiner.keyword = key;
      ResultKt.throwOnFailure(Unit.INSTANCE);
      return model.search((List)combiner.list, (String)combiner.keyword);
   }
}
