/*
 * Factory through which ButterKnife creates a CompanyApproveActivity_ViewBinding for the given
 * activity, finder and view source.
 */
package com.dm.zhaoshifu.ui.mine.approve;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyApproveActivity_ViewBinder implements ViewBinder<CompanyApproveActivity> {
  @Override
  public Unbinder bind(Finder finder, CompanyApproveActivity target, Object source) {
    return new CompanyApproveActivity_ViewBinding<>(target, finder, source);
  }
}
