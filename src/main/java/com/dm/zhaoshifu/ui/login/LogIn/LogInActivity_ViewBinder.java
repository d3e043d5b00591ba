/*
 * Creates a LogInActivity_ViewBinding for the target, which fills the activity's view fields and
 * is returned as the Unbinder that clears them.
 */
package com.dm.zhaoshifu.ui.login.LogIn;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogInActivity_ViewBinder implements ViewBinder<LogInActivity> {
  @Override
  public Unbinder bind(Finder finder, LogInActivity target, Object source) {
    return new LogInActivity_ViewBinding<>(target, finder, source);
  }
}
