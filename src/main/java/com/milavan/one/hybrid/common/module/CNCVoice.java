/*
 * Plays spoken text and prompt sounds for Weex and H5 pages. tts, success, warn and error hand off
 * to VoiceUtils and are reachable from both bridges through matching action names. voicePlay is
 * for Weex only: it decodes a URL-encoded JSON string, scales rate, volume and pitch into
 * integers, and reads the text on a new thread. That thread uses a TTSManager created on first
 * use, and destroy releases the manager so the next voicePlay builds a fresh one.
 */
package com.milavan.one.hybrid.common.module;

import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.utils.TTSManager;
import com.milavan.one.hybrid.common.utils.VoiceUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.utils.WXLogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@CNCHybridModule
public class CNCVoice extends BaseCNCHybridModule implements Destroyable {

    private static final String ACTION_TTS = "tts";
    private static final String ACTION_SUCCESS = "success";
    private static final String ACTION_WARN = "warn";
    private static final String ACTION_ERROR = "error";

    /**
     * 语音合成
     * @param text 文字内容
     */
    @JSMethod
    public void tts(String text) {
        VoiceUtils.tts(text);
    }

    /**
     * 成功提示音
     */
    @JSMethod
    public void success() {
        VoiceUtils.success();
    }

    /**
     * 警告提示音
     */
    @JSMethod
    public void warn() {
        VoiceUtils.warn();
    }

    /**
     * 失败提示音
     */
    @JSMethod
    public void error() {
        VoiceUtils.error();
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actions = new ArrayList<>();
        actions.add(ACTION_TTS);
        actions.add(ACTION_SUCCESS);
        actions.add(ACTION_WARN);
        actions.add(ACTION_ERROR);
        return actions;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        // Each action calls the matching Weex method; unknown names do nothing and still return
        // true.
        switch (getH5Method(event)) {
            case ACTION_TTS:
                this.tts(getStringFromH5Data(event, "text"));
                break;
            case ACTION_SUCCESS:
                this.success();
                break;
            case ACTION_WARN:
                this.warn();
                break;
            case ACTION_ERROR:
                this.error();
                break;

        }
        return true;
    }

    private TTSManager mTTSManager;

    /**
     * Runs off the UI thread, and each call still starts its own reading thread.
     */
    @JSMethod(uiThread = false)
    public void voicePlay(String params) {
        // Empty or null params do nothing and create no manager.
        if (!TextUtils.isEmpty(params)) {
            if (mTTSManager == null) {
                mTTSManager = new TTSManager(mWXSDKInstance.getContext());
            }
            try {
                // Input must be URL-encoded JSON; decoding or parsing errors are only logged, and
                // nothing is read.
                params = URLDecoder.decode(params, "utf-8");
                JSONObject jsObj = new JSONObject(params);
                // The scaled values below work as follows: rate is (r-0.5)*1000, so the default
                // 0.5 gives 0 and 1.0 gives 500; volume is v*100, so the default 1 gives 100;
                // pitch is (p-1)/0.75*500, so the default 1 gives 0 and 1.75 gives 500; the int
                // casts truncate toward zero.
                final String text = jsObj.optString("text");
                //语速
                final int rate = (int) ((jsObj.optDouble("rate", 0.5) - 0.5) * 1000);
                //音量
                final int volume = (int) (jsObj.optDouble("volume", 1d) * 100);
                //音调
                final int pitch = (int) ((jsObj.optDouble("pitch", 1d) - 1) / 0.75 * 500);
                // The thread captures this local copy, so a later destroy that nulls the field
                // does not change which manager it uses.
                final TTSManager manager = mTTSManager;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (manager != null) {
                            // Arguments are passed in the order text, format "pcm", volume, rate,
                            // pitch.
                            manager.readText(text, "pcm", volume, rate, pitch);
                        }
                    }
                }).start();
            } catch (UnsupportedEncodingException | JSONException e) {
                WXLogUtils.e("BaseCNCHybridModule", "params parse eror");
            }
        }
    }

    @Override
    public void destroy() {
        // Releases and drops the manager; voicePlay lazily creates a new one on its next call.
        if (mTTSManager != null) {
            mTTSManager.release();
            mTTSManager = null;
        }
    }
}
