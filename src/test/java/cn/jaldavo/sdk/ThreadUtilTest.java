package cn.jaldavo.sdk;

import android.os.Looper;

import com.milavan.sdk.common.util.ThreadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import cn.jaldavo.host.Host;
import workflow.Flow;
import workflow.Work;
import workflow.action.JudgeAction;
import workflow.action.ProcessAction;
import workflow.node.ArrayNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A ui() step after a thread() step gets the background result on the main thread; a workflow
 * ArrayNode passes each element on, with judge steps around it and over many elements.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {

    @Test
    public void uiStepAfterThreadStepRunsOnMainThread() {
        AtomicReference<Object> shown = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        ThreadUtil.getInstance().thread(input -> "7700001").ui(input -> {
            looper.set(Looper.myLooper());
            shown.set(input);
            return null;
        }).start();

        assertTrue(Host.waitFor(() -> shown.get() != null, 5000));
        assertEquals("7700001", shown.get());
        assertEquals(Looper.getMainLooper(), looper.get());
    }

    @Test
    public void judgeBeforeAndAfterArrayNodePassesEveryElement() {
        List<String> seen = new ArrayList<>();
        Flow flow = ArrayNode.make(Work.make(Arrays.asList("7700001", "7700002", "7700003"))
                .judge(new JudgeAction<List<String>>() {
                    @Override
                    public boolean judge(List<String> in) {
                        return !in.isEmpty();
                    }
                })).judge(new JudgeAction<String>() {
                    @Override
                    public boolean judge(String in) {
                        return seen.add(in);
                    }
                }).flow();

        assertNull(flow.getException());
        assertEquals(Arrays.asList("7700001", "7700002", "7700003"), seen);
    }

    @Test
    public void arrayNodeOnCurrentThreadPassesManyElements() {
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < 100000; i++) {
            codes.add(i);
        }
        AtomicInteger passed = new AtomicInteger();
        Flow flow = ArrayNode.make(Work.make(codes)).next(new ProcessAction<Integer>() {
            @Override
            public void process(Integer code) {
                passed.incrementAndGet();
            }
        }).flow();

        assertNull(flow.getException());
        assertEquals(100000, passed.get());
    }
}
