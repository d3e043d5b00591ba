/*
 * Finds the five @BindView EditTexts of CompanyApproveActivity by id and assigns them to its
 * fields. unbind sets them back to null and can succeed only once.
 */
package com.dm.zhaoshifu.ui.mine.approve;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;

public class CompanyApproveActivity_ViewBinding<T extends CompanyApproveActivity> implements Unbinder {
  protected T target;

  public CompanyApproveActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not an EditText. A layout missing any input therefore fails at bind time.
    target.et_caompany_name = finder.findRequiredViewAsType(source, R.id.et_caompany_name, "field 'et_caompany_name'", EditText.class);
    target.et_caompany_number = finder.findRequiredViewAsType(source, R.id.et_caompany_number, "field 'et_caompany_number'", EditText.class);
    target.et_caompany_user_name = finder.findRequiredViewAsType(source, R.id.et_caompany_user_name, "field 'et_caompany_user_name'", EditText.class);
    target.et_caompany_user_phone = finder.findRequiredViewAsType(source, R.id.et_caompany_user_phone, "field 'et_caompany_user_phone'", EditText.class);
    target.et_caompany_user_number = finder.findRequiredViewAsType(source, R.id.et_caompany_user_number, "field 'et_caompany_user_number'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_caompany_name = null;
    target.et_caompany_number = null;
    target.et_caompany_user_name = null;
    target.et_caompany_user_phone = null;
    target.et_caompany_user_number = null;

    this.target = null;
  }
}
