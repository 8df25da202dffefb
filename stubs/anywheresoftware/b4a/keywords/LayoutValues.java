// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
package anywheresoftware.b4a.keywords;

/** The screen's size in pixels and its scale. */
public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
