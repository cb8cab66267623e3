/*
 * Click handler bound to one song row: each click passes that row's SongModel to the adapter's
 * Kotlin callback, and the callback's result is ignored.
 */
package app.list.adapters;

import android.view.View;

import model.SongModel;

public final class LaguItemClickListener implements View.OnClickListener {
  public final kotlin.jvm.functions.Function1 listener;

  public final SongModel item;

  public LaguItemClickListener(kotlin.jvm.functions.Function1 listener, SongModel item) {
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    listener.invoke(item);
  }
}
