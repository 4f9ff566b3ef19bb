// Stand-in for DSBridge-Android's DWebView (wendu.dsbridge, not served): the web view whose page
// talks to the app through a JS bridge. Only the view itself is here; its bridge members join as
// their callers do.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
  public DWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
