/*
 * A TextView that acts as a two-state choice: setCheck stores the flag and swaps the background
 * drawable and text color, and isCheck reads the flag back.
 */
package com.dm.zhaoshifu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dm.zhaoshifu.R;

@SuppressLint("AppCompatCustomView")
public class ChooseTextView extends TextView {

    private boolean isCheck=false;

    public ChooseTextView(Context context) {
        super(context);
    }

    public ChooseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The constructors apply no style, so the unchecked look appears only after the first setCheck
     * call; until then the view keeps whatever its layout gives it.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if(isCheck==false){
            setBackgroundResource(R.drawable.bg_blue_choose_btn);
            setTextColor(0xff1b82d2);
        }else{
            setBackgroundResource(R.drawable.bg_blue_sild_btn);
            setTextColor(Color.WHITE);
        }
    }

}
