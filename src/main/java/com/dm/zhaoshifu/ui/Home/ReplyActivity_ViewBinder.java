/*
 * Factory for ButterKnife's ViewBinder contract that creates a ReplyActivity_ViewBinding for the
 * given activity and source.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReplyActivity_ViewBinder implements ViewBinder<ReplyActivity> {
  @Override
  public Unbinder bind(Finder finder, ReplyActivity target, Object source) {
    return new ReplyActivity_ViewBinding<>(target, finder, source);
  }
}
