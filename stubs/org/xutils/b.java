// Stand-in for the xUtils library's entry point (x.Ext.init), under the obfuscated names
// org.xutils.b.a.a(Application) that MainApplication calls: it keeps the application.
package org.xutils;

import android.app.Application;

public class b {

    private static Application app;

    public static class a {

        public static void a(Application application) {
            app = application;
        }
    }
}
