// Stand-in for a banner hook that a repackaging of the app added to PQ2Entry.onCreate: shows nothing.
package unnamed;

import android.app.Activity;

public class banner_2 {
	public static void showBanner(Activity activity) {
	}
}
