// Stand-in for B4A's runtime: the designer's label, a type only.
package anywheresoftware.b4a.objects;

/**
 * This stub is empty, unlike B4A's LabelWrapper, which wraps a TextView with text and font
 * properties.
 */
public class LabelWrapper {}
