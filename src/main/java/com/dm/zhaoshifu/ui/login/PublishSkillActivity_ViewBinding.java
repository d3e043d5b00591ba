/*
 * Fills the activity's title bar and grid fields by looking up their required view ids in source,
 * and sets them back to null on unbind.
 */
package com.dm.zhaoshifu.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

public class PublishSkillActivity_ViewBinding<T extends PublishSkillActivity> implements Unbinder {
  protected T target;

  public PublishSkillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.lv_gv_custommade = finder.findRequiredViewAsType(source, R.id.lv_gv_custommade, "field 'lv_gv_custommade'", NoScrollGridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.lv_gv_custommade = null;

    this.target = null;
  }
}
