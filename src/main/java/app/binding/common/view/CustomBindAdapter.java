/*
 * Static setters for layout bindings: visibility maps a boolean to VISIBLE or GONE, text setters
 * pass strings through, and a tag list becomes one line.
 */
package app.binding.common.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/** Binding adapters of the app's layouts for visibility and text. */
public class CustomBindAdapter {
  /**
   * False gives GONE, so a hidden view takes no space.
   */
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static void setShown(View view, boolean shown) {
    setVisible(view, shown);
  }

  public static void setText(TextView view, String text) {
    view.setText(text);
  }

  public static void setPlayerNumText(TextView view, String playerNum) {
    view.setText(playerNum);
  }

  public static void setTagList(TextView view, List<String> tags) {
    // A null list clears the text, an empty list gives "", and ["a", "b"] shows "a b".
    view.setText(tags == null ? null : TextUtils.join(" ", tags));
  }
}
