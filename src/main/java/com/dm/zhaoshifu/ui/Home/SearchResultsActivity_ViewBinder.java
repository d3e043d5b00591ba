/*
 * Returns a SearchResultsActivity_ViewBinding for the target activity, through which ButterKnife
 * binds that activity's annotated views.
 */
package com.dm.zhaoshifu.ui.Home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultsActivity_ViewBinder implements ViewBinder<SearchResultsActivity> {
  @Override public Unbinder bind(Finder finder, SearchResultsActivity target, Object source) {
    return new SearchResultsActivity_ViewBinding<>(target, finder, source);
  }
}
