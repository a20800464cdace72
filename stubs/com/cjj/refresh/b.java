// Stand-in for the debug logger of the pull-to-refresh library (com.cjj.refresh, obfuscated as b.a),
// not served here. CityActivity logs through it.
package com.cjj.refresh;

import android.util.Log;

public class b {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
