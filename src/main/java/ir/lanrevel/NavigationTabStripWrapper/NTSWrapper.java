/*
 * Wraps a NavigationTabStrip view so a B4A program can create it, place it, style it and receive
 * its callbacks as events. Initialize builds the strip, keeps the BA and a lower-cased event
 * prefix, and attaches two listeners that turn strip and page callbacks into raiseEvent calls
 * named prefix plus suffix. The position and size accessors read and write the
 * BALayout.LayoutParams that AddToParent attaches, so they work only once the strip sits in a
 * parent with those params. Style setters pass values to the strip and then redraw it.
 */
package ir.lanrevel.NavigationTabStripWrapper;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

@BA.ShortName("NavigationTabStrip")
@BA.Author("Example Author")
@BA.Version(1.0f)

public class NTSWrapper extends ViewWrapper<NavigationTabStrip> implements Common.DesignerCustomView{
    /**
     * The same object handed to setObject, so inherited ViewWrapper members and these methods act
     * on one view.
     */
    private NavigationTabStrip tabStrip;
    /**
     * Supplies the context that builds the view and the sub lookup and event raising used by both
     * listeners.
     */
    private BA ba;
    /**
     * Holds the event prefix; for a prefix of "tabs", the end-of-selection sub is looked up as
     * "tabs_onendtabselected".
     */
    private String eventName;

    public void Initialize(BA ba1,final String eventName1) {
        // The middle argument is not read by _initialize, so null is passed.
        _initialize(ba1, null,eventName1);
    }
    @BA.Hide
    public void _initialize(BA ba1, Object unused,String eventName1) {
        // Lower-casing with BA.cul makes the whole concatenated sub name lower case, matching the
        // lower-case suffixes the listeners append; a null eventName1 throws here.
        eventName=eventName1.toLowerCase(BA.cul);
        ba=ba1;
        // The strip must exist before DesignerCreateView or any accessor runs, since they all use
        // tabStrip directly.
        tabStrip = new NavigationTabStrip(ba.context);
        setObject(tabStrip);
        // Both listeners read ba and eventName, which are set above, so they are attached only
        // after those assignments.
        AddOnTabStripSelectedIndexListener();
        AddOnPageChangeListener();
    }
    // Puts the tab strip in place of the designer's panel and removes that panel.
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label,
            Map prop) {
        // The strip is added to the panel's own parent at the panel's left, top, width and height
        // so it takes the panel's place; if the panel has no parent, the addView call fails.
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        AddToParent(parent, base.getLeft(), base.getTop(),base.getWidth(),base.getHeight());
        base.RemoveView();
    }
    @BA.Hide
    public void AddToParent(ViewGroup parent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {
        // The accessors below cast getLayoutParams back to this type; if the strip were added with
        // other params, those casts would throw ClassCastException.
        BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
        parent.addView(tabStrip, lp);
    }
    public void setLeft(int left) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        // Changing the params alone does not move the view; the parent is asked to lay out again
        // so the new left value takes effect.
        lp.left = left;
        // getParent is null until the strip has been added, so calling this setter earlier throws.
        tabStrip.getParent().requestLayout();
    }
    public int getLeft() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        // Returns the value stored in the params, which can differ from the drawn position until
        // the next layout pass.
        return lp.left;
    }
    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        lp.top = top;
        tabStrip.getParent().requestLayout();
    }
    public int getTop() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        return lp.top;
    }
    public void setWidth(int width) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        lp.width = width;
        tabStrip.getParent().requestLayout();
    }
    public int getWidth() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        return lp.width;
    }
    public void setHeight(int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        lp.height = height;
        tabStrip.getParent().requestLayout();
    }
    public int getHeight() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) tabStrip.getLayoutParams();
        return lp.height;
    }

    public int getActiveColor() {
        return tabStrip.getActiveColor();
    }

    public int getAnimationDuration() {
        return tabStrip.getAnimationDuration();
    }

    public float getCornersRadius() {
        return tabStrip.getCornersRadius();
    }

    public int getInactiveColor() {
        return tabStrip.getInactiveColor();
    }

    public int getStripColor() {
        return tabStrip.getStripColor();
    }

    public float getStripFactor() {
        return tabStrip.getStripFactor();
    }

    public NavigationTabStrip.StripGravity getStripGravity() {
        return tabStrip.getStripGravity();
    }

    public NavigationTabStrip.StripType getStripType() {
        return tabStrip.getStripType();
    }

    public int getTabIndex() {
        return tabStrip.getTabIndex();
    }

    public String[] getTitles() {
        return tabStrip.getTitles();
    }

    public float getTitleSize() {
        return tabStrip.getTitleSize();
    }

    public Typeface getTypeface() {
        return tabStrip.getTypeface();
    }

    public void setActiveColor(int color) {
        // Each style setter is followed by invalidate so the new value is drawn without waiting
        // for another redraw.
        tabStrip.setActiveColor(color);
        tabStrip.invalidate();
    }

    public void setAnimationDuration(int animationDuration) {
        tabStrip.setAnimationDuration(animationDuration);
        tabStrip.invalidate();
    }

    public void setCornersRadius(float cornersRadius) {
        tabStrip.setCornersRadius(cornersRadius);
        tabStrip.invalidate();
    }

    public void setInactiveColor(int color) {
        tabStrip.setInactiveColor(color);
        tabStrip.invalidate();
    }

    public void setStripColor(int color) {
        tabStrip.setStripColor(color);
        tabStrip.invalidate();
    }

    public void setStripFactor(float stripFactor) {
        tabStrip.setStripFactor(stripFactor);
        tabStrip.invalidate();
    }

    public void setStripGravity(NavigationTabStrip.StripGravity gravity) {
        tabStrip.setStripGravity(gravity);
        tabStrip.invalidate();
    }

    public void setStripType(NavigationTabStrip.StripType type) {
        tabStrip.setStripType(type);
        tabStrip.invalidate();
    }

    public void setStripWeight(float stripWeight) {
        tabStrip.setStripWeight(stripWeight);
        tabStrip.invalidate();
    }

    public void setTabIndex(int index) {
        tabStrip.setTabIndex(index);
        tabStrip.invalidate();
    }

    public void setTabIndex(int index, boolean force) {
        // Same as the one-argument form but passes force through to the strip unchanged.
        tabStrip.setTabIndex(index, force);
        tabStrip.invalidate();
    }

    public void setTitles(String[] titles) {
        // The titles array is passed straight to the strip; getTitles returns what the strip
        // reports.
        tabStrip.setTitles(titles);
        tabStrip.invalidate();
    }

    public void setTitleSize(float titleSize) {
        tabStrip.setTitleSize(titleSize);
        tabStrip.invalidate();
    }

    public void setTypeface(Typeface typeface) {
        tabStrip.setTypeface(typeface);
        tabStrip.invalidate();
    }
    public void setViewPager(ViewPager viewPager, final int startTabIndex) {
        // Passes the pager and startTabIndex straight to the strip; unlike the style setters, no
        // invalidate follows.
        tabStrip.setViewPager(viewPager, startTabIndex);
    }
    @BA.Hide
    public void AddOnPageChangeListener() {
        // Each callback checks subExists before raising, so a program without the sub gets a log
        // line instead of an event; the log shows mixed-case names while the lookup uses lower
        // case.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                if (ba.subExists(eventName + "_onpageselected")) {
                    BA.Log("lib:Raising.. " +  eventName + "_onPageSelected()");
                    // The position is sent as the single event argument.
                    ba.raiseEvent(ba.context, eventName + "_onpageselected", new Object[]{
                            position
                    });
                }else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onPageSelected");
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                if (ba.subExists(eventName + "_onpagescrolled")) {
                    BA.Log("lib:Raising.. " +  eventName + "_onPageScrolled()");
                    // Arguments go in the order position, positionOffset, positionOffsetPixels;
                    // this callback can fire many times during one scroll, logging on each call.
                    ba.raiseEvent(ba.context, eventName + "_onpagescrolled", new Object[]{
                            position, positionOffset, positionOffsetPixels
                    });
                }else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onPageScrolled");
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                if (ba.subExists(eventName + "_onpagescrollstatechanged")) {
                    BA.Log("lib:Raising.. " +  eventName + "_onPageScrollStateChanged()");
                    // The state integer is passed through unchanged.
                    ba.raiseEvent(ba.context, eventName + "_onpagescrollstatechanged", new Object[]{
                            state
                    });
                }else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onPageScrollStateChanged");
                }
            }
        });
    }
    @BA.Hide
    public void AddOnTabStripSelectedIndexListener() {
        // Both callbacks send the tab title and index, as separate start and end events of one
        // selection.
        tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(final String title, final int index) {
                if (ba.subExists(eventName + "_onstarttabselected")) {
                    BA.Log("lib:Raising.. " +  eventName + "_onStartTabSelected()");
                    ba.raiseEvent(ba.context, eventName + "_onstarttabselected", new Object[]{
                            title, index
                    });
                }else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onStartTabSelected");
                }
            }

            @Override
            public void onEndTabSelected(final String title, final int index) {
                if (ba.subExists(eventName + "_onendtabselected")) {
                    BA.Log("lib:Raising.. " +  eventName + "_onEndTabSelected()");
                    // The end event uses the same title, index argument order as the start event.
                    ba.raiseEvent(ba.context, eventName + "_onendtabselected", new Object[]{
                            title, index
                    });
                }else {
                    BA.Log("lib: NOTFOUND '" + eventName + "_onEndTabSelected");
                }
            }
        });
    }
}
