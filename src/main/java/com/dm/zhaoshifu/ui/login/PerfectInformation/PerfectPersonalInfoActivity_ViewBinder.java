/*
 * Implements Butter Knife's ViewBinder for PerfectPersonalInfoActivity; bind only constructs the
 * binding object, whose constructor does every view lookup.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PerfectPersonalInfoActivity_ViewBinder implements ViewBinder<PerfectPersonalInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PerfectPersonalInfoActivity target, Object source) {
    return new PerfectPersonalInfoActivity_ViewBinding<>(target, finder, source);
  }
}
