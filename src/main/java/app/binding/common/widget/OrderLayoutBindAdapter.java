/*
 * Fills a tag row from a list of tag beans. Each setter copies every bean's tag name, in order,
 * into a string list. fill then rebuilds the layout with one text view per name.
 */
package app.binding.common.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.TabBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;

import java.util.ArrayList;
import java.util.List;

/** Binding adapters that fill a tag row with one text view per tag. */
public class OrderLayoutBindAdapter {
  /**
   * Forwards only the tags to setTabTagList.
   */
  public static void loadImage(OrderLayout layout, List<TabBean> tags, Object placeholder, boolean showAll) {
    setTabTagList(layout, tags, showAll);
  }

  public static void setTabTagList(OrderLayout layout, List<TabBean> tags, boolean showAll) {
    List<String> names = new ArrayList<>();
    // A null list gives no names, so fill just empties the row.
    if (tags != null) {
      for (TabBean tag : tags) {
        names.add(tag.getTagName());
      }
    }
    fill(layout, names);
  }

  public static void setGameTagList(OrderLayout layout, List<GameTagListBean> tags, boolean showAll, boolean detail) {
    List<String> names = new ArrayList<>();
    if (tags != null) {
      for (GameTagListBean tag : tags) {
        names.add(tag.getTagName());
      }
    }
    fill(layout, names);
  }

  public static void setGameTags(OrderDirectionLayout layout, List<GameInfoResult.DataBean.GameTagListBean> tags,
      Boolean showAll, boolean detail) {
    List<String> names = new ArrayList<>();
    if (tags != null) {
      for (GameInfoResult.DataBean.GameTagListBean tag : tags) {
        names.add(tag.getTagName());
      }
    }
    fill(layout, names);
  }

  private static void fill(ViewGroup layout, List<String> names) {
    // The row is emptied first, so rebinding replaces the old tags instead of adding to them.
    layout.removeAllViews();
    for (String name : names) {
      TextView tag = new TextView(layout.getContext());
      tag.setText(name);
      // 16 px of right padding spaces the tags apart.
      tag.setPadding(0, 0, 16, 0);
      layout.addView(tag);
    }
  }
}
