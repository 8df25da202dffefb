// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

/** A button that raises <event>_click. */
public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		setView(new Button(ba.context));
		view.setOnClickListener(v -> ba.raiseEvent(v, event));
	}
}
