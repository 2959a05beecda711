// Stand-in for B4A's runtime: the wrapper that holds a view.
package anywheresoftware.b4a.objects;

public class ViewWrapper<T> {
    private T object;
    public void setObject(T object) { this.object = object; }
    /**
     * Here getObject returns null when nothing was set, unlike B4A's wrapper, which throws that
     * the object should first be initialized.
     */
    public T getObject() { return object; }
}
