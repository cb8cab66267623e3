/*
 * RecyclerView adapter that shows one row per MainModel in a caller-owned list, each row showing
 * the item's name and passing taps to a Kotlin callback. onCreateViewHolder inflates the list_main
 * layout into a MainViewHolder, and onBindViewHolder sets the name and a fresh
 * MainItemClickListener for each position. getItemCount takes the position range from the list
 * size.
 */
package app.list.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;

import java.util.ArrayList;

import model.MainModel;

public final class MainListAdapter extends RecyclerView.Adapter {
    /**
     * Keeps the inflated row view so binding can find tvNameMain and attach the click listener.
     */
    public static final class MainViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public MainViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.view = view;
        }
    }

    /**
     * The caller's list held by reference, not copied; size changes show up in getItemCount, but
     * rows are only rebound after RecyclerView is notified.
     */
    public final ArrayList<MainModel> items;
    public final kotlin.jvm.functions.Function1<MainModel, Unit> clickListener;

    public MainListAdapter(ArrayList<MainModel> list, kotlin.jvm.functions.Function1<? super MainModel, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(list, "list");

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        items = list;
        // The unchecked cast narrows the wildcard type; the callback is only ever invoked with
        // MainModel items from this list.
        this.clickListener = (kotlin.jvm.functions.Function1<MainModel, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MainViewHolder instances.
        MainViewHolder mainViewHolder = (MainViewHolder) holder;

        Intrinsics.checkNotNullParameter(mainViewHolder, "holder");

        MainModel song = items.get(position);
        Intrinsics.checkNotNullExpressionValue(song, "list[position]");

        kotlin.jvm.functions.Function1<MainModel, Unit> clickListener = this.clickListener;

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        View view = mainViewHolder.view;
        TextView tvNameMain = view.findViewById(R.id.tvNameMain);
        Intrinsics.checkNotNullExpressionValue(tvNameMain, "view.tvNameMain");
        tvNameMain.setText(song.name);

        // Replaced on every bind so the listener captures the item currently at this position; a
        // recycled row never reports the item it showed before.
        mainViewHolder.view.setOnClickListener(new MainItemClickListener(clickListener, song));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false the parent only provides layout params, and RecyclerView adds
        // the row itself.
        View view = inflater.inflate(R.layout.list_main, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…t.list_main,parent,false)");
        return new MainViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
