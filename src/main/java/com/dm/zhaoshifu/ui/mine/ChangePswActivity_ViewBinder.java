/*
 * Gives ButterKnife the binder for ChangePswActivity: bind creates a ChangePswActivity_ViewBinding
 * for the target, finder and source and returns it as the Unbinder.
 */
package com.dm.zhaoshifu.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePswActivity_ViewBinder implements ViewBinder<ChangePswActivity> {
  @Override public Unbinder bind(Finder finder, ChangePswActivity target, Object source) {
    return new ChangePswActivity_ViewBinding<>(target, finder, source);
  }
}
