/*
 * Keeps the activity whose six view fields it fills. The constructor looks up each view by ID from
 * source and assigns it to the matching field, and unbind sets those fields and the stored target
 * back to null.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.RoundImageView;

// Generated code from Butter Knife. Do not modify!
public class PerfectPersonalInfoActivity_ViewBinding<T extends PerfectPersonalInfoActivity> implements Unbinder {
  protected T target;

  public PerfectPersonalInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.tv_perfect_icon = finder.findRequiredViewAsType(source, R.id.tv_perfect_icon, "field 'tv_perfect_icon'", RoundImageView.class);
    target.tv_perfect_nickname = finder.findRequiredViewAsType(source, R.id.tv_perfect_nickname, "field 'tv_perfect_nickname'", EditText.class);
    target.tv_perfect_boy = finder.findRequiredViewAsType(source, R.id.tv_perfect_boy, "field 'tv_perfect_boy'", TextView.class);
    target.tv_perfect_gril = finder.findRequiredViewAsType(source, R.id.tv_perfect_gril, "field 'tv_perfect_gril'", TextView.class);
    target.tv_perfect_age = finder.findRequiredViewAsType(source, R.id.tv_perfect_age, "field 'tv_perfect_age'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.tv_perfect_icon = null;
    target.tv_perfect_nickname = null;
    target.tv_perfect_boy = null;
    target.tv_perfect_gril = null;
    target.tv_perfect_age = null;

    this.target = null;
  }
}
