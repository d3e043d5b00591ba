/*
 * Fills PublishDemandActivity's two bound view fields in the constructor, each found by id in
 * source and required to exist with the given type. unbind nulls those fields again and releases
 * the target.
 */
package com.dm.zhaoshifu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

public class PublishDemandActivity_ViewBinding<T extends PublishDemandActivity> implements Unbinder {
  protected T target;

  public PublishDemandActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.lv_gv_custommade = finder.findRequiredViewAsType(source, R.id.lv_gv_custommade, "field 'lv_gv_custommade'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since target is nulled at the end, a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.lv_gv_custommade = null;

    this.target = null;
  }
}
