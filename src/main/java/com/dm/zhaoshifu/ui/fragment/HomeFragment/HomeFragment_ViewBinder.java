/*
 * Gives ButterKnife a factory that builds the HomeFragment binding, which fills the fragment's
 * view fields and later clears them.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
