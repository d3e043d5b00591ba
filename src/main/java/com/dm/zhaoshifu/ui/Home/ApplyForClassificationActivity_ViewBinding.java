/*
 * Fills the activity's title bar and name field from the source when constructed, and clears both
 * again on unbind. Each lookup is required and typed, so a missing id or a wrong view class fails
 * at bind time. Because unbind also drops its target, a second unbind call throws
 * IllegalStateException.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;

public class ApplyForClassificationActivity_ViewBinding<T extends ApplyForClassificationActivity> implements Unbinder {
  protected T target;

  public ApplyForClassificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.tv_name = null;

    this.target = null;
  }
}
