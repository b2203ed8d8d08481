/*
 * Chat screen for one conversation with a courier. It extends the IM library's MessageFragment
 * with quick-reply boards, template SMS sending and custom handling for some message cells.
 * newInstance packs the arguments and onCreate reads them back into fields. registerFeatureLayout
 * then sets up the send bar, and picking an item on its board leads either to favourite-phrase
 * add/delete calls or to template assembly and sending. The listeners added in onActivityCreated
 * fill in sender nicknames and wire clicks on red-packet, call-record and text-image cells.
 * sendStrategy and source, read from the arguments, decide which board is shown and how messages
 * are sent.
 */
package com.milavan.sdk.im;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.util.H5Util;
import com.milavan.sdk.common.util.NetUtil;
import com.milavan.sdk.common.util.PhoneCallUtils;
import com.milavan.sdk.common.util.Toasts;
import com.milavan.sdk.im.order.OrderCardViewHolderCreator;
import com.milavan.sdk.im.phrase.rpc.AddRequest;
import com.milavan.sdk.im.phrase.rpc.AddResponse;
import com.milavan.sdk.im.phrase.rpc.DeleteRequest;
import com.milavan.sdk.im.phrase.rpc.DeleteResponse;
import com.milavan.sdk.im.redpacket.OnRedPacketMessageClickHandler;
import com.milavan.sdk.im.template.SmsTemplateAdapter;
import com.milavan.sdk.im.template.SmsTemplateFragment;
import com.milavan.sdk.im.template.SmsTemplateMessageCreator;
import com.milavan.sdk.im.template.SmsTemplateViewHolderCreator;
import com.milavan.sdk.im.template.orm.DelivererMsgTemplate;
import com.milavan.sdk.im.template.rpc.send.TopAmsTemplateRPC;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.conversation.ConversationType;
import com.milavan.wireless.im.data.Contact;
import com.milavan.wireless.im.message.Message;
import com.milavan.wireless.im.message.MessageType;
import com.milavan.wireless.im.message.creator.MessageCreator;
import com.milavan.wireless.im.message.creator.MessageCreatorFactory;
import com.milavan.wireless.im.message.creator.PaTextImageMsgContent;
import com.milavan.wireless.im.phrase.FavoritePhrase;
import com.milavan.wireless.im.phrase.rpc.PhraseAdd;
import com.milavan.wireless.im.phrase.rpc.PhraseDelete;
import com.milavan.wireless.im.support.Action;
import com.milavan.wireless.im.support.Func;
import com.milavan.wireless.im.ui.MessageFragment;
import com.milavan.wireless.im.ui.phrase.PhraseFragment;
import com.milavan.wireless.im.ui.viewholder.CallRecordViewHolder;
import com.milavan.wireless.im.ui.viewholder.MessageViewHolder;
import com.milavan.wireless.im.ui.viewholder.OnBindViewHolderListener;
import com.milavan.wireless.im.ui.viewholder.OnViewHolderCreateListener;
import com.milavan.wireless.im.ui.viewholder.PaTextImageViewHolder;
import com.milavan.wireless.im.ui.viewholder.RedPacketViewHolder;
import com.milavan.wireless.im.ui.viewholder.UserViewHolder;
import com.milavan.wireless.im.ui.viewholder.ViewHolderCreator;
import com.milavan.wireless.im.ui.widget.ChatSendBar;

import java.util.ArrayList;
import java.util.List;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.ProcessAction;

public class CourierMessageFragment extends MessageFragment {
    public static final String DEFAULT_AVATAR = "https://gw.alicdn.com/tfs/TB1NNCSSFXXXXbFapXXXXXXXXXX-120-120.png";
    private static final String SEND_STRATEGY = "send_strategy";

    /**
     * Value of sendStrategy that hides the action bar and forces the template board to show; it is
     * also the default when no strategy argument is present.
     */
    private static final int SMS_SEND_STRATEGY = 2;
    private static final String MAIL_NO_LIST = "mail_no_list";
    private static final String MOBILE_KEY = "mobile_key";
    private static final String TRANSIENT_KEY = "transientPhone";
    private static final String OPEN_SOURCE_KEY = "openSource";

    /**
     * Parcel numbers used to fill template placeholders; null when newInstance got a null or empty
     * list.
     */
    private List<String> mailNo;
    private int sendStrategy = SMS_SEND_STRATEGY;
    private String mobile, transientMobile;
    private String source;

    private Contact targetContact;


    /**
     * Builds the argument bundle read back in onCreate. The mail list is stored only when it is
     * non-empty, so an empty list and a null list both arrive as null. The page size of 11 and the
     * namespace go only to the base fragment.
     */
    public static Fragment newInstance(ConversationType type, long sessionId, Contact targetContact, int sendStrategy, String mobile, String transientMobile, String openSource, String nameSpace,ArrayList<String> mailNoList) {
        Fragment fragment = new CourierMessageFragment();
        Bundle arg = new Bundle();
        if (mailNoList != null && mailNoList.size() > 0) {
            arg.putStringArrayList(MAIL_NO_LIST, mailNoList);
        }
        arg.putLong("SessionId", sessionId);
        arg.putSerializable("targetContact", targetContact);
        arg.putSerializable("conversationType", type);
        arg.putInt(SEND_STRATEGY, sendStrategy);
        arg.putString(MOBILE_KEY, mobile);
        arg.putString(TRANSIENT_KEY, transientMobile);
        arg.putInt("im_load_message_page_size",11);

        arg.putString(OPEN_SOURCE_KEY,openSource);
        arg.putString("namespace", nameSpace);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mailNo = getArguments().getStringArrayList(MAIL_NO_LIST);
            // Falls back to the SMS strategy when the argument is missing.
            sendStrategy = getArguments().getInt(SEND_STRATEGY, SMS_SEND_STRATEGY);
            mobile = getArguments().getString(MOBILE_KEY);
            transientMobile = getArguments().getString(TRANSIENT_KEY);
            source = getArguments().getString(OPEN_SOURCE_KEY);
            targetContact = (Contact) getArguments().getSerializable("targetContact");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the template-message cell type and the per-cell listeners once the activity
        // exists, before the list binds any messages.
        registerViewHolder();
        addOnBindViewHolderListener(changeDefaultAvatar);
        addOnViewHolderCreateListener(redPacketOnCreate);
        addOnViewHolderCreateListener(callRecordOnCreate);
        addOnViewHolderCreateListener(brochureHolderOnCreate);
    }

    /**
     * Held so onListViewClick and getFragment can reach the bar later; it stays null until
     * registerFeatureLayout runs.
     */
    private ChatSendBar sendBar;

    @Override
    protected void registerFeatureLayout(final ChatSendBar sendBar) {
        super.registerFeatureLayout(sendBar);
        this.sendBar = sendBar;
        // The action bar is shown only when the strategy is not the SMS one.
        this.sendBar.changeActionBarVisibility(sendStrategy != SMS_SEND_STRATEGY);
        // The emoticon board becomes a quick-reply board unless the source equals the P2P type
        // text while the strategy is non-SMS; under the SMS strategy the board always appears.
        if (!ConversationType.P2P.getText().equals(source) || (sendStrategy == SMS_SEND_STRATEGY)) {
            this.sendBar.getEmoticonSwitchImage().setImageResource(R.drawable.im_sms_template);
            this.sendBar.registerOnEmoticonShowListener(new ChatSendBar.onExtraBoardShowListener() {
                @Override
                public void onShow(View view) {
                    FragmentManager fm = getFragmentManager();
                    // Replaces the board's container view with the cached phrase or template
                    // fragment, under the tag "template".
                    fm.beginTransaction()
                            .replace(view.getId(), getFragment(source), "template")
                            .commit();
                    scrollToLatestMessage();
                    CNStatisticHelper.customHit("Page_CustomerInteraction_IMConversation","age_CustomerInteraction_IMConversation-smsButton");
                }
            });
            // Opens the board right away, so the quick replies are visible without a tap.
            sendBar.openEmotionBoard();
        }

    }

    private PhraseFragment phraseFragment;
    private SmsTemplateFragment smsTemplateFragment;

    /**
     * Creates each fragment lazily on first use and then reuses it. Its handlers, input box and
     * show-head argument are therefore fixed when it is first created. Only the source
     * "postman_take_express" gets the phrase list; every other source gets the SMS template list.
     */
    private Fragment getFragment(String source) {
        Fragment fragment;
        if ("postman_take_express".equals(source)) {
            if (phraseFragment == null) {
                phraseFragment = PhraseFragment.newInstance(source);
                // Wires the phrase list to the send bar's text box, so a picked phrase can go into
                // the input; sendBar must already be set.
                phraseFragment.setInput(this.sendBar.getTextInputEdit());
                phraseFragment.setAddHandler(addHandler);
                phraseFragment.setDeleteHandler(deleteHandler);
            }
            fragment = phraseFragment;
        } else {
            if (smsTemplateFragment == null) {
                smsTemplateFragment = new SmsTemplateFragment();
                Bundle args = new Bundle();
                args.putBoolean("is_show_head", sendStrategy == SMS_SEND_STRATEGY);
                smsTemplateFragment.setArguments(args);
                smsTemplateFragment.setContentClickListener(contentClickListener);
            }
            fragment = smsTemplateFragment;
        }
        return fragment;
    }

    /**
     * A tap on the message list closes an open board only outside the SMS strategy, so under that
     * strategy the template board stays open.
     */
    protected void onListViewClick() {
        if (sendStrategy != SMS_SEND_STRATEGY && sendBar != null) {
            this.sendBar.closeBoard();
        }
    }

    /**
     * Saves a new favourite phrase on the server. It copies the returned record into a
     * FavoritePhrase, and on a failed response or an error it hands null to the callback, so
     * callers must treat null as failure.
     */
    private PhraseAdd addHandler = new PhraseAdd() {
        @Override
        public void add(String content, final Action<FavoritePhrase> action) {
            Work.make().sub(new AddRequest(content,source).startAction())
                    .next(new
                            ProcessAction<TopDataWrap<AddResponse>>() {
                                @Override
                                public void process(TopDataWrap<AddResponse> wrap) {
                                    if (wrap.isDataOk()) {
                                        AddResponse response = wrap.data;
                                        FavoritePhrase phrase = new FavoritePhrase();
                                        phrase.content = response.content;
                                        phrase.source = response.source;
                                        phrase.usualId = response.usual_id;
                                        phrase.userId = response.user_id;
                                        phrase.gmtModified = response.gmt_modified;
                                        phrase.gmtCreate = response.gmt_create;

                                        action.done(phrase);
                                    } else {
                                        action.done(null);
                                    }
                                }
                            })
                    .onError(new ErrorListener() {
                        @Override
                        public void onError(Throwable error) {
                            // The callback is answered before the shared exception handler runs,
                            // so the phrase UI is never left waiting.
                            action.done(null);
                            ApiHandler.createExceptionHandler(true).handleException(error);
                        }
                    })
                    .flow();
        }
    };

    /**
     * Deletes a phrase by its usualId and reports true only when the response data is OK; a failed
     * response or a thrown error both report false.
     */
    private PhraseDelete deleteHandler = new PhraseDelete() {
        @Override
        public void delete(FavoritePhrase phrase, final Action<Boolean> action) {
            Work.make().sub(new DeleteRequest(phrase.usualId).startAction())
                    .next(new ProcessAction<TopDataWrap<DeleteResponse>>() {
                        @Override
                        public void process(TopDataWrap<DeleteResponse> res) {
                            if (res.isDataOk()) {
                                action.done(true);
                            } else {
                                action.done(false);
                            }
                        }
                    })
                    .onError(new ErrorListener() {
                        @Override
                        public void onError(Throwable error) {
                            action.done(false);
                            ApiHandler.createExceptionHandler(true).handleException(error);
                        }
                    }).flow();
        }
    };

    /**
     * Handles a tap on an SMS template. Without a network connection it shows a toast and sends
     * nothing. A template with no placeholders is sent as its raw content. One with placeholders
     * is first filled in through assembleTemplate.
     */
    private SmsTemplateAdapter.OnContentClickListener contentClickListener = new SmsTemplateAdapter.OnContentClickListener() {
        @Override
        public void onClick(final DelivererMsgTemplate rpc) {
            if (!NetUtil.isNetworkConnected(getContext())) {
                Toasts.showShort(R.string.cn_im_network_error);
                return;
            }
            if (rpc.hasPlaceholder > 0) {
                // With no parcel numbers to fill placeholders, the user must confirm before
                // assembling; the dialog cannot be cancelled, so one of the buttons has to be
                // pressed.
                if (mailNo == null || mailNo.size() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.cn_template_send_content)
                            .setPositiveButton(R.string.cn_confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    assembleTemplate(rpc.templateId);
                                }
                            })
                            .setNegativeButton(R.string.cn_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    assembleTemplate(rpc.templateId);
                }
            } else {
                // Wrapped in a one-element array so both paths go through sendSmsTemplateMessage.
                String[] array = new String[1];
                array[0] = rpc.content;
                sendSmsTemplateMessage(rpc.templateId, array);
            }
        }
    };

    /**
     * Runs before each message cell is bound and fills in a missing sender nickname. A message
     * with no author, or an author with an empty nick, gets the target contact's nick, or "" when
     * there is no target contact. The message is changed in place and returned.
     */
    private OnBindViewHolderListener changeDefaultAvatar = new OnBindViewHolderListener() {
        @Override
        public Message beforeBind(Message message) {
            String userNickname = "";
            if (targetContact != null) {
                userNickname = targetContact.getUserNick();
            }
            Contact author = message.getAuthor();
            if (author == null) {
                author = new Contact();
            }
            if (TextUtils.isEmpty(author.getUserNick())) {
                author.setUserNick(userNickname);
            }
            message.setAuthor(author);
            return message;
        }

        @Override
        public Message afterBind(Message message) {
            return message;
        }
    };

    /**
     * Attaches the red-packet click handler to each red-packet cell as it is created.
     */
    private OnViewHolderCreateListener redPacketOnCreate = new OnViewHolderCreateListener() {
        @Override
        public void onCreate(MessageViewHolder viewHolder) {
            if (viewHolder instanceof RedPacketViewHolder) {
                ((RedPacketViewHolder) viewHolder).setOnRedPacketClickListener(new OnRedPacketMessageClickHandler(getActivity()));
            }
        }
    };

    /**
     * Gives call-record cells a callback button. The call needs a non-empty mobile, and when a
     * transient number exists it dials that instead. For example, mobile set and transient empty
     * dials mobile; mobile empty shows a toast even when a transient number is set.
     */
    private OnViewHolderCreateListener callRecordOnCreate = new OnViewHolderCreateListener() {
        @Override
        public void onCreate(MessageViewHolder viewHolder) {
            if (viewHolder instanceof CallRecordViewHolder) {
                ((CallRecordViewHolder) viewHolder).setRecallListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(mobile)) {
                            if (!TextUtils.isEmpty(transientMobile)) {
                                PhoneCallUtils.requestCall(getContext(), transientMobile);
                            } else {
                                PhoneCallUtils.requestCall(getContext(), mobile);
                            }
                        } else {
                            Toasts.showShort("电话号码为空");
                        }
                    }
                });
            }
        }
    };
    /**
     * Text-image cells open the link in their content as a web page; when the content cannot be
     * read as PaTextImageMsgContent, the tap does nothing.
     */
    private OnViewHolderCreateListener brochureHolderOnCreate = new OnViewHolderCreateListener() {
        @Override
        public void onCreate(MessageViewHolder viewHolder) {
            if (viewHolder instanceof PaTextImageViewHolder) {
                ((PaTextImageViewHolder) viewHolder).setOnClickListener(new PaTextImageViewHolder.PaTextImageOnClickListener() {
                    @Override
                    public void onClick(Message message) {
                        PaTextImageMsgContent content = (PaTextImageMsgContent) message.getMessageContent(PaTextImageMsgContent.class);
                        if (content != null) {
                            H5Util.startPage(content.getLink());
                        }
                    }
                });

            }
        }
    };


    /**
     * 组装模板
     */
    private void assembleTemplate(final long templateId) {
        // Asks the server to fill the template using the parcel numbers and mobile; mailNo may be
        // null here when the user confirmed the dialog.
        TopAmsTemplateRPC.assemble(templateId, mailNo, mobile, new TopAmsTemplateRPC.Callback() {
            @Override
            public void onSuccess(String[] result) {
                // Each result is a JSON string whose "content" field is read; a missing or blank
                // field gives a null entry. For example, results with contents " " and "hi" give
                // [null, "hi"], which sendSmsTemplateMessage turns into one toast and one sent
                // message.
                String[] array = new String[result.length];
                for (int i = 0; i < result.length; i++) {
                    String fromObject = JSON.parseObject(result[i]).getString("content");
                    if (fromObject == null || TextUtils.isEmpty(fromObject.trim())) {
                        array[i] = null;
                    } else {
                        array[i] = fromObject;
                    }
                }
                sendSmsTemplateMessage(templateId, array);
            }

            @Override
            public void onError(Throwable throwable) {
                Toasts.showShort("转换模板失败");
            }
        });
    }

    /**
     * 发送短信模板消息
     */
    private void sendSmsTemplateMessage(final long templateId, String[] array) {
        // Sends one message per non-empty entry and shows the empty-template toast once for each
        // empty entry, so a mixed array both warns and sends.
        for (int i = 0; i < array.length; i++) {
            final String content = array[i];
            if (TextUtils.isEmpty(content)) {
                Toasts.showShort(R.string.cn_im_template_empty_tip);
            } else {
                // The creator is built through the factory, so the send proxy supplies the session
                // id and contact at send time; content is copied into a final local so each
                // iteration captures its own string.
                getMessageSendProxy().sendMessage(new MessageCreatorFactory() {
                    @Override
                    public MessageCreator fetch(long sessionId, Contact contact) {
                        return new SmsTemplateMessageCreator(contact, sessionId,
                                content, templateId, sendStrategy);
                    }
                });
            }
        }
    }

    /**
     * Registers cells for template messages; a true flag from the library maps to a right-aligned
     * cell and false to a left-aligned one, and both get the resend proxy.
     */
    private void registerViewHolder() {
        registerViewHolder(SmsTemplateMessageCreator.TEMPLATE_MESSAGE_TYPE, new
                Func
                        <Boolean, ViewHolderCreator>() {

                    @Override
                    public ViewHolderCreator map
                            (Boolean value) {
                        return new SmsTemplateViewHolderCreator(value ? UserViewHolder.ViewDirection.Right : UserViewHolder.ViewDirection.Left, getMessageReSendProxy());
                    }
                });
    }

    /**
     * Registers the order-card cell for navigation messages with the "order_card" key; the flag is
     * ignored, so both directions use the same creator.
     */
    public void registerOrderCardViewHolder() {
        registerNavViewHolder(MessageType.NAVIGATION, "order_card", new Func<Boolean, ViewHolderCreator>() {
            @Override
            public ViewHolderCreator map(Boolean value) {
                return new OrderCardViewHolderCreator();
            }
        });
    }
}
