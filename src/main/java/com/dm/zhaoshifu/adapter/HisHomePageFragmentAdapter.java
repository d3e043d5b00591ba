/*
 * Shows the review comments of a skill page in item_hishomepage_fragment_layout rows and lets the
 * logged-in user open ReplyActivity for comments that have no reply yet. SetData swaps in a new
 * list and refreshes. setId stores the id that every bind compares with the account id, so it
 * should be set before the list is shown. Anonymous comments get a placeholder icon and name, and
 * the reply button appears only when that id matches the current account and the comment's
 * is_reply is "0".
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HisSkillBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.ui.Home.ReplyActivity;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.widgets.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HisHomePageFragmentAdapter extends BaseAdapter {
   /**
    * Compared with the logged-in account id on each bind to decide whether reply buttons may show.
    */
   private String id="";
    public void setId(String id) {
        this.id = id;
    }

    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 before SetData is called; SetData replaces
     * the reference and must not be given null, since getCount calls size on it.
     */
    List<HisSkillBean.DataBean.CommentBean> mData = new ArrayList<>();

    public HisHomePageFragmentAdapter(Context context) {
        this.context = context;
    }

    public void SetData(List<HisSkillBean.DataBean.CommentBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderInfor viewHolderInfor = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hishomepage_fragment_layout, null);
            viewHolderInfor = new ViewHolderInfor(convertView);
        }
        viewHolderInfor = (ViewHolderInfor) convertView.getTag();
        if (position==0)
        MLogUtil.d("findmaster","getAnonymous="+mData.get(position).getAnonymous());
        // Anonymous "0" shows the real icon and nickname; any other value hides the commenter's
        // identity.
        if (mData.get(position).getAnonymous().equals("0")) {
            Glided.MakeRImage(context, mData.get(position).getIcon(), viewHolderInfor.rv_comment_icon);
            viewHolderInfor.tv_comment_name.setText(mData.get(position).getNickname());
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, which
            // would otherwise replace the placeholder with an earlier row's icon.
            Glide.clear(viewHolderInfor.rv_comment_icon);
            viewHolderInfor.rv_comment_icon.setImageResource(R.mipmap.user_image);
            viewHolderInfor.tv_comment_name.setText("匿名");
        }
        viewHolderInfor.tv_comment_content.setText(mData.get(position).getContent());
        // The reply line shows only for non-empty reply content and is hidden otherwise, so a
        // recycled row never keeps an old reply.
        if (!TextUtils.isEmpty(mData.get(position).getReply_content())) {
            viewHolderInfor.tv_comment_reply_content.setVisibility(View.VISIBLE);
            viewHolderInfor.tv_comment_reply_content.setText("师傅回复：" + mData.get(position).getReply_content());
        } else {
            viewHolderInfor.tv_comment_reply_content.setVisibility(View.GONE);
        }
        viewHolderInfor.tv_comment_accuracy.setText("准确：" + mData.get(position).getAccuracy());
        viewHolderInfor.tv_comment_skill.setText("技能：" + mData.get(position).getSkill());
        viewHolderInfor.tv_comment_attitude.setText("态度：" + mData.get(position).getAttitude());

        viewHolderInfor.tv_comment_time.setText(mData.get(position).getAdd_time());

        Account account = UserUtils.getInstance(context);

        Log.i("11111", "getView: "+mData.get(position).getUser_id());
        Log.i("11111", "getView: " +account.getId());
        Log.i("11111", "getView: "+mData.get(position).getIs_reply());

        Log.i("11111", "getView: "+id);
        // The reply button needs both conditions: the stored id equals the account id, and the
        // comment's is_reply is "0".
        if (id.equals(account.getId())){
           if (mData.get(position).getIs_reply().equals("0")){
               viewHolderInfor.tv_reply.setVisibility(View.VISIBLE);
           }else {
               viewHolderInfor.tv_reply.setVisibility(View.GONE);
           }
        }else {
            viewHolderInfor.tv_reply.setVisibility(View.GONE);
        }
        // The whole list is serialized with MySerialize and passed as "data", with the position as
        // the string "pos"; if serialization throws IOException, the error is only printed and the
        // activity doesn't start.
        viewHolderInfor.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(context, ReplyActivity.class).putExtra("data", MySerialize.serialize(mData)).putExtra("pos",position+""));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }


    /**
     * Caches the row's child views and stores itself as the view tag, which getView reads back on
     * every bind.
     */
    class ViewHolderInfor {
        private RoundImageView rv_comment_icon;
        private TextView tv_comment_name, tv_comment_content, tv_comment_reply_content, tv_comment_accuracy, tv_comment_skill, tv_comment_attitude, tv_comment_time,tv_reply;
        private LinearLayout vioce_layout;

        public ViewHolderInfor(View convertView) {
            rv_comment_icon = (RoundImageView) convertView.findViewById(R.id.rv_comment_icon);
            tv_comment_name = (TextView) convertView.findViewById(R.id.tv_comment_name);
            tv_comment_content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            tv_comment_reply_content = (TextView) convertView.findViewById(R.id.tv_comment_reply_content);
            tv_comment_accuracy = (TextView) convertView.findViewById(R.id.tv_comment_accuracy);
            tv_comment_skill = (TextView) convertView.findViewById(R.id.tv_comment_skill);
            tv_comment_attitude = (TextView) convertView.findViewById(R.id.tv_comment_attitude);
            tv_comment_time = (TextView) convertView.findViewById(R.id.tv_comment_time);
            tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
            vioce_layout = (LinearLayout) convertView.findViewById(R.id.vioce_layout);
            convertView.setTag(this);
        }
    }


}
