package com.chinaums.commondhjt.service;

import android.content.ContentValues;

import com.chinaums.commondhjt.bean.ProblemHistroy;
import com.chinaums.commondhjt.bean.ProblemType;
import com.chinaums.commondhjt.model.ServerParams;
import com.chinaums.commondhjt.net.HttpAsyncConnection;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Problem reports: uploads them and keeps those the server took during this run.
 */
public class ProblemManager {
    private static ProblemManager manager;
    private final ArrayList<ProblemHistroy> histroy = new ArrayList<>();

    public interface CallBack {
        void onSuccess(String result);

        void onFail(String msg);
    }

    public static synchronized ProblemManager getManager() {
        if (manager == null) {
            manager = new ProblemManager();
        }
        return manager;
    }

    public synchronized ArrayList<ProblemHistroy> getAllHistroy() {
        return new ArrayList<>(histroy);
    }

    /** No problem types are kept on the device. */
    public ArrayList<ProblemType> getAllType() {
        return new ArrayList<>();
    }

    public synchronized void cleanHisTroy() {
        histroy.clear();
    }

    public void uploadProblem(final ProblemHistroy his, final CallBack back) {
        ContentValues params = ServerParams.getInstance().createUnCheckParams(DHJTManager.getInstance().getContext(), "problem");
        params.put("employeeid", ServerParams.getInstance()._employeeID);
        params.put("typeid", his.typeId);
        params.put("content", his.content);
        new HttpAsyncConnection().post(ServerParams.getInstance().url, params, new HttpAsyncConnection.CallbackListener() {
            @Override
            public void callBack(String result) {
                JSONObject obj;
                try {
                    obj = new JSONObject(result);
                } catch (Exception e) {
                    back.onFail("数据解析失败");
                    return;
                }
                if ("0".equals(obj.optString("code").trim())) {
                    his.time = System.currentTimeMillis();
                    synchronized (ProblemManager.this) {
                        histroy.add(his);
                    }
                    back.onSuccess(result);
                } else {
                    back.onFail(obj.optString("msg"));
                }
            }

            @Override
            public void onFail(String strMsg, Throwable t) {
                back.onFail(strMsg);
            }
        });
    }
}
