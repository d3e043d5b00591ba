/*
 * A view that holds a list of index letters, draws them evenly spaced down its height and maps
 * touches back to a letter. setmSourceDatas tags each bean with a letter, sorts the list and
 * rebuilds the letters. A touch shows the letter in the optional text view and scrolls the
 * optional layout manager to the first bean with that tag. Those positions come from the sorted
 * list, so the list on screen must use the same order.
 */
package com.dm.zhaoshifu.widgets.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 右侧字母索引条：setmSourceDatas 时按名称拼音首字母给数据打上标签并排序（原列表就地排序），
 * 触摸字母时在提示框显示该字母并把列表滚到该组。
 */
public class IndexBar extends View {

    /**
     * Twenty-three letters paired by index with the characters of BOUNDARIES, so both strings must
     * keep the same length.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** 各拼音首字母在中文排序中的第一个字（I、U、V 没有），用来判断汉字的首字母 */
    private static final String BOUNDARIES = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Chinese-locale collator, used both to find a character's letter and to order names within a
     * letter.
     */
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexs = new ArrayList<>();
    private TextView mPressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        initIndexs();
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /** true：只显示数据里出现的字母；false：显示全部字母 */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        initIndexs();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        mSourceDatas = datas;
        for (BaseIndexPinyinBean bean : datas) {
            // Null names are treated as empty, which tags them #.
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            String letter = firstLetter(target);
            bean.setBaseIndexTag(letter);
            bean.setBaseIndexPinyin(letter + target);
        }
        sort(datas);
        initIndexs();
        return this;
    }

    private static <T extends BaseIndexPinyinBean> void sort(List<T> datas) {
        Collections.sort(datas, (a, b) -> {
            // Beans tagged # sort after all others; the rest are ordered by tag, then by collated
            // name.
            boolean aOther = "#".equals(a.getBaseIndexTag()), bOther = "#".equals(b.getBaseIndexTag());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            int c = a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
            return c != 0 ? c : COLLATOR.compare(a.getTarget() == null ? "" : a.getTarget(),
                    b.getTarget() == null ? "" : b.getTarget());
        });
    }

    /** 名称的拼音首字母（大写），不是字母或汉字时为 "#" */
    static String firstLetter(String text) {
        if (text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        // ASCII letters give their upper-case form and other ASCII characters give #. Characters
        // outside the CJK range 4E00 to 9FA5 also give #.
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        if (c < 0x4e00 || c > 0x9fa5) {
            return "#";
        }
        // Scans from Z downwards and returns the first letter whose boundary character collates at
        // or before c, so a character between the H and J boundaries is tagged H.
        for (int i = LETTERS.length() - 1; i >= 0; i--) {
            if (COLLATOR.compare(String.valueOf(c), String.valueOf(BOUNDARIES.charAt(i))) >= 0) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }

    private void initIndexs() {
        indexs = new ArrayList<>();
        // Real mode keeps the tags in first-seen order, which after sorting is alphabetical with #
        // last. Otherwise A to Z plus # gives 27 entries, including I, U and V, which no Chinese
        // name is tagged with.
        if (needRealIndex) {
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!indexs.contains(bean.getBaseIndexTag())) {
                    indexs.add(bean.getBaseIndexTag());
                }
            }
        } else {
            for (char c = 'A'; c <= 'Z'; c++) {
                indexs.add(String.valueOf(c));
            }
            indexs.add("#");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexs.isEmpty()) {
            return;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexs.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * (i + 0.5f);
            // Subtracting half of ascent plus descent centres the glyphs vertically on each slot's
            // middle.
            canvas.drawText(indexs.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x33000000);
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.size();
                // With 540 px height, no padding and 27 letters, each slot is 20 px, so a touch at
                // y = 45 falls in slot 2, which is C. The clamp maps touches above or below the
                // bar to the first or last letter.
                int i = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                String letter = indexs.get(Math.max(0, Math.min(indexs.size() - 1, i)));
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                scrollToLetter(letter);
                return true;
            // Up, cancel and any other action end the press, clearing the highlight and hiding the
            // pop-up letter.
            default:
                setBackgroundColor(0);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    /** 把列表滚到该字母组的第一项 */
    private void scrollToLetter(String letter) {
        if (mLayoutManager == null) {
            return;
        }
        // Linear scan for the first match; a letter with no beans leaves the list where it is.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
