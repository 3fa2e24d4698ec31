// Stand-in for the unite library's test harness: holds the debug text view that UniteLog's SCREEN level writes to.
package test.unite;

import android.widget.TextView;

public class TestUnite {
	public static TextView tvDebugInfo;
}
