// Stand-in for B4A's runtime: the designer's properties, a type only.
package anywheresoftware.b4a.objects.collections;

/**
 * This stub is empty, unlike B4A's Map, which holds key and value pairs.
 */
public class Map {}
