// The B4A app's part, as an example: a designer base panel turned into the strip, a pager bound to it, and
// subs for its events, named in lower case as B4A names them. None for onPageScrollStateChanged: its NOTFOUND shows.
package b4a.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.*;
import android.view.*;
import anywheresoftware.b4a.*;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.Map;
import ir.lanrevel.NavigationTabStripWrapper.NTSWrapper;

/**
 * The fields are public because RunExample and NTSWrapperTest read nts, base, ba, layout and pager
 * straight off the running activity.
 */
public class Main extends Activity {
    public final NTSWrapper nts = new NTSWrapper();
    public final PanelWrapper base = new PanelWrapper();
    public BA ba;
    public BALayout layout;
    public ViewPager pager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is both the context and the object whose public methods BA searches by
        // name, so the nts_ methods below are the subs it calls.
        ba = new BA(this, this);
        setContentView(layout = new BALayout(this));
        base.setObject(new BALayout(this));
        // The tests expect the strip to end up with exactly these bounds, 10, 20, 310, 80, and the
        // panel to be left without a parent.
        layout.addView(base.getObject(), new BALayout.LayoutParams(10, 20, 300, 60));
        // The event name nts is the prefix of the sub names below.
        nts._initialize(ba, null, "nts");
        nts.DesignerCreateView(base, new LabelWrapper(), new Map());
        String[] titles = {"Home", "Search", "Profile"};
        nts.setTitles(titles);
        nts.setActiveColor(Color.BLUE);
        nts.setStripColor(Color.RED);
        pager = new ViewPager(this);
        // getCount reads the titles array, so the pager gets one page per tab: three here.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return titles.length; }
            @Override public boolean isViewFromObject(View view, Object page) { return view == page; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(Main.this);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object page) { container.removeView((View) page); }
        });
        // Top 80 is the strip's bottom, 20 plus 60, so the pager starts right under it.
        layout.addView(pager, new BALayout.LayoutParams(10, 80, 300, 300));
        // This is bound after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter, which matters for any start index other than 0.
        nts.setViewPager(pager, 0);
    }

    /**
     * Subs are found by exact method name through reflection, so these must stay public, keep
     * these names and take parameters that fit the raised values.
     */
    public void nts_onstarttabselected(String title, int index) { BA.Log("start " + title + " " + index); }
    public void nts_onendtabselected(String title, int index) { BA.Log("end " + title + " " + index); }
    public void nts_onpageselected(int position) { BA.Log("page " + position); }
    public void nts_onpagescrolled(int position, float offset, int pixels) { BA.Log("scrolled " + position + " " + offset + " " + pixels); }
}
