/*
 * Emoji picker panel. It builds a 7-column grid with one cell per EmojiUtil face plus a final "删除"
 * cell. Taps go to the host Activity when it implements OnEmojiClickListener. A cell's position is
 * also its EMOJIS index, so any position at or past the list size means delete.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 表情面板: 点表情回调 onEmojiClick, 最后一格是删除; 监听者为宿主 Activity */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();
    }

    private OnEmojiClickListener listener;

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and taps are then
        // ignored.
        if (context instanceof OnEmojiClickListener) {
            listener = (OnEmojiClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> cells = new ArrayList<>();
        for (Emoji emoji : EmojiUtil.EMOJIS) {
            cells.add(emoji.getFace());
        }
        cells.add("删除");
        GridView gv = new GridView(getActivity());
        gv.setNumColumns(7);
        gv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, cells) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the stock one-line text row and only centres its text in the cell.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }
        });
        gv.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            // With 20 emojis, positions 0–19 pick an emoji and position 20 is delete.
            if (position < EmojiUtil.EMOJIS.size()) {
                listener.onEmojiClick(EmojiUtil.EMOJIS.get(position));
            } else {
                listener.onEmojiDelete();
            }
        });
        return gv;
    }
}
