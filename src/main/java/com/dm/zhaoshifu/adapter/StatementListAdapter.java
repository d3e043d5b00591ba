/*
 * Fills account-statement rows from log entries, picking icon, title, amount sign and fee line by
 * each entry's genre code. The list comes in once through the constructor and is read in place by
 * getCount and getView. getView reuses a row's cached ViewHolder and writes the time, then the
 * genre switch sets the rest.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.AccountLog;
import com.dm.zhaoshifu.widgets.CircleImageView;

import java.util.List;

public class StatementListAdapter  extends BaseAdapter{

    private Context context;
    /**
     * Held as given; changes to it appear once the owner calls notifyDataSetChanged.
     */
    private List<AccountLog.DataBean.InfoBean> info;

    public StatementListAdapter(Context context, List<AccountLog.DataBean.InfoBean> info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public int getCount() {
        return info.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_statemanet_list, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // The time is written for every row; the other fields depend on genre, and a genre outside
        // 1 to 8 leaves them as the reused row last showed.
        holder.tv_time.setText(info.get(i).getShow_time());

      Log.i("111111", "getView: " + info.get(i).getService());

        // Genres 1, 3, 4 and 6 show the amount as outgoing ("- "), 2, 5 and 7 as incoming ("+ "),
        // and 8 depends on the info text. Only genre 2 shows the fee line, e.g. service 2 gives
        // "扣除手续费2元". Every other handled genre hides it so a reused fee line doesn't carry over to
        // another entry.
        switch (info.get(i).getGenre()) {
            case "1":
                Glide.with(context).load(R.mipmap.log_image).error(R.mipmap.user_image).crossFade().into(holder.iv_user_image);
                holder.tv_name.setText(info.get(i).getInfo());
                holder.tv_shouxu_price.setVisibility(View.GONE);
                holder.tv_price.setText("- " + info.get(i).getMoney());
                break;
            case "2":
                Glide.with(context).load(R.mipmap.log_image).error(R.mipmap.user_image).crossFade().error(R.mipmap.default_eorr).into(holder.iv_user_image);
                holder.tv_shouxu_price.setVisibility(View.VISIBLE);
                holder.tv_shouxu_price.setText("扣除手续费" + info.get(i).getService() + "元");
                holder.tv_name.setText(info.get(i).getInfo());
                holder.tv_price.setText("+ " + info.get(i).getMoney());
                break;
            case "3": //诚意金
                Glide.with(context).load(R.mipmap.log_image).error(R.mipmap.user_image).crossFade().into(holder.iv_user_image);
                holder.tv_shouxu_price.setVisibility(View.GONE);
                // Genres 3 and 4 show fixed titles instead of the entry's info text.
                holder.tv_name.setText("诚意金");
                holder.tv_price.setText("- " + info.get(i).getMoney());
                break;
            case "4":
                Glide.with(context).load(R.mipmap.log_image).crossFade().into(holder.iv_user_image);
                holder.tv_shouxu_price.setVisibility(View.GONE);
                holder.tv_name.setText("支付余额");
                holder.tv_price.setText("- " + info.get(i).getMoney());
                break;
            case "5":
                Glide.with(context).load(R.mipmap.zhifubao).error(R.mipmap.user_image).crossFade().into(holder.iv_user_image);
                holder.tv_shouxu_price.setVisibility(View.GONE);
                holder.tv_name.setText(info.get(i).getInfo());
                holder.tv_price.setText("+ " + info.get(i).getMoney());
                break;
            case "6":
                holder.tv_name.setText(info.get(i).getInfo());
                Glide.with(context).load(R.mipmap.log_image).error(R.mipmap.user_image).crossFade().error(R.mipmap.default_eorr).into(holder.iv_user_image);
                holder.tv_shouxu_price.setVisibility(View.GONE);
                holder.tv_price.setText("- " + info.get(i).getMoney());
                break;
           case "7":
               holder.tv_name.setText(info.get(i).getInfo());
               // Genre 7 picks its icon from the payment code: 1 and 2 each have their own icon,
               // and any other code falls back to the default log image.
               if (info.get(i).getPayment().equals("1")) { //支付宝
                   Glide.with(context).load(R.mipmap.zhifubao).crossFade().into(holder.iv_user_image);
               }else if (info.get(i).getPayment().equals("2")) { //微信
                   Glide.with(context).load(R.mipmap.weixin).crossFade().into(holder.iv_user_image);

               }else {
                   Glide.with(context).load(R.mipmap.log_image).crossFade().into(holder.iv_user_image);

               }
                holder.tv_shouxu_price.setVisibility(View.GONE);
                holder.tv_price.setText("+ " + info.get(i).getMoney());
                break;
            case "8": //退款
                holder.tv_name.setText(info.get(i).getInfo());
                Glide.with(context).load(R.mipmap.log_image).error(R.mipmap.user_image).crossFade().into(holder.iv_user_image);
                holder.tv_shouxu_price.setVisibility(View.GONE);
               // A refund whose info reads "退款完成" (refund completed) gets a "+ " prefix; otherwise
               // the money string is shown as received, with no sign added.
               if (info.get(i).getInfo().equals("退款完成")){
                   holder.tv_price.setText("+ "+info.get(i).getMoney());
               }else {
                   holder.tv_price.setText(info.get(i).getMoney());
               }
                break;
        }

        return view;
    }
    /**
     * Looked up once per inflated row and attached as its tag for reuse in getView.
     */
    class ViewHolder {
        private CircleImageView iv_user_image;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_price;
        private TextView tv_shouxu_price;
        public ViewHolder(View view) {
            iv_user_image = (CircleImageView)view.findViewById(R.id.iv_user_image);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            tv_shouxu_price = (TextView)view.findViewById(R.id.tv_shouxu_price);

            view.setTag(this);
        }
    }
}
