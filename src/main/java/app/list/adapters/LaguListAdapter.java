/*
 * RecyclerView adapter that shows one row per SongModel in a caller-owned list, each row
 * displaying the song name and reporting taps through a Kotlin callback. onCreateViewHolder
 * inflates the list_lagu layout into a LaguViewHolder, and onBindViewHolder fills that holder for
 * a position and attaches a fresh LaguItemClickListener. getItemCount sets the range of positions
 * from the list size.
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

import model.SongModel;

public final class LaguListAdapter extends RecyclerView.Adapter {
    /**
     * Keeps the inflated row view so binding can look up its TextView and set its click listener.
     */
    public static final class LaguViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public LaguViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.view = view;
        }
    }

    /**
     * The same list object the caller passed, not a copy; adding or removing songs changes
     * getItemCount, but RecyclerView only rebinds rows after it is notified.
     */
    public final ArrayList<SongModel> items;
    public final kotlin.jvm.functions.Function1<SongModel, Unit> clickListener;

    public LaguListAdapter(ArrayList<SongModel> list, kotlin.jvm.functions.Function1<? super SongModel, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(list, "list");

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        items = list;
        // The unchecked cast narrows the wildcard type; the callback only ever receives SongModel
        // values from this list, so the narrowed type holds.
        this.clickListener = (kotlin.jvm.functions.Function1<SongModel, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LaguViewHolder instances.
        LaguViewHolder laguViewHolder = (LaguViewHolder) holder;

        Intrinsics.checkNotNullParameter(laguViewHolder, "holder");

        SongModel song = items.get(position);
        Intrinsics.checkNotNullExpressionValue(song, "list[position]");

        kotlin.jvm.functions.Function1<SongModel, Unit> clickListener = this.clickListener;

        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        View view = laguViewHolder.view;
        TextView tvLagu = view.findViewById(R.id.tvLagu);
        Intrinsics.checkNotNullExpressionValue(tvLagu, "view.tvLagu");
        tvLagu.setText(song.name);

        // A new listener on each bind captures this position's song, so a recycled row view
        // reports the song it now shows rather than an earlier one.
        laguViewHolder.view.setOnClickListener(new LaguItemClickListener(clickListener, song));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false the parent only supplies layout params; RecyclerView attaches
        // the row itself when it lays it out.
        View view = inflater.inflate(R.layout.list_lagu, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…t.list_lagu,parent,false)");
        return new LaguViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
