/*
 * Binds a list of user rows from FansBean into item_fans_list views and sends follow-state
 * requests from those rows. The adapter holds the caller's list itself, so getView, changeList,
 * DeleteList, addList and getData all act on the same rows the host sees. setTag picks the mode.
 * The value "fans" turns the row button into an appointment button, which fills the shared
 * ReleasePerson and opens ReleasePersonActivity. Any other value makes it a follow toggle that
 * calls addList. A non-empty Check shows per-row checkboxes whose state lives in each row's check
 * flag, and DeleteList and changeList read that flag to cancel or drop the selected rows.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AttentionBean;
import com.dm.zhaoshifu.bean.FansBean;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.mine.FansActivity;
import com.dm.zhaoshifu.ui.release.ReleasePersonActivity;
import com.dm.zhaoshifu.utils.AttentionListener;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FansListAdapter extends BaseAdapter  implements AttentionListener {
    private Context context;
    private List<FansBean.DataBean> data;
    /**
     * Mode string read in getView; only the exact value "fans" selects the appointment button, and
     * anything else selects the follow toggle.
     */
    private String tag="";
    /**
     * Shared object that is overwritten and sent on each appointment click; it must be set with
     * setPerson before such a click, because onClick dereferences it directly.
     */
    private ReleasePerson person;
    /**
     * Selection-mode flag: any non-empty value shows the checkbox area in every row, and
     * DeleteList resets it to empty when nothing is checked.
     */
    private String Check="";

    public void setPerson(ReleasePerson person) {
        this.person = person;
    }

    public void setCheck(String check) {
        Check = check;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Keeps the given list reference itself, so rows removed here also vanish from the caller's
     * list.
     */
    public FansListAdapter(Context context, List<FansBean.DataBean> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    private  int state=0;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_fans_list,null);
            holder=new ViewHolder(convertView);
        }
        holder= (ViewHolder) convertView.getTag();
        //设置数据
        if (tag.equals("fans")){
            holder.btn_fans.setText("约Ta");
            // In fans mode the first skill, if there is one, names the row's skill, and the button
            // shows only when such a skill exists.
            if (data.get(position).getSkill_name().size()>0){
                holder.btn_fans.setVisibility(View.VISIBLE);
                holder.tv_skill.setText(data.get(position).getSkill_name().get(0).getName());
            }else {
                holder.tv_skill.setText("");
                holder.btn_fans.setVisibility(View.GONE);
            }
        }else {
            // An is_attention of 0 means not followed; any other value shows the followed label.
            if (data.get(position).getIs_attention()==0)
                holder.btn_fans.setText("关注Ta");
            else
                holder.btn_fans.setText("已关注");
        }
        if (TextUtils.isEmpty(Check)){
            holder.rl_check.setVisibility(View.GONE);
        }else {
            holder.rl_check.setVisibility(View.VISIBLE);
        }
        // The image is set from the row flag on every bind so a recycled view never keeps another
        // row's check state.
        holder.iv_check.setImageResource(data.get(position).isCheck() ? R.mipmap.pay_check : R.mipmap.un_check);
        final ViewHolder finalHolder = holder;
        // Toggling writes the flag into the row and swaps the image directly, without
        // notifyDataSetChanged; DeleteList and changeList later read these flags.
        holder.rl_check .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).isCheck()){
                    data.get(position).setCheck(false);
                    finalHolder.iv_check.setImageResource(R.mipmap.un_check);
                }else {
                    data.get(position).setCheck(true);
                    finalHolder.iv_check.setImageResource(R.mipmap.pay_check);
                }


            }
        });
        // Tapping the row opens the profile screen with the row id under the key "Id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,HisHomePageActivity.class).putExtra("Id",data.get(position).getId()));
            }
        });
        holder.tv_name.setText(data.get(position).getNickname());
        holder.tv_year.setText(data.get(position).getAge());

        Rect r = new Rect();
        r.set(0, 0, 23, 23);
        Drawable drawable;
        // Sex "1" and "2" each pick a left icon for the age view; any other value hides the age
        // view entirely.
        if (data.get(position).getSex().equals("1")){
            drawable = context.getResources().getDrawable(R.mipmap.boy);
            holder.tv_year.setVisibility(View.VISIBLE);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
            holder.tv_year.setCompoundDrawables(drawable, null, null, null);
        }else if(data.get(position).getSex().equals("2")){
            drawable = context.getResources().getDrawable(R.mipmap.gril);
            holder.tv_year.setVisibility(View.VISIBLE);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
            holder.tv_year.setCompoundDrawables(drawable, null, null, null);
        }else {
            holder.tv_year.setVisibility(View.GONE);
        }
        holder.tv_year.setCompoundDrawablePadding(10);
        Glide.with(context).load(data.get(position).getIcon()).
                crossFade().
                error(R.mipmap.user_image).
                into(holder.iv_user_image);
        // The metres are divided as a double and rounded to two places. For example, 1500 gives 1.5
        // and shows "1.5km", and 800 gives 0.8 and shows "800m".
        double res=BigDecimal.valueOf(Integer.valueOf(data.get(position).getRice())/1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // getRice must parse as an integer, or Integer.valueOf throws; rounding happens before
        // this test, so 999 gives 0.999, rounds to 1.0 and shows "1.0km", while 994 gives 0.99 and
        // shows "994m".
        if (res >= 1.0){
            holder.tv_distence.setText(res+"km");
        }else {
            holder.tv_distence.setText(data.get(position).getRice() + "m");
        }
        final ViewHolder finalHolder1 = holder;
        // The button's current label decides the action, so the text set earlier in getView
        // doubles as the mode marker.
        holder.btn_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalHolder1.btn_fans.getText().equals("约Ta")){
                    FansBean.DataBean bb=data.get(position);
                    Log.i(StatusBarCompat1.TAG, "onClick: "+bb.getSkill_name().size());
                    // An appointment copies the first skill's fields and the user's fields into
                    // person and passes it as "bean"; a user without skills gets a toast instead.
                    if (bb.getSkill_name()!=null&&bb.getSkill_name().size()!=0) {
                        person.setContent(bb.getSkill_name().get(0).getContent());
                        person.setIcon(bb.getIcon());
                        person.setNickname(bb.getNickname());
                        person.setPrice(bb.getSkill_name().get(0).getMoney());
                        person.setSex(bb.getSex());
                        person.setDistance(bb.getRice());
                        person.setSkill_name(bb.getSkill_name().get(0).getName());
                        person.setUnit(bb.getSkill_name().get(0).getUnit());
                        person.setPerson_id(bb.getId());
                        person.setSkill_id(bb.getSkill_name().get(0).getSkill_id());

                        context.startActivity(new Intent(context, ReleasePersonActivity.class).putExtra("bean", person));
                    }else {
                        MakeToast.showToast(context,"该用户没有发布技能");
                    }

                }else {
                    // Any other label toggles the follow state through addList, passing the row id
                    // and this button.
                    addList(data.get(position).getId(),position, finalHolder1.btn_fans);

                }

            }
        });
        return convertView;
    }

    /**
     * AttentionListener callback; it only logs the text it receives.
     */
    @Override
    public void DateBake(String text) {
        Log.i(StatusBarCompat1.TAG, "DateBake: "+text);

    }

    /**
     * Caches the row's child views; the constructor stores itself as the view tag, which getView
     * reads back on every bind.
     */
    class ViewHolder{
        private TextView btn_fans,tv_year,tv_skill,tv_distence,tv_name;
        private RelativeLayout rl_check;
        private CircleImageView iv_user_image;
        private ImageView iv_check;
        public ViewHolder(View convertView){
            btn_fans= (TextView) convertView.findViewById(R.id.tv_fans);
            tv_year= (TextView) convertView.findViewById(R.id.tv_year);
            tv_skill= (TextView) convertView.findViewById(R.id.tv_skill);
            iv_check= (ImageView) convertView.findViewById(R.id.iv_check);
            tv_distence= (TextView) convertView.findViewById(R.id.tv_distence);
            tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            rl_check= (RelativeLayout) convertView.findViewById(R.id.rl_check);
            iv_user_image= (CircleImageView) convertView.findViewById(R.id.iv_user_image);
            convertView.setTag(this);
        }
    }
    /**
     * Walks from the end so each removal doesn't shift the indices still to visit; with rows 0 and
     * 1 checked, removing 1 first leaves 0 where the loop next looks.
     */
    public void changeList(){
        for (int i=data.size()-1;i>-1;i--){
            if (data.get(i).isCheck())
                data.remove(i);
        }
        Log.e("请求后",data.size()+"");
        notifyDataSetChanged();
    }

    /**
     * Sends one cancel request per checked row and removes each row once its request succeeds. If
     * no row is checked, it leaves selection mode instead.
     */
    public void DeleteList(){
        // Checked rows are gathered first; each response later removes its own row from data by
        // object rather than by index, so the result doesn't depend on the order responses arrive.
        final List<FansBean.DataBean> checked = new ArrayList<>();
        Log.e("请求前",data.size()+"");
        for (FansBean.DataBean row : data) {
            if (row.isCheck())
                checked.add(row);
        }
       // With nothing checked, the button text is reset, selection mode ends and the list
       // refreshes, and the request loop below does nothing.
       if (checked.isEmpty()){
           FansActivity.changeText("取消关注");
           Check="";
           notifyDataSetChanged();
       }
       for (final FansBean.DataBean row : checked) {
           // The object is created before put, so finalObj is non-null even if put throws.
           JSONObject obj = null;
           try {
               obj = new JSONObject();
               obj.put("attention", row.getId());
           } catch (JSONException e) {
               e.printStackTrace();
           }
           final JSONObject finalObj = obj;
           final Account account = UserUtils.getInstance(context);
           // Each request first fetches a server timestamp through RequestDate, then sends
           // CancelAttention with that timestamp, the account id, the token and the body
           // {"attention": id}. The work runs on the io scheduler and results return on the main
           // thread, where data and the views may be touched.
           RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AttentionBean>>() {
               @Override
               public Observable<AttentionBean> call(TimeBean s) {
                   Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                   return RetrofitHelper.getService(RequestService.class).CancelAttention(""+s.getData().getTimestamp(), account.getId(), account.getAccess_token(), finalObj.toString());
               }
           }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AttentionBean>() {
               @Override
               public void onCompleted() {

               }

               @Override
               public void onError(Throwable e) {
                   // A failed request is only logged, so its row stays in the list and stays
                   // checked.
                   Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
               }

               @Override
               public void onNext(AttentionBean bean) {
                  Log.e(StatusBarCompat1.TAG, "onNext:9999 "+bean.getCode());
                   // Only code 166 changes local state: the row of this request goes.
                   if (bean.getCode()==166) {
                       // Removal by object still finds the right row after other responses have
                       // already shortened the list.
                       data.remove(row);
                       notifyDataSetChanged();
                       FansActivity.changeText("取消关注");

                   }
               }
           });
       }

    }
    /**
     * 关注/取消关注
     */
    public void addList(String id, final int postion, final TextView tv){

        // The row object is captured now by position, so the flag flipped in onNext belongs to the
        // clicked row even if the list shifts before the reply.
        final FansBean.DataBean row = data.get(postion);
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("attention", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        // The same CancelAttention request is sent whatever the row's current state; the local
        // toggle below depends only on response code 166.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AttentionBean>>() {
            @Override
            public Observable<AttentionBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).CancelAttention(""+s.getData().getTimestamp(), account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AttentionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
            }

            @Override
            public void onNext(AttentionBean bean) {
              Log.e(StatusBarCompat1.TAG, "onNext:9999 "+bean.getCode());
                if (bean.getCode()==166) {
                    // On success the label and is_attention flip together: 0 becomes 1 with "已关注",
                    // and any other value becomes 0 with "关注Ta". notifyDataSetChanged then
                    // rebinds, and getView derives the same label from the flag.
                    if (row.getIs_attention()==0){
                        tv.setText("已关注");
                        row.setIs_attention(1);
                    }else {
                        tv.setText("关注Ta");
                        row.setIs_attention(0);
                    }
                    notifyDataSetChanged();

                }
            }
        });
    }
    /**
     * Returns the live list the adapter works on, so changes made through it affect the displayed
     * rows.
     */
    public List<FansBean.DataBean> getData() {
        return data;
    }
}
