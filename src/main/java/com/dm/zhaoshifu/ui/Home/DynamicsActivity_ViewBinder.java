/*
 * Gives ButterKnife a binder for DynamicsActivity. bind returns a new
 * DynamicsActivity_ViewBinding, which fills the views now and releases them later.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicsActivity_ViewBinder implements ViewBinder<DynamicsActivity> {
  @Override
  public Unbinder bind(Finder finder, DynamicsActivity target, Object source) {
    return new DynamicsActivity_ViewBinding<>(target, finder, source);
  }
}
