/*
 * Backs a home-feed list of posts: SetData swaps in the rows and getView binds each row from one
 * ListBean. Tapping a row opens HisHomePageActivity, the follow icon calls addList, the praise
 * area calls GetmData, and the ll_yueta area calls ChangeSkill, which fetches skill details before
 * opening ReleasePersonActivity. Each network call first gets a server timestamp from RequestDate,
 * then flatMaps into a RequestService call on the io scheduler and handles the reply on the main
 * thread. Successful praise and follow replies change the shared mData rows in place and call
 * notifyDataSetChanged, so getView redraws from the new flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AttentionBean;
import com.dm.zhaoshifu.bean.DynamicsBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.release.ReleasePersonActivity;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.RoundImageView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.dm.zhaoshifu.utils.StatusBarCompat1.TAG;

//首页-动态
public class DynamicsAdapter extends BaseAdapter {
    /**
     * The rows on screen. SetData stores the caller's list reference here, so getView reads that
     * same list and the request callbacks change its items in place.
     */
    private List<DynamicsBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;
    /**
     * Filled by GetmData from the serialized "account" entry and read inside its request function;
     * it keeps its last value if a later load fails.
     */
    private Account user;

    public DynamicsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list rather than appending, then redraws every visible row.
     */
    public void SetData(List<DynamicsBean.DataBean.ListBean> list) {
        this.mData = list;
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
        // The id is just the position, so it shifts whenever SetData supplies a different list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderInfor viewHolder;

        // A row view is inflated only when there is none to recycle. The ViewHolderInfor
        // constructor stores itself as the view's tag, so the next line gets the holder for new
        // and recycled views alike.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_dynamics_layout, null);
            viewHolder = new ViewHolderInfor(convertView);
        }
        viewHolder = (ViewHolderInfor) convertView.getTag();
        Glide.with(context.getApplicationContext())
                .load(mData.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .error(R.mipmap.user_image)
                .into(viewHolder.rv_dynamics_icon);
        viewHolder.tv_dynamics_name.setText(mData.get(position).getNickname());
        // Sex codes: "0" hides both the icon and the text beside it (which shows the age), "1"
        // shows the boy icon, and any other value shows the girl icon. Visibility is set in every
        // branch because a recycled view may carry the previous row's state.
        if (mData.get(position).getSex().equals("0")){
            viewHolder.iv_dynamics_sex.setVisibility(View.GONE);
            viewHolder.tv_dynamics_sex.setVisibility(View.GONE);
        }else if (mData.get(position).getSex().equals("1")){
            viewHolder.iv_dynamics_sex.setVisibility(View.VISIBLE);
            viewHolder.tv_dynamics_sex.setVisibility(View.VISIBLE);
            viewHolder.iv_dynamics_sex.setImageResource(R.mipmap.boy);
        }else {
            viewHolder.iv_dynamics_sex.setVisibility(View.VISIBLE);
            viewHolder.tv_dynamics_sex.setVisibility(View.VISIBLE);
            viewHolder.iv_dynamics_sex.setImageResource(R.mipmap.gril);
        }
        viewHolder.tv_dynamics_sex.setText(mData.get(position).getAge());
        viewHolder.tv_dynamics_time.setText(mData.get(position).getAdd_time());

        // rice is parsed as whole metres. From 1000 up it is shown in kilometres with two
        // decimals, e.g. "1500" gives 1500 / 1000 = 1.5, formatted "1.50 km"; below that it is
        // shown as is, e.g. "850" gives "850 m".
        if (Integer.valueOf(mData.get(position).getRice()) >= 1000) {
            DecimalFormat df = new DecimalFormat(".00");//格式化小数
            viewHolder.tv_dynamics_rice.setText(df.format(Double.valueOf(Integer.valueOf(mData.get(position).getRice())) / 1000) + " km");
        } else {
            viewHolder.tv_dynamics_rice.setText(Integer.valueOf(mData.get(position).getRice()) + " m");
        }
        viewHolder.tv_dynamics_content.setText(mData.get(position).getContent());
        // Up to three image slots: three or more images fill all three with the first three, two
        // images hide the right slot, and any other count shows only the left slot with the first
        // image.
        if (mData.get(position).getImage().size() >= 3) {
            viewHolder.im_left.setVisibility(View.VISIBLE);
            viewHolder.im_midle.setVisibility(View.VISIBLE);
            viewHolder.im_right.setVisibility(View.VISIBLE);
            Glided.MakeImage(context, mData.get(position).getImage().get(0), viewHolder.im_left);
            Glided.MakeImage(context, mData.get(position).getImage().get(1), viewHolder.im_midle);
            Glided.MakeImage(context, mData.get(position).getImage().get(2), viewHolder.im_right);
        } else if (mData.get(position).getImage().size() == 2) {
            viewHolder.im_left.setVisibility(View.VISIBLE);
            viewHolder.im_midle.setVisibility(View.VISIBLE);
            viewHolder.im_right.setVisibility(View.GONE);
            Glided.MakeImage(context, mData.get(position).getImage().get(0), viewHolder.im_left);
            Glided.MakeImage(context, mData.get(position).getImage().get(1), viewHolder.im_midle);

        } else {
            viewHolder.im_left.setVisibility(View.VISIBLE);
            viewHolder.im_midle.setVisibility(View.GONE);
            viewHolder.im_right.setVisibility(View.GONE);
            Glided.MakeImage(context, mData.get(position).getImage().get(0), viewHolder.im_left);
        }

        // With no skill image, the skill icon and name go INVISIBLE so they keep their space,
        // gone_layout is shown in their place and ll_yueta is hidden, so the booking tap is
        // unavailable for that row.
        if (TextUtils.isEmpty(mData.get(position).getSkill_img())) {
            viewHolder.iv_dynamics_skill_icon.setVisibility(View.INVISIBLE);
            viewHolder.tv_dynamics_skill_name.setVisibility(View.INVISIBLE);
            viewHolder.gone_layout.setVisibility(View.VISIBLE);
            viewHolder.ll_yueta.setVisibility(View.GONE);
        } else {
            viewHolder.iv_dynamics_skill_icon.setVisibility(View.VISIBLE);
            viewHolder.tv_dynamics_skill_name.setVisibility(View.VISIBLE);
            viewHolder.gone_layout.setVisibility(View.GONE);
            viewHolder.ll_yueta.setVisibility(View.VISIBLE);
            Glided.MakeImage(context, mData.get(position).getSkill_img(), viewHolder.iv_dynamics_skill_icon);

        }
        viewHolder.tv_dynamics_skill_name.setText(mData.get(position).getSkill_name());
        // is_praise "0" gives the gray thumb and any other value the coloured one; the count
        // beside it is the praise string as received.
        if (mData.get(position).getIs_praise().equals("0")) {
            viewHolder.iv_dynamics_perise.setImageResource(R.mipmap.his_home_page_good_gray);
        }else {
            viewHolder.iv_dynamics_perise.setImageResource(R.mipmap.his_home_page_good);
        }
        viewHolder.tv_dynamics_perise.setText(mData.get(position).getPraise());

        // is_attention "0" shows the gray icon labelled as follow, any other value the coloured
        // icon labelled as already followed; addList flips this flag after a successful request.
        if (mData.get(position).getIs_attention().equals("0")) {
            viewHolder.iv_dynamics_look.setImageResource(R.mipmap.dynamics_look_gray);
            viewHolder.tv_dynamics_look.setText("关注");
        } else {
            viewHolder.iv_dynamics_look.setImageResource(R.mipmap.dynamics_look);
            viewHolder.tv_dynamics_look.setText("已关注");
        }
        // Listeners are set again on every bind because each captures this call's position; a
        // recycled view therefore always acts on the row it currently shows.
        viewHolder.ll_yueta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData == null || mData.size() == 0) {
                    return;
                }
                Account account = UserUtils.getInstance(context);
                // Compares the logged-in account id with the poster's user_id; when they match,
                // only a toast is shown and no request is sent.
                if (account.getId().equals(mData.get(position).getUser_id())) {
                    MakeToast.showToast(context, "不能约自己");
                } else {
                    // Copies the poster's profile fields into a ReleasePerson. ChangeSkill later
                    // adds the skill fields before passing it to the booking screen.
                    ReleasePerson releasePerson = new ReleasePerson();
                    releasePerson.setAge(mData.get(position).getAge());
                    releasePerson.setNickname(mData.get(position).getNickname());
                    releasePerson.setDistance(mData.get(position).getRice());
                    releasePerson.setIcon(mData.get(position).getIcon());
                    releasePerson.setSex(mData.get(position).getSex());
                    releasePerson.setPerson_id(mData.get(position).getUser_id());
                    ChangeSkill(mData.get(position).getSkill_id(),releasePerson,mData.get(position).getUser_id());
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster's user_id is passed under the key "Id".
                context.startActivity(new Intent(context, HisHomePageActivity.class).putExtra("Id", mData.get(position).getUser_id()));
            }
        });
        viewHolder.iv_dynamics_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addList(position);
            }
        });

        //点赞
        viewHolder.perise_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetmData(position);
            }
        });
        return convertView;
    }
    /**
     * Sends a praise request for the photo of row photoid. The account is read again from
     * MySerialize on each tap; if deserializing throws, the exception is only printed and user
     * keeps whatever it held before.
     */
    private void GetmData(final int photoid) {

        try {
            String accout = MySerialize.getObject("account", context.getApplicationContext());
            if (accout != null) {
                user= (Account) MySerialize.deSerialization(accout);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // The timestamp request runs first, and its value is passed as the first argument of the
        // praise request.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
            @Override
            public Observable<StringDataBean> call(TimeBean s) {
                // Arguments in order: timestamp as a string, user id, the row's photo_id, and
                // access token.
                return RetrofitHelper.getService(RequestService.class).HisActivityPraise(s.getData().getTimestamp() + "",  user.getId(),mData.get(photoid).getPhoto_id(), user.getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StringDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the row stays as it was.
                Log.d("findmaster", "Throwable = " + e.toString());
            }

            @Override
            public void onNext(StringDataBean bean) {

                // Code 170 means the praise succeeded. The row with the tapped photo_id is marked
                // praised and has its count raised by one.
                if (bean.getCode() == 170) {
                    Log.d("findmaster", "onNext0 = " + bean.getMessage());
                    MToastUtil.show(context,bean.getMessage());
                    // Every row whose photo_id matches the tapped row is updated, not only the
                    // tapped one, so repeated entries for one photo stay in step.
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(photoid).getPhoto_id().equals(mData.get(i).getPhoto_id())){

                            mData.get(i).setIs_praise("1");
                            // The count is stored as a string, so it is parsed, raised and written
                            // back, e.g. "7" becomes "8".
                            int pos=Integer.valueOf(mData.get(i).getPraise());
                            mData.get(i).setPraise((pos+1)+"");
                        }
                    }


                    // Redraws so getView shows the coloured thumb and the new count.
                    notifyDataSetChanged();

                } else {
                    // Any other code only shows the server's message; no row is changed.
                    Log.d("findmaster", "onNext1 = " + bean.getMessage());
                    MToastUtil.show(context,bean.getMessage());

                }
            }
        });
    }

    /**
     * Holds the child views of one row so getView does not look them up on every bind; one holder
     * is created per inflated view.
     */
    class ViewHolderInfor {
        private RoundImageView rv_dynamics_icon;
        private ImageView iv_dynamics_sex;
        private ImageView iv_dynamics_look;
        private ImageView iv_dynamics_perise;
        private ImageView iv_dynamics_skill_icon;
        private ImageView im_left, im_midle, im_right;
        private LinearLayout look_layout, perise_layout,gone_layout,ll_yueta;
        private TextView tv_dynamics_name;
        private TextView tv_dynamics_sex;
        private TextView tv_dynamics_time;
        private TextView tv_dynamics_rice;
        private TextView tv_dynamics_content;
        private TextView tv_dynamics_skill_name;
        private TextView tv_dynamics_look;
        private TextView tv_dynamics_perise;

        public ViewHolderInfor(View convertView) {
            rv_dynamics_icon = (RoundImageView) convertView.findViewById(R.id.rv_dynamics_icon);
            gone_layout = (LinearLayout) convertView.findViewById(R.id.gone_layout);
            ll_yueta = (LinearLayout) convertView.findViewById(R.id.ll_yueta);
            iv_dynamics_sex = (ImageView) convertView.findViewById(R.id.iv_dynamics_sex);
            iv_dynamics_look = (ImageView) convertView.findViewById(R.id.iv_dynamics_look);
            im_left = (ImageView) convertView.findViewById(R.id.im_left);
            im_midle = (ImageView) convertView.findViewById(R.id.im_midle);
            im_right = (ImageView) convertView.findViewById(R.id.im_right);
            iv_dynamics_skill_icon = (ImageView) convertView.findViewById(R.id.iv_dynamics_skill_icon);
            iv_dynamics_perise = (ImageView) convertView.findViewById(R.id.iv_dynamics_perise);
            tv_dynamics_name = (TextView) convertView.findViewById(R.id.tv_dynamics_name);
            tv_dynamics_sex = (TextView) convertView.findViewById(R.id.tv_dynamics_sex);
            tv_dynamics_look = (TextView) convertView.findViewById(R.id.tv_dynamics_look);
            tv_dynamics_time = (TextView) convertView.findViewById(R.id.tv_dynamics_time);
            tv_dynamics_rice = (TextView) convertView.findViewById(R.id.tv_dynamics_rice);
            tv_dynamics_content = (TextView) convertView.findViewById(R.id.tv_dynamics_content);
            tv_dynamics_skill_name = (TextView) convertView.findViewById(R.id.tv_dynamics_skill_name);
            tv_dynamics_perise = (TextView) convertView.findViewById(R.id.tv_dynamics_perise);
            look_layout = (LinearLayout) convertView.findViewById(R.id.look_layout);
            perise_layout = (LinearLayout) convertView.findViewById(R.id.perise_layout);
            ll_yueta = (LinearLayout) convertView.findViewById(R.id.ll_yueta);

            // getView depends on this tag to get the holder back from a recycled view.
            convertView.setTag(this);
        }
    }


    /**
     * Sends the same CancelAttention request whatever the row's current follow state, with the
     * poster's id in a JSON body such as {"attention": "<user id>"}; on success the local flag is
     * flipped.
     */
    public void addList(final int postion ) {


        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // If put throws, the error is printed and obj stays an empty JSONObject, which is
            // still sent.
            obj.put("attention", mData.get(postion).getUser_id());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JSONObject finalObj = obj;
        // Read here once, so the request uses the account as it was at tap time.
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AttentionBean>>() {
            @Override
            public Observable<AttentionBean> call(TimeBean s) {
                Log.i(TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).CancelAttention(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AttentionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(AttentionBean bean) {
                Log.e(TAG, "onNext:9999 " + bean.getCode());
                // Code 166 is the only reply that changes local state; other codes and errors
                // leave the rows as they were.
                if (bean.getCode() == 166) {
                    // The tapped row's current flag decides the direction, and every row by the
                    // same user_id is set to the new value, so all of that user's posts show the
                    // same follow state.
                    if (mData.get(postion).getIs_attention().equals("0")) {
                        for(int i=0;i<mData.size();i++){
                            if(mData.get(postion).getUser_id().equals(mData.get(i).getUser_id())){
                                mData.get(i).setIs_attention("1");
                            }
                        }
                    } else {
                        for(int i=0;i<mData.size();i++){
                            if(mData.get(postion).getUser_id().equals(mData.get(i).getUser_id())){
                                mData.get(i).setIs_attention("0");
                            }
                        }
                    }
                    // Redraws so each affected row shows the updated icon and label.
                    notifyDataSetChanged();
                }
            }
        });
    }

    //获取技能详情后打开约TA页面
    private void ChangeSkill(final String id, final ReleasePerson person, final String user_id) {

        Log.i(TAG, "ChangeSkil: "+user_id);
        Log.i(TAG, "ChangeSkil: "+id);
        // The skill request is sent with the poster's user_id together with the logged-in
        // account's access token, plus the skill id.
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
            @Override
            public Observable<SkillDetailsBean> call(TimeBean s) {
                Log.i(TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillDetailss(s.getData().getTimestamp() + "", user_id, account.getAccess_token(), id);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SkillDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the tap shows nothing and the booking screen
                        // does not open.
                        Log.i(TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(SkillDetailsBean stringDataBean) {
                        Log.i(TAG, "onNext: " + stringDataBean.getCode());
                        Log.i(TAG, "onNext: " + stringDataBean.getMessage());
                        // Code 130 means the details arrived: content, money (as price), skill
                        // name, skill id and unit are copied into person, which is then passed to
                        // ReleasePersonActivity under the key "bean". Any other code only shows
                        // the server's message.
                        if (stringDataBean.getCode() == 130) {
                            SkillDetailsBean.DataBean date = stringDataBean.getData();
                            person.setContent(date.getContent());
                            person.setPrice(date.getMoney());
                            person.setSkill_name(date.getSkill_name());
                            person.setSkill_id(date.getSkill_id());
                            person.setUnit(date.getUnit());
                            context.startActivity(new Intent(context, ReleasePersonActivity.class).putExtra("bean", person));
                        } else {
                            MakeToast.showToast(context,stringDataBean.getMessage());
                        }
                    }
                });
    }
}
