/*
 * Gives Weex scripts (through the @JSMethod methods) and H5 pages (through onH5Event) raw SQL
 * access to one shared database. Every call first goes through getDelegate, which reuses the
 * database held by WeexSDKManager or opens a fallback and stores it there. Queries are turned by
 * toJsonArray into an array of row objects and sent back as a JSON string. Transactions span
 * separate calls on that shared database, so a caller must open one with beginTransaction and
 * close it with commit, rollback or endTransaction.
 */
package com.milavan.one.hybrid.common.module;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.android.log.CNLog;
import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 数据库操作
 */
@CNCHybridModule
public class CNCDatabase extends BaseCNCHybridModule {
    /**
     * Tag under which the transaction methods log caught exceptions through CNLog.
     */
    public static final String TAG="CNCDatabase";

    /**
     * 执行query sql
     * ` data = { sql : 'sql' }
     * `
     * `` 返回值 查询结果行的JSON字符串
     */
    private final String ACTION_QUERY = "query";
    /**
     * 执行单条sql
     * `
     * const data = { sql: 'sql' }
     * `
     * ``
     * 返回值 不传
     */
    private final String ACTION_EXECSQL = "execSQL";
    /**
     * 执行sql语句集合 (事务操作请用此方法)
     * `
     * const data = { sqls: ['sql1', 'sql2'] }
     * `
     * ``
     * 返回值 不传
     */
    private final String ACTION_EXECMUTISQL = "execMutiSQL";
    /**
     * 开启事务
     * `
     * `` 返回值 不传
     */
    private final String ACTION_BEGINTRANSACTION = "beginTransaction";
    /**
     * 结束事务 (遇到异常请在@catch方法里面执行次方法)
     * `
     * `` 返回值 不传
     */
    private final String ACTION_ENDTRANSACTION = "endTransaction";

    /**
     * 设置事务成功执行
     */
    private final String ACTION_SETTRANSACTIONSUCCESSFUL="setTransactionSuccessful";

    /**
     * 执行事务提交(标记事务成功并结束事务)
     * `
     * `` 返回值 不传
     */
    private final String ACTION_COMMIT = "commit";
    /**
     * 执行事务回滚(不标记成功直接结束事务)
     * `
     * `` 返回值 不传
     */
    private final String ACTION_ROLLBACK = "rollback";


    /**
     * Thin greenDAO open helper used only for the fallback database; it adds no schema of its own,
     * so scripts must create their tables through execSQL.
     */
    static class DefaultDB extends DatabaseOpenHelper{
        public DefaultDB(Context context, String name, int version) {
            super(context, name, version);
        }

    }
    /**
     * Lazily opens a writable "DefaultDB" (version 1) the first time no database is stored, and
     * saves it in WeexSDKManager so later calls from either bridge use the same connection. The
     * first call therefore needs getActivity() to return a context.
     */
    private Database getDelegate(){
       Database db=WeexSDKManager.getInstance().getDatabase();
       if(db==null){
           db=new DefaultDB(getActivity(),"DefaultDB",1).getWritableDb();
           WeexSDKManager.getInstance().setDatabase(db);
       }

       return db;
    }
    /**
     * Copies a list into an array, but returns null rather than an empty array when the list is
     * null or empty. For example, ["a","b"] gives {"a","b"} and [] gives null.
     */
    private String[] toStringArray(List<String> sqlData){
        String[] argsData=null;
        if(sqlData!=null && !sqlData.isEmpty()){
            argsData=new String[sqlData.size()];
            for(int i=0;i<argsData.length;i++){
                argsData[i]=sqlData.get(i);
            }
        }
        return argsData;
    }
    /**
     * Same as the List overload, but reads each element with getString, which turns non-string
     * elements into text. For example, [1,"x"] gives {"1","x"}, and an empty array gives null.
     */
    private String[] toStringArray(JSONArray sqlData){
        String[] argsData=null;
        if(sqlData!=null && !sqlData.isEmpty()){
            argsData=new String[sqlData.size()];
            for(int i=0;i<argsData.length;i++){
                argsData[i]=sqlData.getString(i);
            }
        }
        return argsData;
    }
    /**
     * Walks the cursor from its first row and builds one JSON object per row, keyed by column
     * name. Every value is read with getString, so "SELECT 1 AS n" gives [{"n":"1"}]. If two
     * columns share a name, the later one overwrites the earlier. It does not close the cursor;
     * the caller must do that.
     */
    private JSONArray toJsonArray(Cursor cursor){
        JSONArray ret=new JSONArray();
        if(cursor!=null && cursor.moveToFirst()){
            int colCount=cursor.getColumnCount();
            do{
                JSONObject row=new JSONObject();

                for(int i=0;i<colCount;i++){
                    String key=cursor.getColumnName(i);
                    String value=cursor.getString(i);
                    row.put(key,value);
                }
                ret.add(row);
            }while(cursor.moveToNext());
        }else{
            // When there are no rows, the result is null rather than an empty array, so the reply
            // carries null.
            ret=null;
        }
        return ret;
    }

    /**
     * Runs a SELECT with an empty argument array, so the SQL must contain no "?" placeholders.
     * Rows come back as a JSON string, null when there are no rows, and any exception is reported
     * with code 1008.
     */
    @JSMethod()
    public void query(String sql, JSCallback callback) {
        try {
            Database db=getDelegate();
            Cursor cursor=db.rawQuery(sql, new String[0]);
            JSONArray ret;
            try {
                ret=toJsonArray(cursor);
            } finally {
                cursor.close();
            }
            sendResultToWeex(callback,HybridResponse.newSuccessResponse(ret==null?null:ret.toJSONString()));
        } catch (Exception e) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1008, e.getMessage()));
        }
    }

    /**
     * 执行单条sql
     * `
     * const data = { sql: 'sql' }
     * `
     * ``
     * 返回值 不传
     *
     * @param sql
     * @param callback 成功不传
     */
    @JSMethod()
    public void execSQL(String sql, JSCallback callback) {
        try {
            Database db=getDelegate();
            db.execSQL(sql);
            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1008, e.getMessage()));
        }
    }

    /**
     * 执行sql语句集合 (事务操作请用此方法)
     * `
     * const data = { sqls: ['sql1', 'sql2'] }
     * `
     * ``
     * 返回值 不传
     *
     * @param sqls
     * @param callback 成功不传
     */
    @JSMethod()
    public void execMutiSQL(List<String> sqls, JSCallback callback) {
        try {
            Database db=getDelegate();
            // Statements run one at a time. If one fails, the rest are skipped, and this method
            // does not undo the ones already run unless the caller wrapped them in
            // beginTransaction and rollback.
            for(String sql:sqls){
                db.execSQL(sql);
            }
            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(callback, HybridResponse.newFailResponse(1008, e.getMessage()));
        }
    }

    /**
     * 开启事务
     * `
     * `` 返回值 不传
     */
    @JSMethod()
    public boolean beginTransaction() {
        try {
            Database db=getDelegate();
            db.beginTransaction();
        } catch (Exception e) {
            CNLog.e(TAG,e);
            return false;
        }

        return true;
    }

    /**
     * 结束事务 (遇到异常请在@catch方法里面执行次方法)
     * `
     * `` 返回值 不传
     */
    @JSMethod()
    public boolean endTransaction() {
        try {
            Database db=getDelegate();
            db.endTransaction();
        } catch (Exception e) {
            CNLog.e(TAG,e);
            return false;
        }
        return true;
    }


    /**
     * 执行事务提交(标记事务成功并结束事务)
     * `
     * `` 返回值 不传
     */
    @JSMethod()
    public boolean commit() {
        try {
            Database db=getDelegate();
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            CNLog.e(TAG,e);
            return false;
        }
        return true;
    }

    /**
     * 执行事务回滚(不标记成功直接结束事务)
     * `
     * `` 返回值 不传
     */
    @JSMethod()
    public boolean rollback() {
        try {
            Database db=getDelegate();
            db.endTransaction();
        } catch (Exception e) {
            CNLog.e(TAG,e);
            return false;
        }

        return true;
    }

    @JSMethod()
    public boolean setTransactionSuccessful(){
        try{
            Database db=getDelegate();
            db.setTransactionSuccessful();
        }catch(Exception exp){
            CNLog.e(TAG,exp);
            return false;
        }
        return true;
    }
    /**
     * Maps the boolean from a transaction method to a success reply or code 1008. The exception's
     * message is only logged, not sent.
     */
    private void sendTransactionResult(H5BridgeContext h5BridgeContext, boolean ok){
        sendResultToH5(h5BridgeContext, ok ? HybridResponse.newSuccessResponse() : HybridResponse.newFailResponse(1008, "transaction failed"));
    }
    /**
     * Action names H5 pages may call. Each one must match a case in onH5Event, and there are eight
     * of each.
     */
    @Override
    public List<String> geH5PluginActions() {
        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_QUERY);
        actions.add(ACTION_EXECMUTISQL);
        actions.add(ACTION_EXECSQL);

        actions.add(ACTION_BEGINTRANSACTION);
        actions.add(ACTION_ENDTRANSACTION);
        actions.add(ACTION_SETTRANSACTIONSUCCESSFUL);

        actions.add(ACTION_COMMIT);
        actions.add(ACTION_ROLLBACK);
        return actions;
    }

    @Override
    protected boolean onH5Event(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // The database is opened before dispatching, so even the transaction actions create it on
        // first use.
        Database db=getDelegate();
        String method=getH5Method(h5Event);
        String sql=null;
        switch (method){
            case ACTION_QUERY:
                sql=getStringFromH5Data(h5Event,"sql");
                // For a missing or empty "sql", the reply is code 1004 and the database is not
                // touched.
                if (TextUtils.isEmpty(sql)) {
                    sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1004, "sql is empty!"));
                } else {
                    Cursor cursor=db.rawQuery(sql, new String[0]);
                    JSONArray ret;
                    try {
                        ret=toJsonArray(cursor);
                    } finally {
                        cursor.close();
                    }
                    sendResultToH5(h5BridgeContext,HybridResponse.newSuccessResponse(ret==null?null:ret.toJSONString()));
                }
                break;
            case ACTION_EXECSQL:
                sql=getStringFromH5Data(h5Event,"sql");
                if(TextUtils.isEmpty(sql)){
                    sendResultToH5(h5BridgeContext, HybridResponse.newFailResponse(1004, "sql is empty!"));
                }else{
                    db.execSQL(sql);
                    sendResultToH5(h5BridgeContext, HybridResponse.newSuccessResponse());
                }

                break;
            case ACTION_EXECMUTISQL:
                // "sqls" is read straight from the event's parameters and each entry runs in
                // order, using the same one-by-one rules as execMutiSQL.
                JSONArray sqls=h5Event.getParam().getJSONArray("sqls");
                for(int i=0;i<sqls.size();i++){
                    String sql_s=sqls.getString(i);
                    db.execSQL(sql_s);
                }
                sendResultToH5(h5BridgeContext,HybridResponse.newSuccessResponse());
                break;

            case ACTION_BEGINTRANSACTION:
                sendTransactionResult(h5BridgeContext, beginTransaction());
                break;
            case ACTION_ENDTRANSACTION:
                sendTransactionResult(h5BridgeContext, endTransaction());
                break;
            case ACTION_SETTRANSACTIONSUCCESSFUL:
                sendTransactionResult(h5BridgeContext, setTransactionSuccessful());
                break;
            case ACTION_COMMIT:
                sendTransactionResult(h5BridgeContext, commit());
                break;
            case ACTION_ROLLBACK:
                sendTransactionResult(h5BridgeContext, rollback());
                break;
         }
        // Returns true for every action, including ones that match no case and get no reply.
        return true;
    }


}
