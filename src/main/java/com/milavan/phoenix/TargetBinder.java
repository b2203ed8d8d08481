package com.milavan.phoenix;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * 用于管理事件名称与目标跳转页面的绑定映射关系
 */
final class TargetBinder {
    @NonNull
    private Map<String, Target> targetMap;

    TargetBinder(@NonNull Map<String, Target> targetMap) {
        this.targetMap = targetMap;
    }

    /**
     * 设置映射关系以便覆盖之前已设置配置, 如果当前事件名称已绑定某个目标页面也会被覆盖
     *
     * @param newTargetMap 绑定事件名称与目标页面的映射表, key 为事件名称, Target 为事件所对应的具体目标对象
     */
    void setTargetMap(@NonNull final Map<String, Target> newTargetMap) {
        this.targetMap = newTargetMap;
    }

    /**
     * 获取当前绑定所有配置关系映射表
     *
     * @return Map 配置信息映射表
     */
    @NonNull
    Map<String, Target> getTargetMap() {
        return this.targetMap;
    }

    /**
     * 根据事件名称(eventName) 获取对应应用内 Java 控制器
     *
     * @param eventName 事件名称
     * @return Target 应用内 Java 控制器信息
     */
    @Nullable
    Target getTarget(@NonNull String eventName) {
        // Returns null for an unbound name, and for every name before a map is set.
        return targetMap.get(eventName);
    }

}
