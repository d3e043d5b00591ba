/*
 * Creates the HomeCustomMadeActivity_ViewBinding that fills the activity's three view fields from
 * source and returns it as the Unbinder that clears them later.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCustomMadeActivity_ViewBinder implements ViewBinder<HomeCustomMadeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final HomeCustomMadeActivity target, Object source) {
    return new HomeCustomMadeActivity_ViewBinding<>(target, finder, source);
  }
}
