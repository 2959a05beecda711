// Stand-in for B4A's runtime. A sub is a public method of the object that the app hands in, found by its
// name in lower case, as B4A registers them.
package anywheresoftware.b4a;

import android.content.Context;
import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public final Context context;
    private final Object subs;

    public BA(Context context, Object subs) { this.context = context; this.subs = subs; }
    /**
     * This stub prints to standard output, which the tests capture; B4A's own BA.Log writes to the
     * Android log instead.
     */
    public static void Log(String line) { System.out.println(line); }
    private Method sub(String name) {
        for (Method m : subs.getClass().getMethods()) if (m.getName().equals(name)) return m;
        return null;
    }
    public boolean subExists(String sub) { return sub(sub) != null; }
    public Object raiseEvent(Object sender, String event, Object... params) {
        Method m = sub(event);
        try { return m == null ? null : m.invoke(subs, params); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }
    public @interface ShortName { String value(); }
    public @interface Author { String value(); }
    public @interface Version { float value(); }
    public @interface Hide {}
    public @interface Pixel {}
}
