/*
 * Lists products as rows showing a title and an image that Picasso loads from the product's image
 * address. Tapping a row opens the product's link with an ACTION_VIEW intent. The sound setting is
 * read once in the constructor and checked on each tap.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.squareup.picasso.Picasso;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.CaseRecords.Product;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    private List<Product> products;
    private DatabaseHelper database;
    private Context context;
    /**
     * Read once through getSoundState; 1 enables the click sound. This adapter never rereads it,
     * so later changes to the setting do not reach it.
     */
    private int soundEnabled;

    public ProductsAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        database = new DatabaseHelper(context);
        soundEnabled = database.getSoundState();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rows_all_products, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final Product product = products.get(position);

        holder.title.setText(product.getTitle());
        // The load runs asynchronously and fills holder.icon once the image arrives, so the row
        // first shows without it.
        Picasso.with(context)
                .load(product.getImage())
                .into(holder.icon);

        // The listener sits on the whole row view, so a tap anywhere in the row opens the link.
        // The link string is parsed as a URI, and the system picks the app that views it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(context);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getLink()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        public ProductViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_products_list);
            icon = itemView.findViewById(R.id.icon_products_list);
        }
    }
}
