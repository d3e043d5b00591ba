/*
 * Binds four views of ForgotPasswordActivity into its fields when constructed and clears them in
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails right in the
 * constructor. unbind works once. A second call throws because target is already null.
 */
package com.dm.zhaoshifu.ui.login;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  public ForgotPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.getcode = finder.findRequiredViewAsType(source, R.id.getcode, "field 'getcode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.phone = null;
    target.code = null;
    target.getcode = null;

    // Dropping target releases the Activity and marks this binding as cleared for the check above.
    this.target = null;
  }
}
