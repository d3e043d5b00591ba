/*
 * Assigns the four view fields of HomeSearchActivity by looking up each id in the source through
 * the Finder, and nulls them again on unbind. The target is kept so that unbind clears the same
 * fields; unbind then drops it, so a second unbind throws.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.FlowLayout;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  protected T target;

  public HomeSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the id is absent or the view has another type; the quoted field name appears in
    // that failure message.
    target.flow_layout = finder.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowLayout.class);
    target.search_type = finder.findRequiredViewAsType(source, R.id.search_type, "field 'search_type'", TextView.class);
    target.search_right = finder.findRequiredViewAsType(source, R.id.search_right, "field 'search_right'", TextView.class);
    target.search_edit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flow_layout = null;
    target.search_type = null;
    target.search_right = null;
    target.search_edit = null;

    this.target = null;
  }
}
