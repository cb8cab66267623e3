/*
 * Click handler bound to one main-list row: each click hands that row's MainModel to the adapter's
 * Kotlin callback and discards the result.
 */
package app.list.adapters;

import android.view.View;

import model.MainModel;

public final class MainItemClickListener implements View.OnClickListener {
  public final kotlin.jvm.functions.Function1 listener;

  public final MainModel item;

  public MainItemClickListener(kotlin.jvm.functions.Function1 listener, MainModel item) {
    this.listener = listener;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    listener.invoke(item);
  }
}
