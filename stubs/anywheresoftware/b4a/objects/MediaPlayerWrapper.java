// Stand-in for the Basic4Android (B4A) runtime library, written from this app's calls only.
// It stands in for the phone's audio output: a loaded clip is opened but not decoded, and playing it logs
// "play <file>". A clip is done at once, so IsPlaying is false: main waits on it in a loop on the main
// thread, where a real player's end could never be seen.
package anywheresoftware.b4a.objects;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private String file;

	/**
	 * The event name is ignored, so no <event>_Complete is ever raised; B4A's player raises it
	 * when a clip ends.
	 */
	public void Initialize2(BA ba, String eventName) {
	}

	/** Opens the clip, so a missing one fails as it does on a phone. */
	public void Load(String dir, String fileName) throws IOException {
		Common.File.OpenInput(dir, fileName).close();
		file = fileName;
	}

	public void Play() {
		BA.LogInfo("play " + file);
	}

	public boolean IsPlaying() {
		return false;
	}
}
