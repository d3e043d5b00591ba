/*
 * Gives ButterKnife a binder for ApplyForClassificationActivity. bind creates a ViewBinding that
 * looks up the activity's views in the given source and returns it as the Unbinder.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyForClassificationActivity_ViewBinder implements ViewBinder<ApplyForClassificationActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyForClassificationActivity target, Object source) {
    return new ApplyForClassificationActivity_ViewBinding<>(target, finder, source);
  }
}
