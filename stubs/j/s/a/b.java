/*
 * Stand-in for an obfuscated library class (j.s.a.b) that the splash constructs with itself and then
 * drops; which library it is can't be told from the code, so the stand-in keeps only that constructor.
 */
package j.s.a;

import android.app.Activity;

public class b {
    public b(Activity activity) {
    }
}
