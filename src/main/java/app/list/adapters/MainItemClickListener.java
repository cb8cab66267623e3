package app.list.adapters;

import android.view.View;

import model.MainModel;

/**
 * Binds one item to the shared callback so a row tap passes that item.
 */
public final class MainItemClickListener implements View.OnClickListener {
  public final c.h.a.a_2 listener;

  public final MainModel item;

  public MainItemClickListener(c.h.a.a_2 listener, MainModel item) {
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    listener.a(item);
  }
}
