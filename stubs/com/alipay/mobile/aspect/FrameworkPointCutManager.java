// Stand-in for the mPaaS aspect framework (outside code, not served): keeps the advices by point cut.
// The framework's BaseFragmentActivity stand-in runs the advices registered for its methods.
package com.alipay.mobile.aspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameworkPointCutManager {
    private static final FrameworkPointCutManager INSTANCE = new FrameworkPointCutManager();
    private final Map<String, List<Advice>> advices = new HashMap<>();

    public static FrameworkPointCutManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerPointCutAdvice(String pointCut, Advice advice) {
        List<Advice> list = advices.get(pointCut);
        if (list == null) {
            list = new ArrayList<>();
            advices.put(pointCut, list);
        }
        list.add(advice);
    }

    public synchronized List<Advice> getAdvices(String pointCut) {
        List<Advice> list = advices.get(pointCut);
        return list == null ? new ArrayList<Advice>() : new ArrayList<>(list);
    }
}
