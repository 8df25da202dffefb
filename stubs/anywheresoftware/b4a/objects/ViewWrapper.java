// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Holds a view made in code; each new view gets the next id. */
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	protected void setView(T view) {
		view.setId(++lastId);
		this.view = view;
	}

	public T getObject() {
		return view;
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}
}
