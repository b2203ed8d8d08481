package com.milavan.sdk.common.model.taking;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A pushed group of new pickup tasks (message type 10).
 */
public class OrderGroup {
    @JSONField(name = "task_list")
    public List<OrderTask> taskList;

    public OrderTask getFirstTask() {
        return taskList == null || taskList.isEmpty() ? null : taskList.get(0);
    }

    @Override
    public String toString() {
        return "OrderGroup{taskList=" + taskList + '}';
    }
}
