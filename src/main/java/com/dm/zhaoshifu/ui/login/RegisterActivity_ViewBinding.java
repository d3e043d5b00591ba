/*
 * Fills each @BindView field of RegisterActivity in the constructor by finding its id in source
 * through the Finder, and sets every field back to null on unbind. Because the lookups happen
 * during construction, a missing view or wrong type fails as soon as binding runs. The target
 * stays referenced until unbind releases it.
 */
package com.dm.zhaoshifu.ui.login;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType needs the view to exist and to match the given class; the quoted
    // field description is used in the error raised when it does not.
    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.user_book = finder.findRequiredViewAsType(source, R.id.user_book, "field 'user_book'", TextView.class);
    target.getcode = finder.findRequiredViewAsType(source, R.id.getcode, "field 'getcode'", TextView.class);
    target.tv_register_personal = finder.findRequiredViewAsType(source, R.id.tv_register_personal, "field 'tv_register_personal'", TextView.class);
    target.tv_register_compay = finder.findRequiredViewAsType(source, R.id.tv_register_compay, "field 'tv_register_compay'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.iv_psw = finder.findRequiredViewAsType(source, R.id.iv_psw, "field 'iv_psw'", ImageView.class);
    target.iv_qq = finder.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.user_book = null;
    target.getcode = null;
    target.tv_register_personal = null;
    target.tv_register_compay = null;
    target.phone = null;
    target.password = null;
    target.code = null;
    target.iv_psw = null;
    target.iv_qq = null;

    // Dropping the reference lets the activity be collected and marks the bindings as cleared.
    this.target = null;
  }
}
