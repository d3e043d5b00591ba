/*
 * Fills the title bar, grid and list fields of HomeCustomMadeActivity from source by id and type,
 * and unbind sets all three back to null.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

public class HomeCustomMadeActivity_ViewBinding<T extends HomeCustomMadeActivity> implements Unbinder {
    protected T target;

    public HomeCustomMadeActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different class, and any field
        // after the failing one stays unset.
        target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
        target.gv_homecustom = finder.findRequiredViewAsType(source, R.id.gv_homecustom, "field 'gv_homecustom'", NoScrollGridView.class);
        target.lv_homecustom = finder.findRequiredViewAsType(source, R.id.lv_homecustom, "field 'lv_homecustom'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.commonTitleBar1 = null;
        target.gv_homecustom = null;
        target.lv_homecustom = null;

        this.target = null;
    }
}
