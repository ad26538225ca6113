package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import e.a.x0.o;

import java.util.List;

/**
 * Stateless identity mapping of a list, shared through INSTANCE.
 */
public final class ListPassthroughFunction implements o {
  public static final ListPassthroughFunction INSTANCE = new ListPassthroughFunction();

  private ListPassthroughFunction() {
  }

  @Override
  public final Object apply(Object it) throws Exception {
    // Throws ClassCastException if the input is not a List.
    List list = (List) it;
    return (List) list;
  }

}
