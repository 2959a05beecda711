// Starts the example app under Robolectric and acts as its user: taps a tab, then pages the pager.
// Run: mvn -q test -Dtest=RunExample
package b4a.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RunExample {
    /**
     * Sends a down and then an up at x, halfway down the view, through dispatchTouchEvent so the
     * view's own touch handling runs. On the 300 wide strip with three tabs, x 250 picks tab 250 ×
     * 3 / 300 = 2.
     */
    public static void tap(View view, float x) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }
    /**
     * A positive dx drags the content right, toward the previous page. After endFakeDrag the pager
     * settles on its own, which needs idle frames.
     */
    public static void drag(ViewPager pager, float dx) {
        pager.beginFakeDrag();
        pager.fakeDragBy(dx);
        pager.endFakeDrag();
    }
    // A second of frames, drawn as a display would, so that the pager settles.
    public static void idle(View root) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Drawing makes the pager compute its scroll, and that is what moves its settling on
            // between frames.
            root.draw(new Canvas());
        }
    }

    @Test public void run() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        System.out.println("-- tap on the third tab");
        tap(main.nts.getObject(), 250);
        idle(main.getWindow().getDecorView());
        System.out.println("-- drag the pager back by two thirds of a page");
        drag(main.pager, 200);
        idle(main.getWindow().getDecorView());
    }
}
