/*
 * Lets ButterKnife bind a DemandsFragment by returning a new DemandsFragment_ViewBinding built
 * from the target, finder and source.
 */
package com.dm.zhaoshifu.ui.fragment.DemandsFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DemandsFragment_ViewBinder implements ViewBinder<DemandsFragment> {
  @Override
  public Unbinder bind(Finder finder, DemandsFragment target, Object source) {
    return new DemandsFragment_ViewBinding<>(target, finder, source);
  }
}
