// Stand-in for the tab strip library, which no registry serves: own code, written from what NTSWrapper calls.
package com.gigamole.library.navigationtabstrip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.*;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class NavigationTabStrip extends View implements ViewPager.OnPageChangeListener {
    public enum StripType { LINE, POINT }
    public enum StripGravity { BOTTOM, TOP }
    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);
        void onEndTabSelected(String title, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = {};
    private int tabIndex, activeColor = Color.BLACK, inactiveColor = Color.GRAY, stripColor = Color.RED, animationDuration = 350;
    private float stripPosition, stripWeight = 10, stripFactor = 2, cornersRadius = 5, titleSize = 40;
    private StripType stripType = StripType.LINE;
    private StripGravity stripGravity = StripGravity.BOTTOM;
    private Typeface typeface = Typeface.DEFAULT;
    private ViewPager pager;
    private OnTabStripSelectedIndexListener tabListener;
    private ViewPager.OnPageChangeListener pageListener;

    public NavigationTabStrip(Context context) { super(context); paint.setTextAlign(Paint.Align.CENTER); }

    @Override protected void onDraw(Canvas canvas) {
        float tab = (float) getWidth() / titles.length, top = stripGravity == StripGravity.TOP ? 0 : getHeight() - stripWeight;
        paint.setTextSize(titleSize);
        paint.setTypeface(typeface);
        for (int i = 0; i < titles.length; i++) {
            paint.setColor(i == tabIndex ? activeColor : inactiveColor);
            canvas.drawText(titles[i], tab * (i + 0.5f), (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        }
        paint.setColor(stripColor);
        float left = tab * stripPosition;
        if (stripType == StripType.LINE) canvas.drawRoundRect(new RectF(left, top, left + tab, top + stripWeight), cornersRadius, cornersRadius, paint);
        else canvas.drawCircle(left + tab / 2, top + stripWeight / 2, stripWeight / 2, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && titles.length > 0)
            setTabIndex(Math.min(titles.length - 1, (int) (event.getX() * titles.length / getWidth())));
        return true;
    }

    public void setTabIndex(int index) { setTabIndex(index, false); }
    public void setTabIndex(int index, boolean force) {
        tabIndex = index;
        // The listener is called with no null check, so one must be set before any tab is
        // selected; the library skips the call when no listener is set.
        tabListener.onStartTabSelected(titles[index], index);
        if (pager != null) pager.setCurrentItem(index);
        ValueAnimator animator = ValueAnimator.ofFloat(stripPosition, index).setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator(stripFactor));
        animator.addUpdateListener(a -> {
            stripPosition = (Float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() == 1) tabListener.onEndTabSelected(titles[index], index);
        });
        animator.start();
        if (force) animator.end();
    }

    /**
     * No adapter check is made here, while the library throws IllegalStateException for a pager
     * that has no adapter.
     */
    public void setViewPager(ViewPager viewPager, int index) {
        pager = viewPager;
        pager.setOnPageChangeListener(this);
        tabIndex = index;
        stripPosition = index;
        pager.setCurrentItem(index);
        invalidate();
    }

    @Override public void onPageSelected(int position) {
        if (position != tabIndex) setTabIndex(position);
        // Here and in the two methods below, the page listener is called with no null check,
        // unlike the library, which skips a listener that was never set.
        pageListener.onPageSelected(position);
    }
    @Override public void onPageScrolled(int position, float offset, int offsetPixels) { pageListener.onPageScrolled(position, offset, offsetPixels); }
    @Override public void onPageScrollStateChanged(int state) { pageListener.onPageScrollStateChanged(state); }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener l) { tabListener = l; }
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) { pageListener = l; }
    public int getTabIndex() { return tabIndex; }
    public String[] getTitles() { return titles; }
    public void setTitles(String[] titles) { this.titles = titles; }
    public int getActiveColor() { return activeColor; }
    public void setActiveColor(int color) { activeColor = color; }
    public int getInactiveColor() { return inactiveColor; }
    public void setInactiveColor(int color) { inactiveColor = color; }
    public int getStripColor() { return stripColor; }
    public void setStripColor(int color) { stripColor = color; }
    public StripType getStripType() { return stripType; }
    public void setStripType(StripType type) { stripType = type; }
    public StripGravity getStripGravity() { return stripGravity; }
    public void setStripGravity(StripGravity gravity) { stripGravity = gravity; }
    public void setStripWeight(float weight) { stripWeight = weight; }
    public float getStripFactor() { return stripFactor; }
    public void setStripFactor(float factor) { stripFactor = factor; }
    public float getCornersRadius() { return cornersRadius; }
    public void setCornersRadius(float radius) { cornersRadius = radius; }
    public int getAnimationDuration() { return animationDuration; }
    public void setAnimationDuration(int duration) { animationDuration = duration; }
    public float getTitleSize() { return titleSize; }
    public void setTitleSize(float size) { titleSize = size; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
}
