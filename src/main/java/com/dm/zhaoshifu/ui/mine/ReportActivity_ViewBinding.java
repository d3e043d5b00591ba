/*
 * Looks up four required views of ReportActivity from source and stores them in its fields, then
 * nulls those fields and its own target reference in unbind. Construction fails if an id is
 * missing or its view has another type. Calling unbind twice throws IllegalStateException.
 */
package com.dm.zhaoshifu.ui.mine;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.FlowLayout;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  public ReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // tv_report_content is bound as an EditText, so the view with that id in the layout must be
    // editable text.
    target.tv_report_content = finder.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tv_report_content'", EditText.class);
    target.center_flowlayout = finder.findRequiredViewAsType(source, R.id.center_flowlayout, "field 'center_flowlayout'", FlowLayout.class);
    target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.layout_jubao = finder.findRequiredViewAsType(source, R.id.layout_jubao, "field 'layout_jubao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this guards against double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_report_content = null;
    target.center_flowlayout = null;
    target.tv_message = null;
    target.layout_jubao = null;

    // Clearing target lets the Activity be collected and arms the double-unbind check.
    this.target = null;
  }
}
