// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item that an activity adds to its options menu. */
public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
