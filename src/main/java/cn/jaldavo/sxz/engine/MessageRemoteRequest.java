/*
 * Message requests: types, themes, message lists by bill code or by type with offset and limit,
 * message detail, sending, replying and organisation search. The read methods pass the fixed
 * SOURCE value as the first service argument, then give the Call, a requestId and the callback to
 * HttpManager. The send and reply methods instead wrap a bean as the request body. Neither they
 * nor the organisation search send SOURCE or a requestId.
 */
package cn.jaldavo.sxz.engine;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.MsgInputBean;
import cn.jaldavo.bean.req.ReciverMsgBean;
import cn.jaldavo.bean.resp.MsgDetailBean;
import cn.jaldavo.bean.resp.MsgInfoBean;
import cn.jaldavo.bean.resp.MsgThemeBean;
import cn.jaldavo.bean.resp.MsgTypeBean;
import cn.jaldavo.sxz.engine.service.MessageApi;
import cn.jaldavo.sxz.ui.mine.entity.Organize;

import java.util.List;

import retrofit2.Call;

/**
 * <p>
 * 描述：消息请求<br/>
 */
public class MessageRemoteRequest {
    /**
     * Sent as the first argument of every read call in this class, so all of them carry the same
     * fixed source name.
     */
    public static final String SOURCE= "shenxingzheApp";
    public static void getMsgType(String requestId, BaseResultCallBack<HttpResult<List<MsgTypeBean>>> baseResultCallBack) {
        Call<HttpResult<List<MsgTypeBean>>> call = ApiFactory.getApiService(MessageApi.class).getMsgType(SOURCE);
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }
    public static void getMsgTheme(String requestId, String messageTypeId, String messageTheme, BaseResultCallBack<HttpResult<List<MsgThemeBean>>> baseResultCallBack) {
        Call<HttpResult<List<MsgThemeBean>>> call = ApiFactory.getApiService(MessageApi.class).getMsgTheme(SOURCE,messageTypeId,messageTheme);
        HttpManager.getInstance().execute(call, requestId,baseResultCallBack);
    }

    public static void getMsgInfoByCode(String requestId,String billCode, BaseResultCallBack<HttpResult<List<MsgInfoBean>>> baseResultCallBack) {
        Call<HttpResult<List<MsgInfoBean>>> call = ApiFactory.getApiService(MessageApi.class).getMsgInfoByCode(SOURCE,billCode);
        HttpManager.getInstance().execute(call,requestId, baseResultCallBack);
    }

    /**
     * offset and limit reach the server unchanged, and no bounds are checked here, so the caller
     * owns the paging values.
     */
    public static void getMsgInfoByType(String requestId,String type, String theme, String userId, String userType, int offset, int limit, BaseResultCallBack<HttpResult<List<MsgInfoBean>>> baseResultCallBack) {
        Call<HttpResult<List<MsgInfoBean>>> call = ApiFactory.getApiService(MessageApi.class).getMsgInfoByType(SOURCE,type,theme,userId,userType,offset,limit);
        HttpManager.getInstance().execute(call,requestId,  baseResultCallBack);
    }

    public static void getMessageDetail(String requestId,String messageId,BaseResultCallBack<HttpResult<MsgDetailBean>> baseResultCallBack) {
        Call<HttpResult<MsgDetailBean>> call = ApiFactory.getApiService(MessageApi.class).getMessageDetail(SOURCE,messageId);
        HttpManager.getInstance().execute(call,requestId, baseResultCallBack);
    }
    /**
     * The whole bean becomes the body, and SOURCE is not added to it here.
     */
    public static void addMessage(MsgInputBean msgInputBean, BaseResultCallBack<HttpResult<Object>> baseResultCallBack) {
        Call<HttpResult<Object>> call = ApiFactory.getApiService(MessageApi.class).addMessage(ReqBodyWrapper.getReqBody(msgInputBean));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }

    /**
     * Follows the same steps as addMessage, but the result comes back as a String.
     */
    public static void replyMessage(ReciverMsgBean reciverMsgBean, BaseResultCallBack<HttpResult<String>> baseResultCallBack) {
        Call<HttpResult<String>> call = ApiFactory.getApiService(MessageApi.class).replyMessage(ReqBodyWrapper.getReqBody(reciverMsgBean));
        HttpManager.getInstance().execute(call, baseResultCallBack);
    }


    /**
     * keyword, organizeType and viewWarehouse go straight to the service method, and this search
     * sends no SOURCE value.
     */
    public static void searchBaseOrganize(String keyword, String organizeType,boolean viewWarehouse,BaseResultCallBack<HttpResult<List<Organize>>> baseResultCallBack) {
        Call<HttpResult<List<Organize>>> call = ApiFactory.getApiService(MessageApi.class).searchBaseOrganize(keyword,organizeType,viewWarehouse);
        HttpManager.getInstance().execute(call,  baseResultCallBack);
    }
}
