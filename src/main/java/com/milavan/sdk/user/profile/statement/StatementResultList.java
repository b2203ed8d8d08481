/*
 * Holds one page of account statements parsed by fastjson. The items sit under list.statement, and
 * two cursors mark where the next settlement page and the next withdraw page begin.
 */
package com.milavan.sdk.user.profile.statement;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.user.entity.AccountStatement;

import java.util.Arrays;
import java.util.List;

public class StatementResultList extends ResultList<AccountStatement> {
    private static final String TAG = StatementResultList.class.getSimpleName();

    @JSONField(name = "next_start_id_settlement")
    public long nextStartIdOfSettlement;

    @JSONField(name = "next_start_id_withdraw")
    public long nextStartIdOfWithdraw;

    @JSONField(name = "list")
    public transient ListEntity list;

    /**
     * The generic next index maps only to the settlement cursor. The setter writes to the
     * superclass, not to either cursor, so getNextIndex does not return a value set through it.
     */
    @Deprecated
    @Override
    public final long getNextIndex() {
        return nextStartIdOfSettlement;
    }
    @Deprecated
    @Override
    public final void setNextIndex(long nextIndex) {
        super.setNextIndex(nextIndex);
    }

    /**
     * A null or empty statement list yields a zero-length array. The list entity itself must be
     * non-null.
     */
    @Override
    public AccountStatement[] getListData() {
        AccountStatement[] result;
        if (list.statement != null && list.statement.size() > 0) {
            result = new AccountStatement[list.statement.size()];
            result = list.statement.toArray(result);
        } else {
            result = new AccountStatement[0];
        }
        return result;
    }

    @Override
    public void setListData(AccountStatement[] listData) {
        // Arrays.asList gives a fixed-size list backed by the passed array.
        list.statement = Arrays.asList(listData);
    }

    public static class ListEntity {
        @JSONField(name = "statement")
        public List<AccountStatement> statement;

        public ListEntity() {
        }
    }
}
