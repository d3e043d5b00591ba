/*
 * Backs a list of the user's saved addresses, one row per bean, and each row has its own edit,
 * delete, set-default and pick actions. Rows are recycled through a ViewHolder stored as the
 * view's tag. Every getView call re-binds the text, the default-state icon and all four click
 * listeners for that position. Delete and set-default go through the AddressUtils singleton: the
 * adapter issues the request, registers a callback, and changes its own list and redraws only when
 * that callback fires. Picking a row ends the hosting Activity with the chosen bean as its result.
 */
package com.dm.zhaoshifu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.ui.mine.ChooseAddressActivity;
import com.dm.zhaoshifu.utils.AddressUtils;
import com.dm.zhaoshifu.utils.PxUtils;
import com.dm.zhaoshifu.widgets.MyDialog;

import java.io.Serializable;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddressListAdapter extends BaseAdapter {

    /**
     * Set by setList and edited in place by the delete and set-default callbacks, so the caller's
     * list object changes too. getCount reads it directly, so setList must run before the adapter
     * is shown.
     */
    private List<AddressListBean.DataBean> list;
    /**
     * Used to inflate rows, load drawables and start activities. The row click casts it to
     * Activity, so it must be the hosting Activity.
     */
    private Context context;

    public AddressListAdapter(Context context) {
        this.context = context;

    }

    public void setList(List<AddressListBean.DataBean> list) {
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a fresh inflation builds a holder. The holder constructor tags itself on the view,
        // so the discarded result is read back on the next line for both new and recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_list, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The shown address is city, area and street joined with no separator.
        holder.tv_address_content.setText(list.get(position).getCity() + list.get(position).getArea() + list.get(position).getAddress());
        //判断是否为默认地址
        if (list.get(position).getIs_default().equals("0")) {
            // "0" means not default, which gives the unchecked icon and the set-default prompt;
            // any other value shows the checked icon and the plain label. Bounds are set by hand
            // to a 15 dp square because setCompoundDrawables draws with the drawable's own bounds.
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.address_uncheck);
            drawable1.setBounds(0, 0, PxUtils.dip2px(context, 15), PxUtils.dip2px(context, 15));
            holder.defult_address.setCompoundDrawables(drawable1, null, null, null);
            holder.defult_address.setCompoundDrawablePadding(12);
            holder.defult_address.setText("设置默认地址");

        } else {
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.pay_check);
            drawable1.setBounds(0, 0, PxUtils.dip2px(context, 15), PxUtils.dip2px(context, 15));
            holder.defult_address.setCompoundDrawables(drawable1, null, null, null);
            holder.defult_address.setCompoundDrawablePadding(12);
            holder.defult_address.setText("默认地址");
        }
        //编辑地址
        holder.tv_binaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with type "0" and the row's bean; the cast requires DataBean to
                // be Serializable.
                context.startActivity(new Intent(context, ChooseAddressActivity.class).putExtra("type", "0").putExtra("bean", (Serializable) list.get(position)));
            }
        });
        //删除地址
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyDialog dialog = new MyDialog();
                // Deletion runs only from the dialog's okClick callback.
                dialog.showLogoutDialog(context, "确定删除此地址?", "确定", "取消");
                dialog.setOnDialogListener(new MyDialog.DialogListener() {
                    @Override
                    public void okClick(View view) {
                        //确定删除地址
                        AddressUtils.getIntense().deleteList(context, list.get(position).getId());
                        // The local removal waits for this callback and does not follow deleteList
                        // directly.
                        AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
                            @Override
                            public void AraeListener(AddressListBean bean) {
                                list.remove(position);
                                // Every deletion posts "addressDelete", so an open form drops an
                                // address that may be the deleted one.
                                EventBus.getDefault().post("event", "addressDelete");
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

            }
        });
        //设置默认地址
        holder.defult_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already default ("1") does nothing.
                if (!list.get(position).getIs_default().equals("1")) {
                    AddressUtils.getIntense().defultList(context, list.get(position).getId());
                    AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
                        @Override
                        public void AraeListener(AddressListBean bean) {
                            // Clears every flag before setting the tapped one, so exactly one
                            // entry in the list is default afterward.
                            for (int i = 0; i < list.size(); i++) {

                                list.get(i).setIs_default("0");
                            }
                            list.get(position).setIs_default("1");

                            // Moves the new default to the top, so tapping C in [A, B, C] gives
                            // [C, A, B].
                            AddressListBean.DataBean lis = list.get(position);
                            list.remove(position);
                            list.add(0, lis);

                            notifyDataSetChanged();
                        }
                    });

                }

            }
        });
        //将选中地址返回上一页面
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes into a Bundle under "bean", and that Bundle goes into the intent
                // extra "key" with result code 100. The receiving screen must unwrap both levels.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list.get(position));
                intent.putExtra("key", bundle);
                ((Activity) context).setResult(100, intent);
                ((Activity) context).finish();
            }
        });


        return convertView;
    }

    /**
     * Caches the four row views, found once per inflation.
     */
    class ViewHolder {

        private TextView tv_address_content;//地址
        private TextView defult_address;//设置默认地址
        private LinearLayout tv_binaji;//编辑地址
        private LinearLayout tv_delete;//删除地址

        public ViewHolder(View convertView) {
            tv_address_content = (TextView) convertView.findViewById(R.id.tv_address_content);
            defult_address = (TextView) convertView.findViewById(R.id.defult_address);
            tv_binaji = (LinearLayout) convertView.findViewById(R.id.tv_binaji);
            tv_delete = (LinearLayout) convertView.findViewById(R.id.tv_delete);
            // Tagging here is what lets getView retrieve the holder from any recycled row.
            convertView.setTag(this);
        }
    }
}
