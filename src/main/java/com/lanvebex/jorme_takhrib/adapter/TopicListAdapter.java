/*
 * Lists CrimeCategory titles in a RecyclerView and opens List_Sub for the row that is tapped. The
 * constructor reads the sound flag once from DatabaseHelper. bindItem sets each row's title and a
 * click listener that plays a click sound when the flag is 1. The listener then starts List_Sub
 * with the item's id and title as the "id" and "title" extras, using a fade transition. The
 * Context must be an Activity, because the click casts it to override the transition.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.lanvebex.jorme_takhrib.List_Sub;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.CrimeCategory;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CrimeCategory> items;
    private DatabaseHelper db;
    /**
     * Read once in the constructor, so a sound setting changed later takes effect only when a new
     * adapter is built.
     */
    private int soundEnabled;

    public TopicListAdapter(Context context, List<CrimeCategory> allItems){
        this.context = context;
        this.items = allItems;

        // init db
        db = new DatabaseHelper(this.context);

        // get settings: sound
        this.soundEnabled = db.getSoundState();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TopicViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(context).inflate(R.layout.rows_all_list, parent, false);
        return new TopicViewHolder(v);
    }

    public void bindItem(TopicViewHolder holder, int position){
        // Declared final so the click listener can read this item's id and title after bindItem
        // returns.
        final CrimeCategory item = items.get(position);
        holder.titleView.setText(item.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled == 1){
                    ClickSound.play(context);
                }

                // List_Sub reads the "id" and "title" keys, so these names must match what it
                // expects.
                Intent i = new Intent(context, List_Sub.class);
                i.putExtra("id", item.getId());
                i.putExtra("title", item.getTitle());
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.fade_none, R.anim.fade_none2);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TopicViewHolder instances.
        this.bindItem((TopicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return this.inflateViewHolder(parent, viewType);
    }

    /**
     * Looks up the title view once per inflated row, for reuse on every rebind.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;

        public TopicViewHolder(View itemView) {
            super(itemView);

            // get views
            titleView = itemView.findViewById(R.id.all_list_title);
        }
    }
}
