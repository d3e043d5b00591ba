/*
 * Supplies the binder for HisHomePageFragment by creating a HisHomePageFragment_ViewBinding over
 * the given target, finder and source.
 */
package com.dm.zhaoshifu.ui.fragment.HisHomePageFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HisHomePageFragment_ViewBinder implements ViewBinder<HisHomePageFragment> {
    @Override public Unbinder bind(Finder finder, HisHomePageFragment target, Object source) {
        return new HisHomePageFragment_ViewBinding<>(target, finder, source);
    }
}
