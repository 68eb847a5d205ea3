// Stand-in for BackgroundLibrary (com.noober.background, not served by any registry). The real library
// adds bl_* XML background attributes through a LayoutInflater factory; no layout here uses them, so
// inject does nothing and layouts inflate as they are.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
