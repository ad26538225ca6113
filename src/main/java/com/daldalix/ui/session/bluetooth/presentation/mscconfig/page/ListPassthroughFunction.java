/*
 * Raw RxJava Function that returns its input as a List, so that flatMapIterable in loadItems emits
 * the list's elements one by one.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListPassthroughFunction implements Function {
  public static final ListPassthroughFunction INSTANCE = new ListPassthroughFunction();

  private ListPassthroughFunction() {
  }

  @Override
  public final Object apply(Object it) throws Exception {
    return (List) it;
  }

}
