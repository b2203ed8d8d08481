/*
 * Exposes a greenDAO table to both Weex and H5 pages through one set of actions: load, loadAll,
 * query, insertOrReplace, addAll, deleteByKey, delete, deleteAll and totalCount. Weex calls arrive
 * as @JSMethod methods and answer through a JSCallback. H5 calls arrive through onH5Event, which
 * switches on the action name and answers through the bridge context. Both paths get the DAO from
 * getDao and turn JSON into entities and keys with the subclass's parseObj and parseKey. Results
 * are wrapped in HybridResponse, and database failures use CODE_DB_ERROR.
 */
package com.milavan.one.hybrid.common.base;

import static com.milavan.one.hybrid.common.base.HybridResponse.CODE_DB_ERROR;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

/**
 * T is the entity type and K its primary key type. A subclass supplies the DAO and the two
 * parsers.
 */
public abstract class BaseCNCDao<T, K> extends BaseCNCHybridModule {
    /**
     * These strings are both the H5 action names returned by geH5PluginActions and the case labels
     * in onH5Event, so renaming one changes what H5 pages must send.
     */
    public static final String ACTION_ADDALL = "addAll";

    public static final String ACTION_DELETE = "delete";

    public static final String ACTION_DELETEALL = "deleteAll";

    public static final String ACTION_DELETEBYKEY = "deleteByKey";

    public static final String ACTION_INSERTORREPLACE = "insertOrReplace";

    public static final String ACTION_LOAD = "load";

    public static final String ACTION_LOADALL = "loadAll";

    public static final String ACTION_QUERY = "query";

    public static final String ACTION_TOTALCOUNT = "totalCount";

    public BaseCNCDao() {
    }

    /**
     * May return null. Every entry point checks for this first and answers "DAO is empty!" instead
     * of touching the database.
     */
    protected abstract AbstractDao<T, K> getDao();

    /**
     * Returning null makes insertOrReplace reject the entity. toEnties adds whatever this returns
     * without checking.
     */
    protected abstract T parseObj(JSONObject param);

    /**
     * Returning null makes load and deleteByKey answer "key is empty!" instead of querying.
     */
    protected abstract K parseKey(String key);

    /**
     * With uiThread = false the value is returned directly to the script instead of through a
     * callback. -1 means no DAO, which is distinct from 0 for an empty table.
     */
    @JSMethod(uiThread = false)
    public long totalCount() {
        AbstractDao<T, K> dao = getDao();
        return dao == null ? -1L : dao.count();
    }

    @JSMethod
    public void load(String key, JSCallback jsCallback) {
        // Parsing and database exceptions are caught and reported as CODE_DB_ERROR with the
        // exception message, so failures reach the page as a response instead of propagating out
        // of the module.
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }

            K target = parseKey(key);
            if (target == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "key is empty!"));
                return;
            }

            // greenDAO's load gives null when no row has this key, so a missing row is still a
            // success response with null data.
            T data = dao.load(target);
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse(data));
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @JSMethod
    public void loadAll(JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }

            List<T> datas = dao.loadAll();
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse(datas));
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @JSMethod
    public void query(String sql, JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }
            // greenDAO's queryRawCreate appends this text to its own SELECT over the entity's
            // table, so the caller passes a clause such as "WHERE NAME = ?", not a full statement.
            Query<T> queryBuilder = dao.queryRawCreate(sql);
            List<T> datas = queryBuilder.list();
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse(datas));
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @JSMethod
    public void insertOrReplace(JSONObject param, JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }

            T target = parseObj(param);
            if (target == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "entity is empty!"));
                return;
            }

            // insertOrReplace returns the row id; only a positive id counts as success.
            long rst = dao.insertOrReplace(target);
            sendResultToWeex(jsCallback, rst > 0 ? HybridResponse.newSuccessResponse() : HybridResponse.newFailResponse(CODE_DB_ERROR, "unknow error!"));
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @JSMethod
    public void addAll(JSONArray params, JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }

            // A null or empty array writes nothing but still reports success.
            if (params != null && params.size() > 0) {
                List<T> datas = toEnties(params);
                // insertInTx writes the whole list in one transaction. If one row throws, the
                // batch is not committed and the catch block reports the error.
                dao.insertInTx(datas);
            }
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    /**
     * Parses elements in index order with parseObj, so the list has the same size and order as the
     * array. For example, a three-element array gives three entries.
     */
    private List<T> toEnties(JSONArray params) {
        List<T> datas = new ArrayList<>();
        int size = params.size();
        for (int i = 0; i < size; ++i) {
            JSONObject object = params.getJSONObject(i);
            T enty = parseObj(object);
            datas.add(enty);
        }
        return datas;
    }

    @JSMethod
    public void deleteByKey(String key, JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }

            K target = parseKey(key);
            if (target == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "key is empty!"));
                return;
            }

            dao.deleteByKey(target);
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @JSMethod
    public void delete(String sql, JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }

            // Rows are chosen with the same appended-clause rule as query, loaded, and then
            // removed together in one transaction. When no row matches, nothing is deleted and
            // success is still reported.
            Query<T> queryBuilder = dao.queryRawCreate(sql);
            List<T> datas = queryBuilder.list();
            if (datas != null && !datas.isEmpty()) {
                dao.deleteInTx(datas);
            }
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @JSMethod
    public void deleteAll(JSCallback jsCallback) {
        try {
            AbstractDao<T, K> dao = getDao();
            if (dao == null) {
                sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
                return;
            }
            dao.deleteAll();
            sendResultToWeex(jsCallback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            sendResultToWeex(jsCallback, HybridResponse.newFailResponse(CODE_DB_ERROR, e.getMessage()));
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> actions = new ArrayList<>();
        actions.add(ACTION_LOAD);
        actions.add(ACTION_LOADALL);
        actions.add(ACTION_QUERY);
        actions.add(ACTION_INSERTORREPLACE);
        actions.add(ACTION_ADDALL);
        actions.add(ACTION_DELETEBYKEY);
        actions.add(ACTION_DELETE);
        actions.add(ACTION_DELETEALL);
        actions.add(ACTION_TOTALCOUNT);
        return actions;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        // The DAO is checked once before dispatch. Returning true marks the event handled even
        // though only an error was sent.
        AbstractDao<T, K> dao = getDao();
        if (dao == null) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "DAO is empty!"));
            return true;
        }

        // Exceptions thrown by the cases below are not caught here; handleH5Event catches them and
        // answers with CODE_H5_HANDLE_EXCEPTION.
        String action = getH5Method(event);
        JSONObject params;
        String sql;
        String key;
        K target;
        T data;

        switch (action) {
            case ACTION_LOAD:
                key = getStringFromH5Data(event, "key");
                target = parseKey(key);
                if (target != null) {
                    data = dao.load(target);
                    sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse(data));
                } else {
                    sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "key is empty!"));
                }
                break;
            case ACTION_LOADALL:
                List<T> datas = dao.loadAll();
                sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse(datas));
                break;
            case ACTION_QUERY:
                // The "where" parameter must be non-empty. An empty value is rejected before any
                // SQL runs.
                sql = getStringFromH5Data(event, "where");
                if (TextUtils.isEmpty(sql)) {
                    sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "where is empty!"));
                    return true;
                }
                // queryRaw also appends the clause to the table's SELECT, but it lists the rows
                // directly without a reusable Query.
                List<T> result = dao.queryRaw(sql);
                sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse(result));
                break;
            case ACTION_INSERTORREPLACE:
                // Reads the nested "entity" object. If parseObj yields null, the answer is "param
                // parse error!" rather than the Weex path's "entity is empty!".
                params = getH5Data(event).getJSONObject("entity");
                T insertData = parseObj(params);
                if (insertData != null) {
                    long rst = dao.insertOrReplace(insertData);
                    sendResultToH5(bridgeContext, rst > 0 ? HybridResponse.newSuccessResponse() : HybridResponse.newFailResponse(CODE_DB_ERROR, "unknow error!"));
                } else {
                    sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "param parse error!"));
                }
                break;
            case ACTION_ADDALL:
                JSONArray entities = getH5Data(event).getJSONArray("entities");
                List<T> needForInsert = toEnties(entities);
                // Unlike Weex addAll, an empty entity list is reported here as a failure and
                // nothing is inserted.
                if (needForInsert == null || needForInsert.isEmpty()) {
                    sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "param parse error!"));
                    return true;
                }
                dao.insertInTx(needForInsert);
                sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                break;
            case ACTION_DELETEBYKEY:
                key = getStringFromH5Data(event, "key");
                target = parseKey(key);
                if (target != null) {
                    dao.deleteByKey(target);
                    sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                } else {
                    sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "key is empty!"));
                }
                break;
            case ACTION_DELETE:
                // Uses the same "where" parameter as query. Because only a null list fails, an
                // empty match still answers success.
                sql = getStringFromH5Data(event, "where");
                Query<T> queryBuilder = dao.queryRawCreate(sql);
                List<T> resultForDelete = queryBuilder.list();
                if (resultForDelete != null) {
                    dao.deleteInTx(resultForDelete);
                    sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                } else {
                    sendResultToH5(bridgeContext, HybridResponse.newFailResponse(CODE_DB_ERROR, "param parse error!"));
                }
                break;
            case ACTION_DELETEALL:
                dao.deleteAll();
                sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse());
                break;
            case ACTION_TOTALCOUNT:
                long count = dao.count();
                // The row count becomes the response data, e.g. a table of 12 rows gives data 12.
                sendResultToH5(bridgeContext, HybridResponse.newSuccessResponse(count));
                break;
            // An unknown action sends nothing to the page, yet the method still reports it as
            // handled.
            default:
                break;
        }
        return true;
    }
}
