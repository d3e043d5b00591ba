/*
 * Looks up each of LogInActivity's eight bound views by id and assigns it to the matching field.
 * Unbind sets all of those fields back to null, and it can only run once.
 */
package com.dm.zhaoshifu.ui.login.LogIn;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;

public class LogInActivity_ViewBinding<T extends LogInActivity> implements Unbinder {
  protected T target;

  public LogInActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or has another type; the quoted field
    // name is used in that failure message.
    target.login_phone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_password = finder.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    target.iv_weixin = finder.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    target.iv_qq = finder.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    target.iv_psw = finder.findRequiredViewAsType(source, R.id.iv_psw, "field 'iv_psw'", ImageView.class);
    target.iv_title_left = finder.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_phone = null;
    target.login_password = null;
    target.iv_weixin = null;
    target.iv_qq = null;
    target.iv_psw = null;
    target.iv_title_left = null;
    target.tv_title = null;
    target.tv_right = null;

    // Clearing target is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
