// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private final ArrayList<Object> items = new ArrayList<Object>();

	public void Add(Object item) {
		items.add(item);
	}

	public Object Get(int index) {
		return items.get(index);
	}
}
