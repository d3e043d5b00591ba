/*
 * Binds four views from the target activity's layout to its fields when constructed, and unbind
 * sets those fields back to null.
 */
package com.dm.zhaoshifu.ui.mine;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> implements Unbinder {
  protected T target;

  public ChangePswActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // source or the view is not the requested class.
    target.new_password = finder.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", LinearLayout.class);
    target.forgot_sure = finder.findRequiredViewAsType(source, R.id.forgot_sure, "field 'forgot_sure'", TextView.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_sure_password = finder.findRequiredViewAsType(source, R.id.et_sure_password, "field 'et_sure_password'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.new_password = null;
    target.forgot_sure = null;
    target.et_password = null;
    target.et_sure_password = null;

    this.target = null;
  }
}
