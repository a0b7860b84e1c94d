/*
 * Shows product categories as a list of titles; a tap plays the click sound when the stored sound
 * state is 1 and opens Products with that category's id and title as the "id" and "title" extras.
 * The sound state is read from DatabaseHelper once, in the constructor, so a change to the setting
 * applies only to a newly built adapter.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.lanvebex.jorme_takhrib.Products;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.CaseRecords.Category;

import java.util.List;

public class ProductsCatAdapter extends RecyclerView.Adapter<ProductsCatAdapter.ProductsCatViewHolder> {
    private Context context;
    private List<Category> items;
    private int SoundEnabled;
    private DatabaseHelper databaseHelper;

    public ProductsCatAdapter(Context context, List<Category> items) {
        this.context=context;
        this.items=items;
        databaseHelper=new DatabaseHelper(context);
        // The value 1 turns on the click sound for every tap on this list.
        SoundEnabled=databaseHelper.getSoundState();
    }
    @Override
    public ProductsCatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.rows_all_products_cat, parent, false);
        return new ProductsCatViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ProductsCatViewHolder holder, int position) {
        final Category item=items.get(position);
        holder.titleView.setText(item.getTitle());
        // A new listener is set on each bind and captures the item, so a recycled row opens the
        // category it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SoundEnabled==1){
                    ClickSound.play(context);
                }
                Intent intent = new Intent(context, Products.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProductsCatViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public ProductsCatViewHolder(View itemView) {
            super(itemView);
            // Looked up once per inflated row, and every bind reuses it.
            titleView=(TextView)itemView.findViewById(R.id.title_products_list);

        }
    }
}
