// Stand-in for B4A's runtime: a panel, such as the designer's base panel, placed in a BALayout.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    private BALayout.LayoutParams lp() { return (BALayout.LayoutParams) getObject().getLayoutParams(); }
    public int getLeft() { return lp().left; }
    public int getTop() { return lp().top; }
    public int getWidth() { return lp().width; }
    public int getHeight() { return lp().height; }
    public void RemoveView() { ((ViewGroup) getObject().getParent()).removeView(getObject()); }
}
