/*
 * Drives the example activity under Robolectric and checks NTSWrapper by what it causes: the lines
 * written to standard output, the strip's bounds in its parent, and the calls the strip makes on a
 * recording canvas. Each test builds a fresh Main, or FullApp where scroll state subs are needed,
 * after pointing System.out at an in-memory buffer. That way the subs' BA.Log lines and the
 * Raising.. and NOTFOUND lines the tests expect from the wrapper can all be matched with regular
 * expressions, and @After puts the real stream back. Anything timed is moved on with
 * RunExample.idle or by idling the main looper.
 */
package ir.lanrevel.NavigationTabStripWrapper;

import static b4a.example.RunExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import anywheresoftware.b4a.*;
import b4a.example.*;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NTSWrapperTest {
    /**
     * Adds the one sub Main lacks, so scroll state changes have a sub to reach; only the paging
     * test uses it.
     */
    public static class FullApp extends Main {
        public void nts_onpagescrollstatechanged(int state) { BA.Log("state " + state); }
    }
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Main main;
    private NTSWrapper nts;

    @Before public void start() { start(Main.class); }
    private void start(Class<? extends Main> app) {
        // Output is redirected before the activity is built so that lines logged during creation
        // are captured too. Autoflush keeps the buffer current for each assertion.
        System.setOut(new PrintStream(out, true));
        main = Robolectric.buildActivity(app).setup().get();
        nts = main.nts;
    }
    @After public void end() { System.setOut(stdout); }
    private void idle() { RunExample.idle(main.getWindow().getDecorView()); }
    /**
     * (?s) lets the dot cross newlines, so the pattern may match anywhere in the whole log. On
     * failure, the log itself is the message.
     */
    private void assertLog(String regex) { assertTrue(out.toString(), out.toString().matches("(?s).*" + regex + ".*")); }
    /**
     * getHitRect gives left, top, right and bottom in the parent's coordinates.
     */
    private void assertBounds(int l, int t, int r, int b) { Rect hit = new Rect(); nts.getObject().getHitRect(hit); assertEquals(new Rect(l, t, r, b), hit); }
    /**
     * With three titles the fourth record is the strip's round rect, "RectF(l, t, r, b) ...".
     * Splitting on "(" or "," puts the left edge at index 1, so "RectF(200.0, ..." gives 200.
     */
    private float stripLeft() { return Float.parseFloat(draw().get(3).split("[(,]")[1]); }
    private List<String> draw() {
        List<String> drawn = new ArrayList<>();
        nts.getObject().draw(new Canvas() {
            // Each record joins text, x, color, size and the monospace flag with no separators.
            // drawCircle is not recorded, so POINT strips leave no record.
            @Override public void drawText(String s, float x, float y, Paint p) { drawn.add(s + x + p.getColor() + p.getTextSize() + (p.getTypeface() == Typeface.MONOSPACE)); }
            @Override public void drawRoundRect(RectF r, float rx, float ry, Paint p) { drawn.add(r + " " + rx + p.getColor()); }
        });
        return drawn;
    }

    @Test public void createdFromCodeRaisesLowerCaseEvents() {
        nts = new NTSWrapper();
        // Upper case NTS is used here, yet the log must still show Main's lower case subs being
        // reached. With two tabs, x 250 gives 250 × 2 / 300 = 1, so the expected tab is B.
        nts.Initialize(main.ba, "NTS");
        main.layout.addView(nts.getObject(), new BALayout.LayoutParams(0, 400, 300, 60));
        nts.setTitles(new String[] {"A", "B"});
        nts.setViewPager(main.pager, 0);
        tap(nts.getObject(), 250);
        idle();
        assertLog("Raising.. nts_onStartTabSelected.*start B 1.*Raising.. nts_onPageSelected.*page 1");
    }

    @Test public void designerPutsStripInPanelsPlace() {
        assertNull(main.base.getObject().getParent());
        assertSame(main.layout, nts.getObject().getParent());
        // The base panel's 10, 20, 300 by 60 gives right 310 and bottom 80.
        assertBounds(10, 20, 310, 80);
    }

    @Test public void placeAndSizeLayStripOutAgain() {
        nts.setLeft(5);
        nts.setTop(6);
        nts.setWidth(200);
        nts.setHeight(40);
        // An idle pass is needed so the new place and size are laid out before the hit rect is
        // read.
        idle();
        assertBounds(5, 6, 205, 46);
        assertEquals(List.of(5, 6, 200, 40), List.of(nts.getLeft(), nts.getTop(), nts.getWidth(), nts.getHeight()));
    }

    @Test public void titlesDrawOneTabEach() {
        nts.setTitles(new String[] {"A", "B", "C", "D"});
        assertEquals("D", nts.getTitles()[3]);
        // Four tabs on 300 pixels are 75 wide each, so the centre of D is 75 × 3.5 = 262.5.
        assertTrue(draw().get(3).startsWith("D262.5"));
    }

    @Test public void tapOrTabIndexSelectsTabAndMovesStripAndPager() {
        tap(nts.getObject(), 250);
        assertEquals(List.of(2, 2), List.of(nts.getTabIndex(), main.pager.getCurrentItem()));
        // A tap moves the tab index and the pager at once, but the strip stays at 0 until
        // animation frames run. After idling, its left edge is 2 × 100 = 200. The forced
        // setTabIndex ends its animation immediately, so the strip is at 100 without idling.
        assertEquals(0, stripLeft(), 0);
        idle();
        assertEquals(200, stripLeft(), 0);
        nts.setTabIndex(1, true);
        assertEquals(100, stripLeft(), 0);
        assertEquals(List.of(1, 1), List.of(nts.getTabIndex(), main.pager.getCurrentItem()));
    }

    @Test public void lookValuesAreHeldAndDrawn() {
        nts.setInactiveColor(Color.YELLOW);
        nts.setStripColor(Color.CYAN);
        nts.setStripType(StripType.POINT);
        nts.setStripGravity(StripGravity.TOP);
        nts.setStripWeight(8);
        nts.setStripFactor(3);
        nts.setCornersRadius(4);
        nts.setAnimationDuration(500);
        nts.setTitleSize(20);
        nts.setTypeface(Typeface.MONOSPACE);
        assertEquals(List.of(Color.BLUE, Color.YELLOW, Color.CYAN, StripType.POINT, StripGravity.TOP, 3f, 4f, 500, 20f, Typeface.MONOSPACE),
                List.of(nts.getActiveColor(), nts.getInactiveColor(), nts.getStripColor(), nts.getStripType(), nts.getStripGravity(),
                        nts.getStripFactor(), nts.getCornersRadius(), nts.getAnimationDuration(), nts.getTitleSize(), nts.getTypeface()));
        nts.setStripType(StripType.LINE);
        // At tab 0 the titles centre at 50, 150 and 250, and only Home has the active color.
        // Gravity TOP puts the 8 high strip at y 0, 100 wide, with corner radius 4.
        assertEquals(List.of("Home50.0" + Color.BLUE + "20.0true", "Search150.0" + Color.YELLOW + "20.0true",
                "Profile250.0" + Color.YELLOW + "20.0true", "RectF(0.0, 0.0, 100.0, 8.0) 4.0" + Color.CYAN), draw());
        nts.setTabIndex(1);
        long start = SystemClock.uptimeMillis();
        // Idling the paused main looper moves the clock through the whole 500 ms animation; up to
        // 30 ms either way is allowed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, SystemClock.uptimeMillis() - start, 30);
    }

    @Test public void pagerBindingStartsAndFollows() {
        nts.setViewPager(main.pager, 2);
        assertEquals(List.of(2, 2), List.of(nts.getTabIndex(), main.pager.getCurrentItem()));
        // A page changed on the pager alone must move the tab index too.
        main.pager.setCurrentItem(1);
        assertEquals(1, nts.getTabIndex());
    }

    @Test public void pagingRaisesPageEventsWithPagersValues() {
        start(FullApp.class);
        // Dragging by -150 is half a 300 wide page forward: offset 0.5 at 150 pixels. States 1, 2
        // and 0 are ViewPager's dragging, settling and idle.
        drag(main.pager, -150);
        idle();
        assertLog("state 1\n.*scrolled 0 0.5 150\n.*state 2\n.*page 1\n.*state 0");
    }

    @Test public void tabSelectionRaisesStartThenEnd() {
        nts.setTabIndex(1);
        // The start event is raised as soon as the tab changes. The end event comes only once the
        // animation finishes, which needs frames.
        assertLog("start Search 1\n");
        assertFalse(out.toString().contains("end "));
        idle();
        assertLog("start Search 1\n.*end Search 1\n");
    }

    @Test public void missingSubLogsNotFoundAndRaisesNothing() {
        // Main has no nts_onpagescrollstatechanged, so dragging is expected to log NOTFOUND for it
        // and raise nothing.
        drag(main.pager, -150);
        assertLog("lib: NOTFOUND 'nts_onPageScrollStateChanged");
        assertFalse(out.toString().contains("Raising.. nts_onPageScrollStateChanged"));
    }
}
