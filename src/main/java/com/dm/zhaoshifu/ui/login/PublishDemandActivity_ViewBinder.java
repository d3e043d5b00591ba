/*
 * Supplies the binder for PublishDemandActivity: bind returns a new
 * PublishDemandActivity_ViewBinding as the Unbinder for target, finder and source.
 */
package com.dm.zhaoshifu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishDemandActivity_ViewBinder implements ViewBinder<PublishDemandActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishDemandActivity target, Object source) {
    return new PublishDemandActivity_ViewBinding<>(target, finder, source);
  }
}
