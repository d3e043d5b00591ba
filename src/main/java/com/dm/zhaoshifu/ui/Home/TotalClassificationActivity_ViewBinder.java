/*
 * Hands ButterKnife a TotalClassificationActivity_ViewBinding for the given activity, which does
 * the view lookups and serves as the Unbinder.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TotalClassificationActivity_ViewBinder
    implements ViewBinder<TotalClassificationActivity> {
  @Override
  public Unbinder bind(Finder finder, TotalClassificationActivity target, Object source) {
    return new TotalClassificationActivity_ViewBinding<>(target, finder, source);
  }
}
