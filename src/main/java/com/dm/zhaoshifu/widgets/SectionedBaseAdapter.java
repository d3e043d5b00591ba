/*
 * Maps a flat list position onto sections, where each section is one header row followed by its
 * item rows. Subclasses supply only the counts and the two view factories, and getView dispatches
 * to one of them. Every lookup walks the sections from the start, so each call costs time
 * proportional to the section count.
 */
package com.dm.zhaoshifu.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表适配器（供 PinnedHeaderListView 使用）：每组一行标题加若干行内容，标题行会被置顶显示。
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // The extra one per section is its header row, so item counts 2 and 3 give 7 rows.
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    /** 行所在的组 */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            start += getCountForSection(i) + 1;
            if (position < start) {
                return i;
            }
        }
        // Positions past the end map to the last section, or to 0 when there are no sections.
        return Math.max(getSectionCount() - 1, 0);
    }

    /** 行在组内的序号，标题行为 -1 */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                // With counts 2 and 3, position 4 lies in section 1, whose header is at 3, giving
                // 4 - 3 - 1 = 0. A header row gives -1.
                return position - start - 1;
            }
            start = end;
        }
        // Out-of-range positions also return -1, so isSectionHeader treats them as headers.
        return -1;
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type numbers must stay below getViewTypeCount, which is 2.
        return isSectionHeader(position) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }
}
