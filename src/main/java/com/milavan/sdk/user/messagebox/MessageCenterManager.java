package com.milavan.sdk.user.messagebox;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.common.util.CommonUtils;
import com.milavan.sdk.common.util.DateTimeUtil;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNMessage;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.top.model.TopData;
import com.milavan.sdk.user.messagebox.http.MessageResponse;
import com.milavan.sdk.user.messagebox.http.UpdateStatusResponse;
import com.milavan.sdk.user.messagebox.model.GroupPushModel;
import com.milavan.sdk.user.messagebox.model.MessageBoxModel;
import com.milavan.sdk.user.messagebox.model.MessageGroupWrap;
import com.milavan.sdk.user.messagebox.model.MessageListWrap;
import com.milavan.sdk.user.messagebox.model.MessageModel;
import com.milavan.sdk.user.messagebox.model.MessagePushModel;
import com.milavan.sdk.user.messagebox.model.SessionModel;
import com.milavan.sdk.user.messagebox.model.SessionPushModel;
import com.milavan.sdk.user.messagebox.model.WXMessage;
import com.milavan.sdk.user.messagebox.model.WXMessageWrap;
import com.milavan.sdk.user.messagebox.model.WXSession;
import com.milavan.sdk.user.messagebox.model.WXSessionBox;
import com.milavan.sdk.user.push.ACCSPushManager;
import com.milavan.sdk.user.push.IACCSListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

public class MessageCenterManager {

    public static final String TAG = "MessageCenterManager";

    public static Context mContext;

    private static MessageCenterManager instance;
    private static MessageBoxModel messageBoxModel = new MessageBoxModel();
    public static boolean loadSuccess = false;

    private MessageCenterManager() {

    }

    public static void init(Context context) {
        getMessages();
        initEvent();
        mContext = context;
    }


    private static void initEvent() {
        ACCSPushManager.registerListener(pushListener);
    }


    public static void destroy() {
        loadSuccess = false;
        ACCSPushManager.unregisterListener(pushListener);
    }

    private static IACCSListener pushListener = new IACCSListener() {
        @Override
        public void onData(String data, String ext) throws Exception {
            Log.i(TAG, "消息中心 push: " + data);
            JSONObject jsonObject = new JSONObject(data);
            int msgType = jsonObject.optInt("message_type", -1);
            if (msgType < 0) {
                msgType = jsonObject.optInt("messageType", -1);
            }
            switch (msgType) {
                case 1001:
                    try {
                        GroupPushModel sessionPushModel = JSON.parseObject(jsonObject.toString(), GroupPushModel.class);
                        insertMessage(sessionPushModel);
                        Log.e(TAG, sessionPushModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private static void insertMessage(GroupPushModel sessionPushModel) {
        boolean add = false;
        List<SessionModel> sessionModelList = getSessionList();
        if (!CommonUtils.isEmpty(sessionPushModel.getMessageDTOList())) {
            SessionPushModel groupPushModel = sessionPushModel.getMessageDTOList().get(0);
            if (!CommonUtils.isEmpty(groupPushModel.getSubMessageDTOList())) {
                MessagePushModel messagePushModel = groupPushModel.getSubMessageDTOList().get(0);
                if (!CommonUtils.isEmpty(sessionModelList)) {
                    for (SessionModel sessionModel : sessionModelList) {
                        if (sessionModel.getGroupId().equals(groupPushModel.getGroupId())) {
                            add = true;
                            sessionModel.setUnreadMessageCount(sessionModel.getUnreadMessageCount() + 1);
                            List<MessageModel> subMessageDTOList = getMessageList(sessionModel);
                            if (!CommonUtils.isEmpty(subMessageDTOList)) {
                                //插入子会话明细
                                MessageModel messageModel = new MessageModel();
                                messageModel.messageTitle = messagePushModel.messageTitle;
                                messageModel.messageDate = messagePushModel.messageDate;
                                messageModel.messageInfo = messagePushModel.messageInfo;
                                messageModel.messageId = messagePushModel.messageId;
                                messageModel.jumpPath = messagePushModel.jumpPath;
                                messageModel.isRead = messagePushModel.isRead;
                                subMessageDTOList.add(0, messageModel);
                                //根据时间排序，最新的会话移动至列表最前面
                                sortList(sessionModelList);
                                //更新消息中心未读消息总数
                                messageBoxModel.unreadAllMessageCount = messageBoxModel.unreadAllMessageCount + 1;
                                refreshSessionData();
                                return;
                            }
                        }
                    }
                }
                //处理第一条消息 有可能是第一次进来
                if (!add) {
                    SessionModel sessionModel = new SessionModel();
                    sessionModel.setGroupId(groupPushModel.getGroupId());
                    sessionModel.setUnreadMessageCount(1);
                    sessionModel.setGroupTitle(groupPushModel.getGroupTitle());
                    sessionModel.setGroupImageURL(groupPushModel.getGroupImageURL());
                    sessionModel.setMessageCount(groupPushModel.getMessageCount());
                    MessageListWrap messageListWrap = new MessageListWrap();
                    List<MessageModel> messageList = new ArrayList<>();
                    MessageModel messageModel = new MessageModel();
                    messageModel.messageTitle = messagePushModel.messageTitle;
                    messageModel.messageDate = messagePushModel.messageDate;
                    messageModel.messageInfo = messagePushModel.messageInfo;
                    messageModel.messageId = messagePushModel.messageId;
                    messageModel.jumpPath = messagePushModel.jumpPath;
                    messageModel.isRead = messagePushModel.isRead;
                    messageList.add(messageModel);
                    messageListWrap.setMessageList(messageList);
                    sessionModel.setSubMessageDTOList(messageListWrap);
                    //队列为空 则先创建队列
                    if (CommonUtils.isEmpty(sessionModelList)) {
                        sessionModelList = new ArrayList<>();
                        MessageGroupWrap messageDTOList = new MessageGroupWrap();
                        //创建会话列表 并设置到消息中心中
                        messageDTOList.setList(sessionModelList);
                        messageBoxModel.setMessageDTOList(messageDTOList);
                    }
                    sessionModelList.add(sessionModel);
                    sortList(sessionModelList);
                    messageBoxModel.unreadAllMessageCount = messageBoxModel.unreadAllMessageCount + 1;
                    refreshSessionData();
                }
            }
        }

    }

    private static void sortList(List<SessionModel> sessionModelList) {
        Collections.sort(sessionModelList, new Comparator<SessionModel>() {
            @Override
            public int compare(SessionModel o1, SessionModel o2) {
                long diff = 0;
                if (!CommonUtils.isEmpty(o1.getSubMessageDTOList().getMessageList())) {
                    MessageModel messageModel1 = o1.getSubMessageDTOList().getMessageList().get(0);
                    diff = messageModel1.getMessageDate();
                }
                if (!CommonUtils.isEmpty(o2.getSubMessageDTOList().getMessageList())) {
                    MessageModel messageModel2 = o2.getSubMessageDTOList().getMessageList().get(0);
                    diff = diff - messageModel2.getMessageDate();
                }
                //按最新消息时间倒序
                return -Long.signum(diff);
            }
        });
    }

    public static void getMessages() {
        Work.make()
                .sub(HttpUtils.getMessages())
                .next(new Action<TopData<MessageResponse>, MessageBoxModel>() {
                    @Override
                    public MessageBoxModel call(TopData<MessageResponse> messageResponseTopData) {
                        return messageResponseTopData.modelData.data;
                    }
                })
                .ui(new EndAction<MessageBoxModel>() {
                    @Override
                    public void end(MessageBoxModel data) {
                        messageBoxModel = data;
                        loadSuccess = true;
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        loadSuccess = false;
                    }
                })
                .flow();
    }


    //刷新消息会话界面及外部broadcast
    private static void refreshSessionData() {
        CNWXResponse<WXSessionBox> cnwxResponse = new CNWXResponse<>();
        cnwxResponse.success = true;
        cnwxResponse.data = getWXMessageBox();
        WeexManager.invokeAndKeepAlive("session", cnwxResponse);

        Intent intent = new Intent();
        intent.setAction("milavan.cpsdk.message.unread.count.change");
        mContext.sendBroadcast(intent);

        CNWXResponse<CNMessage> unreadCountResponse = new CNWXResponse<>();
        unreadCountResponse.success = true;
        unreadCountResponse.data = new CNMessage(getUnreadMessageCount());
        WeexManager.invokeAndKeepAlive("getcount", unreadCountResponse);
    }

    public static WXMessageWrap getWXMessageBySessionId(String sessionId) {
        WXMessageWrap wxMessageWrap = new WXMessageWrap();
        if (TextUtils.isEmpty(sessionId)) {
            return wxMessageWrap;
        }
        List<SessionModel> sessionModelList = getSessionList();
        if (!CommonUtils.isEmpty(sessionModelList)) {
            for (final SessionModel sessionModel : sessionModelList) {
                if (sessionModel.getGroupId().equals(sessionId)) {
                    if (sessionModel.getUnreadMessageCount() > 0) {
                        //设置为已读 调用http
                        updateUnreadStatus(sessionModel, sessionId);
                    }
                    List<MessageModel> messageModelList = getMessageList(sessionModel);
                    List<WXMessage> messageList = new ArrayList<>();
                    String temp = null;
                    for (MessageModel messageModel : messageModelList) {
                        WXMessage wxMessage = new WXMessage();
                        wxMessage.jumpPath = messageModel.jumpPath;
                        wxMessage.messageId = messageModel.messageId;
                        wxMessage.messageInfo = messageModel.messageInfo;
                        wxMessage.messageTitle = messageModel.messageTitle;
                        String dateTime = DateTimeUtil.longToString(messageModel.getMessageDate(), "yyyy-MM-dd");
                        //同一天的消息只在第一条展示日期
                        if (!dateTime.equals(temp)) {
                            temp = dateTime;
                            wxMessage.dateTime = temp;
                            wxMessage.marginTop = 0;
                        } else {
                            wxMessage.dateTime = null;
                            wxMessage.marginTop = 30;
                        }

                        wxMessage.messageDate = messageModel.messageDate;
                        messageList.add(wxMessage);
                    }
                    wxMessageWrap.list = messageList;
                    break;
                }
            }
        }
        return wxMessageWrap;
    }

    private static void updateUnreadStatus(final SessionModel sessionModel, String groupId) {
        Work.make()
                .sub(HttpUtils.updateUnreadStatus(groupId))
                .ui(new EndAction<TopData<UpdateStatusResponse>>() {
                    @Override
                    public void end(TopData<UpdateStatusResponse> data) {
                        messageBoxModel.unreadAllMessageCount = messageBoxModel.unreadAllMessageCount - sessionModel.getUnreadMessageCount();
                        sessionModel.setUnreadMessageCount(0);
                        refreshSessionData();
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {
                    }
                })
                .flow();
    }

    private static List<SessionModel> getSessionList() {
        MessageGroupWrap messageGroupWrap = messageBoxModel.getMessageDTOList();
        return messageGroupWrap != null ? messageGroupWrap.getList() : null;
    }

    private static List<MessageModel> getMessageList(SessionModel SessionModel) {
        MessageListWrap messageListWrap = SessionModel.getSubMessageDTOList();
        return messageListWrap != null ? messageListWrap.getMessageList() : null;
    }

    public static WXSessionBox getWXMessageBox() {
        WXSessionBox messageBox = new WXSessionBox();
        List<WXSession> wxMessageList = new ArrayList<>();
        List<SessionModel> sessionModelList = getSessionList();
        if (!CommonUtils.isEmpty(sessionModelList)) {
            sortList(sessionModelList);
            for (SessionModel sessionModel : sessionModelList) {
                WXSession wxSession = new WXSession();
                wxSession.title = sessionModel.getGroupTitle();
                List<MessageModel> messageModelList = getMessageList(sessionModel);
                if (!CommonUtils.isEmpty(messageModelList)) {
                    MessageModel messageModel = messageModelList.get(0);
                    wxSession.detail = messageModel.getMessageInfo();
                    if (DateTimeUtil.isToday(messageModel.getMessageDate())) {
                        wxSession.time = DateTimeUtil.longToString(messageModel.getMessageDate(), "HH:mm");
                    } else {
                        wxSession.time = DateTimeUtil.longToString(messageModel.getMessageDate(), "yyyy-MM-dd");
                    }
                }
                wxSession.groupId = sessionModel.getGroupId();
                wxSession.messageNumber = sessionModel.getUnreadMessageCount() > 99 ? "99+" : "" + sessionModel.getUnreadMessageCount();
                if (sessionModel.getUnreadMessageCount() > 99) {
                    wxSession.iconWidth = 50;
                } else if (sessionModel.getUnreadMessageCount() >= 10) {
                    wxSession.iconWidth = 40;
                } else if (sessionModel.getUnreadMessageCount() > 0) {
                    wxSession.iconWidth = 26;
                } else {
                    wxSession.iconWidth = 0;
                }
                wxSession.iconUrl = sessionModel.getGroupImageURL();
                wxMessageList.add(wxSession);
            }
        }
        messageBox.list = wxMessageList;
        messageBox.count = messageBoxModel.getUnreadAllMessageCount();
        return messageBox;
    }

    public MessageBoxModel getMessageBox() {
        return messageBoxModel;
    }

    public static int getUnreadMessageCount() {
        return messageBoxModel.getUnreadAllMessageCount();
    }

    private static void mockUnread() {
        List<SessionModel> sessionModelList = getSessionList();
        for (SessionModel sessionModel : sessionModelList) {
            sessionModel.setUnreadMessageCount(10);
        }
    }
}
