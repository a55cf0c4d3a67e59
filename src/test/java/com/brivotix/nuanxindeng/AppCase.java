package com.brivotix.nuanxindeng;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivotix.nuanxindeng.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the backend stand-in on 127.0.0.1 (one per run, its data changed only by the calls the tests
 * make), the app pointed at it, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected static BackendServer server;

    @Before
    public void pointAtServer() {
        if (server == null) server = BackendServer.start(0);
        SPUtils.setParam("base_url", "http://127.0.0.1:" + server.port() + "/");
    }

    protected static void signIn(String token) {
        SPUtils.setParam("authentication", token);
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's thread), at most 5 s. */
    protected static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The fields of the last request the app sent to the path. */
    protected static Map<String, String> last(String path) {
        List<Map<String, String>> all = server.requests(path);
        return all.get(all.size() - 1);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at position as the list's own adapter binds it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Scrolls the list to position, then a finger drags dy (< 0 up) on its refresh layout, the list's parent. */
    protected static void drag(RecyclerView list, int position, int dy) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A load-more (a drag up at the list's last row) while the server can't be reached. */
    protected void failToLoadMore(RecyclerView list) {
        SPUtils.setParam("base_url", "http://127.0.0.1:1/");
        drag(list, list.getAdapter().getItemCount() - 1, -300);
        settle();
        pointAtServer();
    }

    /** Lets every answer in flight arrive: the server is idle and the main looper ran after it. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
