package com.dm.zhaoshifu.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.RongAdapter;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.RongMessage;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UserBean;
import com.dm.zhaoshifu.utils.ConnRongIm;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.RongDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 消息界面
 */
public class RongFragment extends Fragment implements View.OnClickListener {
    private ListView rc_list;
    private LinearLayout rc_status_bar;
    private TextView rc_status_bar_text;
    private LinearLayout rc_conversation_list_empty_layout;
    private RongAdapter rongAdapter;
    private ArrayList<RongMessage> list_message = new ArrayList<>();
    private ImageView iv_title_left;
    private int ItemPos = 0;
    private boolean isHome = true;
    private io.rong.imlib.model.Message messageRong;
    private String friend_name;
    private String friend_icon;
    private String friend_id;
    private boolean isin = false;


    public RongFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        rc_list = (ListView) view.findViewById(R.id.rc_list);
        rc_status_bar = (LinearLayout) view.findViewById(R.id.rc_status_bar);
        rc_status_bar_text = (TextView) view.findViewById(R.id.rc_status_bar_text);
        rc_conversation_list_empty_layout = (LinearLayout) view.findViewById(R.id.rc_conversation_list_empty_layout);
        rongAdapter = new RongAdapter(getActivity());
        rongAdapter.setList_message(list_message);
        rc_list.setAdapter(rongAdapter);
        ConnRongIm.getToken(getActivity(), UserUtils.getInstance(getActivity()).getId());
        //融云

        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        rc_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RongIM.getInstance() != null) {
                    Account account = UserUtils.getInstance(getActivity());
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(account.getId(), account.getNickname(), Uri.parse(account.getIcon())));
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(list_message.get(position).getTargetId(), list_message.get(position).getName(), Uri.parse(list_message.get(position).getIcon())));
                    RongIM.getInstance().startPrivateChat(getActivity(), list_message.get(position).getTargetId() + "", list_message.get(position).getName());
                    list_message.get(position).setUnReadCount(0);
                    rongAdapter.notifyDataSetChanged();
                }
                isHome = false;
                ItemPos = position;
            }
        });
        rc_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LongClick(list_message.get(position), position);
                return true;
            }
        });


        return view;
    }

    @Subscriber(tag = "remark")
    public void finish(String name) {
        list_message.get(ItemPos).setName(name);
        rongAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {


    }

    private String setMsg(io.rong.imlib.model.Message message) {

        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.SEND)) {
                return textMessage.getContent();
            } else if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.RECEIVE)) {
                return textMessage.getContent();
            }
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.SEND)) {
                return ":[语音]";
            } else if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.RECEIVE)) {
                return ":[语音]";

            }

        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;

            if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.SEND)) {
                return ":[图片]";
            } else if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.RECEIVE)) {
                return ":[图片]";

            }
        } else if (messageContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) messageContent;

            if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.SEND)) {
                return ":[文件]  " + fileMessage.getName();
            } else if (message.getMessageDirection().equals(io.rong.imlib.model.Message.MessageDirection.RECEIVE)) {
                return ":[文件]  " + fileMessage.getName();

            }

        }
        return "您的消息已经发出,但被对方拒收";
    }

    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    rongAdapter.setList_message(list_message);
                    rongAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    rc_conversation_list_empty_layout.setVisibility(View.GONE);
                    rc_list.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    private void LongClick(final RongMessage message, final int pos) {
        final RongDialog dialog = new RongDialog();
        RongIM.getInstance().getBlacklistStatus(message.getTargetId(), new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (RongIMClient.BlacklistStatus.IN_BLACK_LIST == blacklistStatus) {
                    dialog.showDialog(getActivity(), "删除", "取消拉黑");
                    isin = true;
                } else {
                    dialog.showDialog(getActivity(), "删除", "拉黑");
                    isin = false;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

        dialog.setOnDialogListener(new RongDialog.DialogListener() {
            @Override
            public void okClick(View view, int ButtonID) {
                switch (ButtonID) {
                    case 1://删除会话
                        RongIM.getInstance().removeConversation(message.getConversationType(), message.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                list_message.remove(pos);
                                if (list_message.size()==0){
                                    rc_conversation_list_empty_layout.setVisibility(View.VISIBLE);
                                    rc_list.setVisibility(View.GONE);
                                }else {
                                    rongAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                        break;
                    case 2://拉黑会话
                        if (isin) {
                            RongIM.getInstance().removeFromBlacklist(message.getTargetId(), new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        } else {
                            RongIM.getInstance().addToBlacklist(message.getTargetId(), new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    list_message.remove(pos);
                                    rongAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                        break;
                }
            }


        });


    }


    /**
     * 刷新会话列表
     */
    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                list_message.clear();
                if (conversations == null) {
                    Log.i(StatusBarCompat1.TAG, "onSuccess: 11111");
                    rc_conversation_list_empty_layout.setVisibility(View.VISIBLE);
                    rc_list.setVisibility(View.GONE);

                } else {

                    if (conversations.size() > 0) {
                        for (int i = 0; i < conversations.size(); i++) {
                            RongMessage message = new RongMessage();
                            Conversation conversation = conversations.get(i);
                            message.setTargetId(conversation.getTargetId());
                            message.setReceivedTime(conversation.getReceivedTime());
                            message.setUnReadCount(conversation.getUnreadMessageCount());
                            message.setConversationType(conversation.getConversationType());

                            if (conversation.getLatestMessage() instanceof TextMessage) {
                                TextMessage textMessage = (TextMessage) conversation.getLatestMessage();
                                message.setLastMessage(textMessage.getContent());
                            } else if (conversation.getLatestMessage() instanceof VoiceMessage) {
                                message.setLastMessage("[语音]");

                            } else if (conversation.getLatestMessage() instanceof ImageMessage) {
                                message.setLastMessage("[图片]");
                            } else if (conversation.getLatestMessage() instanceof FileMessage) {
                                FileMessage fileMessage = (FileMessage) conversation.getLatestMessage();
                                message.setLastMessage("[文件]  " + fileMessage.getName());
                            }
                            Log.i("Sample", "onSuccess:消息 " + message.getLastMessage());
                            message.setIcon("");
                            message.setName("");
                            list_message.add(message);
                        }

                    }
                    if (list_message.size() > 0) {
                        for (int i = 0; i < list_message.size(); i++) {
                            getData(list_message.get(i).getTargetId());
                        }
                        rongAdapter.setList_message(list_message);
                        rongAdapter.notifyDataSetChanged();
                        rc_conversation_list_empty_layout.setVisibility(View.GONE);
                        rc_list.setVisibility(View.VISIBLE);
                    } else {
                        rongAdapter.notifyDataSetChanged();
                        rc_conversation_list_empty_layout.setVisibility(View.VISIBLE);
                        rc_list.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("Sample", "onSuccess: errorCode" + errorCode);


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            // The SDK calls this on a worker thread, so the list is changed on the main thread,
            // where the adapter reads it.
            hander.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post("1", "message");
                    EventBus.getDefault().post("1", "messages");
                    messageRong = message;

                    if (rc_list.getVisibility() == View.GONE) {
                        hander.sendEmptyMessage(9);
                    }

                    boolean isHave = false;
                    int pos = 0;
                    for (int j = 0; j < list_message.size(); j++) {
                        if (message.getTargetId().equals(list_message.get(j).getTargetId())) {
                            pos = j;
                            isHave = true;

                        }
                    }
                    int number;
                    if (isHave) {
                        list_message.get(pos).setLastMessage(setMsg(message));
                        number = list_message.get(pos).getUnReadCount();
                        number++;
                        list_message.get(pos).setUnReadCount(number);
                        list_message.get(pos).setLastMessage(setMsg(message));
                        list_message.get(pos).setReceivedTime(message.getReceivedTime());
                        hander.sendEmptyMessage(1);
                    } else {
                        RongMessage rongMessage = new RongMessage();
                        rongMessage.setLastMessage(setMsg(message));
                        rongMessage.setTargetId(message.getTargetId());
                        rongMessage.setName("");
                        rongMessage.setIcon("");
                        rongMessage.setConversationType(message.getConversationType());
                        rongMessage.setReceivedTime(message.getReceivedTime());
                        rongMessage.setUnReadCount(1);
                        getData(message.getTargetId(), rongMessage);

                    }
                }
            });
            return false;
        }
    }

    private void getData(String id, final RongMessage message) {
        final Account account = UserUtils.getInstance(getActivity());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UserBean>>() {
            @Override
            public Observable<UserBean> call(TimeBean time) {
                Log.i(StatusBarCompat1.TAG, "call: " + time.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).PersonMessage(time.getData().getTimestamp() + "", id, account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        message.setIcon(bean.getData().getIcon());
                        message.setName(bean.getData().getNickname());
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getData().getId(), bean.getData().getNickname(), Uri.parse(bean.getData().getIcon())));

                        list_message.add(message);
                        rongAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * 网络请求
     */
    private void getData(final String id) {
        final Account account = UserUtils.getInstance(getActivity());
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<UserBean>>() {
            @Override
            public Observable<UserBean> call(TimeBean time) {
                Log.i(StatusBarCompat1.TAG, "call: " + time.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).PersonMessage(time.getData().getTimestamp() + "", id, account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());

                        for (int i = 0; i < list_message.size(); i++) {
                            if (id.equals(list_message.get(i).getTargetId())) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(list_message.get(i).getTargetId(), bean.getData().getNickname(), Uri.parse(bean.getData().getIcon())));
                                list_message.get(i).setIcon(bean.getData().getIcon());
                                list_message.get(i).setName(bean.getData().getNickname());
                                rongAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            Log.i("sample", "融云连接状态: " + connectionStatus);

            switch (connectionStatus) {

                case CONNECTED://连接成功。

                    handler.sendEmptyMessage(1);

                    break;

                case DISCONNECTED://断开连接。

                    handler.sendEmptyMessage(2);

                    break;

                case CONNECTING://连接中。

                    handler.sendEmptyMessage(3);

                    break;

                case NETWORK_UNAVAILABLE://网络不可用。

                    handler.sendEmptyMessage(4);

                    break;

                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户帐户在其他设备登录，本机会被踢掉线

                    handler.sendEmptyMessage(5);

                    break;
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    rc_status_bar.setVisibility(View.GONE);
                    break;
                case 2:
                    rc_status_bar_text.setText("您已和服务器断开连接");
                    rc_status_bar.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    rc_status_bar_text.setText("网络连接不可用");
                    rc_status_bar.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    rc_status_bar_text.setText("该账号已经在其他设备上登录");
                    rc_status_bar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

}
