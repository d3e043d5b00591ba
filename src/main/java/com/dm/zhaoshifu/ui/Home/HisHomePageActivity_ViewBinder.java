/*
 * Gives ButterKnife a binder for HisHomePageActivity. bind creates a
 * HisHomePageActivity_ViewBinding for that activity and returns it as the Unbinder.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisHomePageActivity_ViewBinder implements ViewBinder<HisHomePageActivity> {
  @Override
  public Unbinder bind(Finder finder, HisHomePageActivity target, Object source) {
    return new HisHomePageActivity_ViewBinding<>(target, finder, source);
  }
}
