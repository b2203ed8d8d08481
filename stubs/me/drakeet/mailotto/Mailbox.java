// Stand-in for Mailotto (outside code, not served): delivers mail on the main thread to the @OnMailReceived methods of objects at home, keeping it until the addressee comes home.
package me.drakeet.mailotto;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Mailbox {

    private static final Mailbox INSTANCE = new Mailbox();

    private final List<Object> homes = new ArrayList<>();
    private final List<Mail> waiting = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Mailbox getInstance() {
        return INSTANCE;
    }

    public void post(final Mail mail) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean delivered = false;
                for (Object home : new ArrayList<>(homes)) {
                    if (mail.to.isInstance(home)) {
                        deliver(home, mail);
                        delivered = true;
                    }
                }
                if (!delivered) {
                    waiting.add(mail);
                }
            }
        });
    }

    public void atHome(Object home) {
        if (!homes.contains(home)) {
            homes.add(home);
        }
        Iterator<Mail> it = waiting.iterator();
        while (it.hasNext()) {
            Mail mail = it.next();
            if (mail.to.isInstance(home)) {
                it.remove();
                deliver(home, mail);
            }
        }
    }

    public void leave(Object home) {
        homes.remove(home);
    }

    private static void deliver(Object home, Mail mail) {
        for (Method method : home.getClass().getMethods()) {
            if (method.isAnnotationPresent(OnMailReceived.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == Mail.class) {
                try {
                    method.invoke(home, mail);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
