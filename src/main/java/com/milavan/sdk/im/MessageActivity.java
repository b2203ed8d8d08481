/*
 * Hosts a chat screen over the IM engine. It opens the conversation directly when the intent
 * carries a numeric conversation id; otherwise it reads receiver details from the intent's data
 * URI and asks TopAccountRPC to resolve them into a session first. Both paths end in
 * startMessageFragment, which puts a CourierMessageFragment into the layout. Three message-create
 * pipelines, registered on the shared MessageService in onCreate and removed in onDestroy, read
 * this activity's fields each time they run to stamp outgoing messages. When the fragment reports
 * loaded messages, an order card is sent if an address and waybill number were supplied.
 */
package com.milavan.sdk.im;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.android.log.CNLog;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.PhoneCallUtils;
import com.milavan.sdk.common.util.Toasts;
import com.milavan.sdk.im.account.AccountResponse;
import com.milavan.sdk.im.account.TopAccountRPC;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.conversation.ConversationType;
import com.milavan.wireless.im.conversation.read.ConversationReader;
import com.milavan.wireless.im.data.AccountType;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.data.MsgDisplayType;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.MessageService;
import com.milavan.wireless.im.message.creator.MessageCreatePipeline;
import com.milavan.wireless.im.ui.MessageFragment;
import com.milavan.wireless.im.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends ToolbarActivity implements MessageFragment.OnMessageLoadListener {

    private static final String TAG = MessageActivity.class.getSimpleName();
    private static final String IM_CONVERSATION_TYPE = "im";
    private static final String SMS_CONVERSATION_TYPE = "sms";

    /**
     * Card type flag passed with the order card sent by dispatchNavCard.
     */
    private String MSG_TYPE_CARD_FLAG = "order_card";

    /**
     * Keys used to read intent extras, data URI query parameters and message extend JSON.
     */
    public static final String CONTACT_TYPE_KEY = "sendStrategy";
    public static final String CURRENT_SESSION_ID_KEY = "conversationId";
    public static final String RECEIVER_ID_KEY = "receiverId";
    public static final String RECEIVER_AVATAR_KEY = "receiverAvatar";
    public static final String RECEIVER_NICK_KEY = "receiverNick";
    public static final String TITLE_KEY = "title";
    public static final String MOBILE_KEY = "mobile";
    public static final String SOURCE_KEY = "openSource";
    public static final String CONVERSATION_TYPE = "conversationType";
    public static final String ADDRESS_KEY="address";
    public static final String MAIL_NO_KEY="mailNo";
    public static final String TRANSIENT_MOBILE_KEY="transientPhone";

    private String title;
    private String mailNO;
    private String address;
    private String source;
    private String namespace;
    /**
     * Plain phone number: set from the URI on the direct path, or from the account lookup reply;
     * it drives the call button and receiverMobilePipeline.
     */
    private String mobile;
    /**
     * Alternate number; when non-empty it is dialled instead of mobile.
     */
    private String transientPhone;
    /**
     * Raw "mobile" URI value on the lookup path, passed unchanged to TopAccountRPC.send.
     */
    private String encryptedMobile;
    /**
     * 0 means no usable id was supplied, which selects the account lookup path.
     */
    private long currentConversationId;
    private long receiverId;
    private String receiverAvatar;
    private String receiverNick;

    private CourierMessageFragment fragment;

    /**
     * 2 for "sms", 1 for "im", 0 for anything else, as set by makeSendStrategy.
     */
    private int conversationSendStrategy;

    private TopAccountRPC topAccountRPC = new TopAccountRPC();

    private KeyBoardUtil keyBoardUtil = new KeyBoardUtil();

    /**
     * Gate for the whole screen: without an initialized engine no fragment, pipeline or lookup is
     * started.
     */
    private boolean checkEnv() {
        return IMServiceEngine.isInitSuccess();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getToolbar() != null) {
            getToolbar().setVisibility(View.VISIBLE);
            getToolbar().setNavigationIcon(R.drawable.cn_icon_blue_back);
        }

        // Leaves before any pipeline is registered, which is why onDestroy checks the engine again
        // before removing them.
        if (!checkEnv()) {
            CNLog.e("IM_MESSAGE_PAGE", "enter message page error");
            finish();
            return;

        } else {
            ForegroundListener.register(getApplication());

            // Keeps the soft keyboard closed when the screen opens.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            currentConversationId = 0;

            // A missing or non-numeric extra throws and is swallowed, leaving the id at 0; "12345"
            // gives 12345 and the direct path.
            try {
                currentConversationId = Long.valueOf(getIntent().getStringExtra(CURRENT_SESSION_ID_KEY));
            } catch (Throwable throwable) {
            }

            if (currentConversationId != 0) {

                // Without a data URI the optional title, mobile and strategy stay unset.
                Uri uri = getIntent().getData() != null ? getIntent().getData() : Uri.EMPTY;
                String strategy = uri.getQueryParameter(CONTACT_TYPE_KEY);
                makeSendStrategy(strategy);

                title = uri.getQueryParameter(TITLE_KEY);
                mobile = uri.getQueryParameter(MOBILE_KEY);
                source = uri.getQueryParameter(SOURCE_KEY);
                namespace = uri.getQueryParameter("namespace");


                String avatar = getIntent().getStringExtra(RECEIVER_AVATAR_KEY);
                String nick = getIntent().getStringExtra(RECEIVER_NICK_KEY);
                String conversationTypeStr = getIntent().getStringExtra(CONVERSATION_TYPE);
                // Unrecognized types close the screen before any fragment is created.
                ConversationType conversationType = ConversationType.construct(conversationTypeStr);
                if (!ConversationType.isValid(conversationType)) {
                    Log.e(TAG, "Invalid conversation type: " + conversationTypeStr);
                    finish();
                    return;
                }

                Contact receiver = new Contact();
                receiver.setMobile(mobile);
                // WorkNotify and Group conversations get no receiver avatar; nick and mobile are
                // always set.
                if (!conversationType.equals(ConversationType.WorkNotify) && !conversationType.equals(ConversationType.Group)) {
                    receiver.setUserAvatar(avatar);
                }
                receiver.setUserNick(nick);

                startMessageFragment(conversationType, currentConversationId, receiver, mobile);

            } else {

                // Lookup path: the receiver is identified only by URI parameters until the reply
                // arrives.
                Uri uri = getIntent().getData();

                // The error toast is shown even though finish has already been requested.
                if (uri == null) {
                    finish();
                    Toasts.showShort(R.string.cn_im_input_arg_error);
                    return;
                }

                initFromURIParam(uri);

                // The listener is set before send so the reply reaches convertListener, which is
                // the only place this path starts the fragment.
                topAccountRPC.setListener(convertListener);
                topAccountRPC.send(encryptedMobile, String.valueOf(receiverId), source);

            }

            // Runs on both paths; on the lookup path mobile is still null here, so the call button
            // starts hidden until showCellPhoneView.
            initToolbar();

            // Added on every onCreate that passes the engine check, matching the removals in
            // onDestroy.
            addMessageCreatePipeline(sendStrategyPipeline, defaultIconPipeline, receiverMobilePipeline);

            // Scrolls to the newest message whenever the keyboard opens; fragment can still be
            // null while the lookup is pending.
            keyBoardUtil.setOnOnKeyBoardChangeListener(this, new KeyBoardUtil.OnKeyBoardChangeListener() {
                @Override
                public void onChange(boolean isShow) {
                    if (isShow) {
                        if (fragment != null) fragment.scrollToLatestMessage();
                    }
                }
            });
        }
    }


    private void addMessageCreatePipeline(MessageCreatePipeline... pipelines) {
        MessageService service = IMServiceEngine.getInstance().getMessageService();
        for (MessageCreatePipeline item : pipelines) {
            service.addMessageCreatePipeline(item);
        }
    }


    /**
     * Maps the strategy text to a code: "sms" gives 2, "im" gives 1, and null or any other value
     * gives 0.
     */
    private void makeSendStrategy(String strategy) {

        if (SMS_CONVERSATION_TYPE.equals(strategy)) {
            conversationSendStrategy = 2;
        } else if (IM_CONVERSATION_TYPE.equals(strategy)) {
            conversationSendStrategy = 1;
        } else {
            conversationSendStrategy = 0;
        }

    }


    /**
     * Fills the lookup-path fields; the URI's "mobile" value goes into encryptedMobile, not
     * mobile.
     */
    private void initFromURIParam(Uri uri) {

        mailNO=uri.getQueryParameter(MAIL_NO_KEY);
        address=uri.getQueryParameter(ADDRESS_KEY);
        source = uri.getQueryParameter(SOURCE_KEY);
        namespace = uri.getQueryParameter("namespace");

        try {
            // Long.valueOf throws NumberFormatException for a missing or non-numeric value, so
            // receiverId falls back to 0.
            receiverId = Long.valueOf(uri.getQueryParameter(RECEIVER_ID_KEY));
        } catch (NumberFormatException e) {
            receiverId = 0;
        }

        encryptedMobile = uri.getQueryParameter(MOBILE_KEY);
        transientPhone = uri.getQueryParameter(TRANSIENT_MOBILE_KEY);

    }

    private void initToolbar() {

        if (getToolbar() != null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            View cellPhone = toolbar.findViewById(R.id.im_cellphone);
            // Visibility is decided from mobile at this moment; a later lookup reply can reveal it
            // through showCellPhoneView.
            cellPhone.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
            cellPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // transientPhone takes precedence over mobile when both are set.
                    if (!TextUtils.isEmpty(transientPhone)) {
                        PhoneCallUtils.requestCall(MessageActivity.this, transientPhone);
                    } else {
                        PhoneCallUtils.requestCall(MessageActivity.this, mobile);
                    }
                    CNStatisticHelper.customHit("Page_CustomerInteraction_IMConversation", "Page_CustomerInteraction_IMConversation-call");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the stored title on each resume; a null title becomes an empty string.
        setTitle(TextUtils.isEmpty(title) ? "" : title);

        IMServiceEngine.getInstance().getChannelModule().initTopics();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only shows the button; View.post queues the change onto the view's UI-thread message queue.
     */
    private void showCellPhoneView() {
        if (getToolbar() != null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            final View view = toolbar.findViewById(R.id.im_cellphone);
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void startMessageFragment(ConversationType conversationType, long sessionId, Contact receiver,
                                      String mobile) {
        // mailNO is only set on the lookup path, so the direct path passes null here.
        ArrayList<String> mailNos = null;
        if (this.mailNO != null) {
            mailNos = new ArrayList();
            mailNos.add(this.mailNO);
        }
        fragment =
            (CourierMessageFragment)CourierMessageFragment.newInstance(conversationType, sessionId, receiver,
                conversationSendStrategy, mobile, this.transientPhone, this.source, this.namespace, mailNos);
        // replace means a later call swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_message,
                fragment).commit();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message;
    }

    /**
     * 当消息拉取后的回调信息
     */
    @Override
    public void onMessageLoaded() {
        dispatchNavCard();
    }

    private void dispatchNavCard() {

        // Both values come only from initFromURIParam, so the direct path never sends a card.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(mailNO)) {
            return;
        }

        // The order card view holder is registered before the card is sent so the card can be
        // displayed.
        fragment.registerOrderCardViewHolder();

        Map<String, String> bizData = new HashMap<String, String>();
        bizData.put("receiveAddress", address);
        // The waybill number is sent with a fixed text prefix in front of it.
        bizData.put("mailNo", "运单号 " + mailNO);
        fragment.getMessageSendProxy().sendNavCard(MsgDisplayType.DISPLAY, MSG_TYPE_CARD_FLAG, "", bizData);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        CNStatisticHelper.customHit("Page_CustomerInteraction_IMConversation", "Page_CustomerInteraction_IMConversation-return");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lookup may answer after the screen is gone; it must no longer reach this activity.
        topAccountRPC.setListener(null);
        // Pipelines were only added after the same engine check passed in onCreate.
        if(IMServiceEngine.isInitSuccess()){
            MessageService messageService = IMServiceEngine.getInstance().getMessageService();
            messageService.removeMessageCreatePipeline(sendStrategyPipeline);
            messageService.removeMessageCreatePipeline(receiverMobilePipeline);
            messageService.removeMessageCreatePipeline(defaultIconPipeline);
        }
    }

    /**
     * Reads conversationSendStrategy at apply time, so a strategy set later by the lookup reply
     * reaches messages created after it.
     */
    private MessageCreatePipeline sendStrategyPipeline = new MessageCreatePipeline() {
        @Override
        public Message apply(Message message) {

            message.setSendStrategy(conversationSendStrategy);
            return message;
        }
    };

    private MessageCreatePipeline receiverMobilePipeline = new MessageCreatePipeline() {
        @Override
        public Message apply(Message message) {

            // Only messages sent from this side are changed; received ones pass through as they
            // are.
            if (message.isMsgSender()) {

                Contact receiver=message.getReceiver();

                if(receiver==null){
                    receiver=new Contact();
                }

                receiver.setUserId(message.getReceiverUserId());
                receiver.setMobile(mobile);

                String extend=message.getExtend();
                JSONObject extendJson;

                // An empty or null extend starts a new JSON object; otherwise the existing JSON
                // text is parsed and extended.
                if(TextUtils.isEmpty(extend)){
                    extendJson=new JSONObject();
                }else{
                    extendJson=JSON.parseObject(extend);
                }

                // Existing keys are kept: an extend of {"mobile":"x"} keeps "x" and only gains
                // mailNo.
                if(!extendJson.containsKey(MOBILE_KEY)) {
                    extendJson.put(MOBILE_KEY, mobile);
                }

                if(!extendJson.containsKey(MAIL_NO_KEY)) {
                    extendJson.put(MAIL_NO_KEY, mailNO);
                }

                extend=extendJson.toJSONString();
                message.setExtend(extend);

            }

            return message;
        }
    };


    private MessageCreatePipeline defaultIconPipeline = new MessageCreatePipeline() {
        @Override
        public Message apply(Message message) {

            if (message.isMsgSender()) {

                Contact sender = message.getAuthor();

                if(sender == null){
                    sender = new Contact();
                }

                // Every sent message gets this fixed avatar, replacing any avatar already on its
                // author.
                sender.setUserAvatar("https://gw.alicdn.com/tfs/TB1NNCSSFXXXXbFapXXXXXXXXXX-120-120.png");

                message.setAuthor(sender);

            }

            return message;
        }
    };

    /**
     * Completes the lookup path: stores the resolved session and receiver, updates title, call
     * button and strategy, starts the P2P fragment and marks the conversation read.
     */
    private TopAccountRPC.ConvertListener convertListener = new TopAccountRPC.ConvertListener() {
        @Override
        public void onSuccess(AccountResponse response) {

            currentConversationId = response.getSession_id();

            try {
                // A missing or non-numeric receiver id falls back to 0.
                receiverId = Long.valueOf(response.getReceiver_id());
            } catch (NumberFormatException e) {
                receiverId=0;
            }

            receiverNick = response.getReceiverNick();
            receiverAvatar=response.getAvatar_url();

            if(TextUtils.isEmpty(receiverAvatar)){
                // Without an avatar from the reply, a URL is built by appending receiverId to a
                // fixed base, e.g. 42 ends in "userId=42".
                receiverAvatar = "https://wwc.alicdn.com/avatar/getAvatar.do?userId="+receiverId;
            }


            makeSendStrategy(response.getType());

            mobile = response.getMobile();

            if (!TextUtils.isEmpty(mobile)){
                showCellPhoneView();
            }

            if (!TextUtils.isEmpty(receiverNick)) {
                // Title is also stored so onResume keeps showing the nick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        title = receiverNick;
                        setTitle(receiverNick);
                    }
                });
            }

            Contact receiveContact = new Contact();
            receiveContact.setUserId(receiverId);
            receiveContact.setUserNick(response.getReceiverNick());
            receiveContact.setAccountType(AccountType.MILAVAN);
            receiveContact.setUserAvatar(receiverAvatar);
            receiveContact.setMobile(response.getMobile());

            startMessageFragment(ConversationType.P2P, response.getSession_id(), receiveContact, mobile);

            ConversationReader reader = IMServiceEngine.getInstance().getConversationService().createReader();
            // Marks the resolved conversation as read, using the session id from the reply.
            reader.read(String.valueOf(currentConversationId));

        }

        @Override
        public void onError(String errorCode, String msg, Throwable throwable) {
            // Any lookup failure shows a toast and closes the screen, since there is no
            // conversation to show.
            Toasts.showShort(R.string.cn_im_conver_info_error);
            finish();
            Log.e("IM_ACCOUNT", "error on convert account " + "errorCode:" + errorCode + " msg:" + msg, throwable);
        }
    };

    @Override
    public String getPageName() {
        return "Page_CustomerInteraction_IMConversation";
    }

}
