package cn.jaldavo.sdk;

import android.os.Looper;

import com.milavan.sdk.common.util.ThreadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import cn.jaldavo.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A ui() step after a thread() step gets the background result on the main thread.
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
}
