/*
 * Factory for ButterKnife's ViewBinder contract that creates a HomeSearchActivity_ViewBinding for
 * the given activity and view source.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSearchActivity_ViewBinder implements ViewBinder<HomeSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeSearchActivity target, Object source) {
    return new HomeSearchActivity_ViewBinding<>(target, finder, source);
  }
}
