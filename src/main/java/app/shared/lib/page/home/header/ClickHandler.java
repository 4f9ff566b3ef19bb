package app.shared.lib.page.home.header;

/** Receives the clicks of the "my" page header, each as the code of its entry. */
public interface ClickHandler {
  void onClick(int code);
}
