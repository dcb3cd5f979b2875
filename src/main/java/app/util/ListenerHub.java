/*
 * Keeps one shared list of listeners and passes each dispatched event name to them in list order,
 * always with null data.
 */
package app.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class ListenerHub {
    public static ListenerHub instance;
    public final ArrayList<Listener> list = new ArrayList<>();

    public interface Listener {
        void onEvent(String event, Bundle data);
    }

    public static ListenerHub getInstance() {
        if (instance == null) {
            instance = new ListenerHub();
        }
        return instance;
    }

    /**
     * Listeners run on the caller's thread while the list's lock is held, so other code locking
     * the list waits until delivery ends.
     */
    public void dispatch(String event) {
        synchronized (list) {
            Iterator<Listener> it = list.iterator();
            while (it.hasNext()) {
                Listener listener = it.next();
                listener.onEvent(event, null);
            }
        }
    }
}
