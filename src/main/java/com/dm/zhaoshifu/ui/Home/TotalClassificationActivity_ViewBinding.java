/*
 * Finds the title bar and the two lists of the classification screen by id and stores them in the
 * activity's fields; unbind() nulls them and then the target, and a second unbind throws
 * IllegalStateException.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.PinnedHeaderListView;

public class TotalClassificationActivity_ViewBinding<T extends TotalClassificationActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or wrong widget type fails here with the quoted field
   * name.
   */
  public TotalClassificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.leftListview = finder.findRequiredViewAsType(source, R.id.left_listview, "field 'leftListview'", ListView.class);
    target.pinnedheaderListview = finder.findRequiredViewAsType(source, R.id.pinnedheader_listview, "field 'pinnedheaderListview'", PinnedHeaderListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.leftListview = null;
    target.pinnedheaderListview = null;

    this.target = null;
  }
}
