// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's own page: its layout and the views added to it. */
public class ActivityWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
	}

	/** Inflates res/layout/<name in lower case>.xml into the page. */
	public void LoadLayout(String layoutFile, BA ba) {
		// B4A loads a designer .bal file from the assets, whereas this stub inflates an Android
		// XML layout resource.
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, ba.vg, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		ba.vg.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
