/*
 * Edits the intro text of a user record passed in the "date" extra. The record is read in
 * getLayoutID, and the editor is prefilled from a separate "intro" extra. On commit, non-empty
 * trimmed text is stored with setInfo on that record, which is then passed to
 * ChangeUserMessage.ChangeMessage with the value 2 and this activity.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.UserBean;
import com.dm.zhaoshifu.utils.ChangeUserMessage;
import com.dm.zhaoshifu.utils.MakeToast;

public class ChangeIntroActivity extends BaseActivity {
    private TextView tv_title;
    private TextView tv_commit;
    private EditText edt_detail;
    private ImageView iv_back;
    private UserBean.DataBean user;
    @Override
    public int getLayoutID() {
       // The record must come with the launch intent; onClick calls setInfo on it, so a missing
       // "date" extra throws NullPointerException there.
       user= (UserBean.DataBean) getIntent().getSerializableExtra("date");
        return R.layout.activity_change_intro;
    }

    @Override
    public void initView() {
        tv_title=(TextView) findViewById(R.id.tv_title);
        tv_commit=(TextView) findViewById(R.id.tv_commit);
        edt_detail=(EditText) findViewById(R.id.edt_detail);
        iv_back=(ImageView)findViewById(R.id.iv_title_left);
        tv_title.setText("修改简介");
        // The prefill comes from the "intro" extra, not from user.getInfo().
        edt_detail.setText(getIntent().getStringExtra("intro"));
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_commit:
                String intro=edt_detail.getText().toString().trim();
                if(TextUtils.isEmpty(intro)){
                    MakeToast.showToast(this,"请填写简介");
                }else {
                    // This mutates the record taken from the intent before it is handed on.
                    user.setInfo(intro);
                    Log.i("1111", "onClick: "+user.getInfo());
                    Log.i("1111", "onClick: "+user.getIcon());
                    ChangeUserMessage changeUserMessage = new ChangeUserMessage();
                    changeUserMessage.ChangeMessage(2, user, this);
                }
                break;
        }
    }
}
