/*
 * Implements ButterKnife's ViewBinder for PublishSkillActivity by returning a new
 * PublishSkillActivity_ViewBinding that binds the target's views from source.
 */
package com.dm.zhaoshifu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishSkillActivity_ViewBinder implements ViewBinder<PublishSkillActivity> {
  @Override public Unbinder bind(Finder finder, PublishSkillActivity target, Object source) {
    return new PublishSkillActivity_ViewBinding<>(target, finder, source);
  }
}
