/*
 * Lets ButterKnife bind a ServiceFragment: bind passes target, finder and source to a new
 * ServiceFragment_ViewBinding, returned as the Unbinder.
 */
package com.dm.zhaoshifu.ui.fragment.ServiceFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFragment_ViewBinder implements ViewBinder<ServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceFragment target, Object source) {
    return new ServiceFragment_ViewBinding(target, finder, source);
  }
}
