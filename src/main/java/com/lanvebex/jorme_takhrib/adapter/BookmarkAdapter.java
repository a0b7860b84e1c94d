/*
 * Shows the bookmarked items in a RecyclerView, one row per Bookmark2, styled from settings that
 * DatabaseHelper supplies once, when the adapter is built. The constructor caches the theme,
 * keep-screen-on, text size, line spacing and sound values. bindItem applies them to each row,
 * shows the note stored for the item's law id when one exists, and wires the delete button. A
 * delete asks for confirmation, removes the bookmark from the database by law id, then removes the
 * row from the backing list and notifies RecyclerView. When no bookmarks remain, the hosting
 * Activity is finished.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.CaseRecords.Bookmark2;

import java.util.List;

/**
 * The Context must be an Activity: bindItem casts it to add the keep-screen-on flag and to finish
 * the screen after the last bookmark is deleted.
 */
public class BookmarkAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Bookmark2> items;
    private DatabaseHelper db;
    /**
     * A value of 1 plays a click sound on the delete button and on both dialog buttons.
     */
    private int soundEnabled;
    /**
     * A value of 1 gives the day background with night-coloured text, 2 gives the reverse, and any
     * other value keeps the layout's own colours.
     */
    private int themeMode;
    private int keepScreenOn;
    /**
     * Kept as text and parsed on every bind, so it must hold an integer string such as "16", or
     * Integer.parseInt throws NumberFormatException.
     */
    private String textSize;
    /**
     * Parsed as a float on every bind, so it must hold a number string such as "1.2".
     */
    private String lineSpacing;
    private int soundState;

    public BookmarkAdapter(Context ctx, List<Bookmark2> allItems){
        this.context = ctx;
        this.items = allItems;

        // get db
        db = new DatabaseHelper(context);

        // get settings: sound
        this.soundEnabled = db.getSoundState();

        // get settings: others
        Cursor cursor = db.getSettings();
        // The loop keeps the values of the last settings row. bindItem needs at least one row
        // here, because textSize and lineSpacing stay null otherwise.
        while (cursor.moveToNext()){
            themeMode = cursor.getInt(1);
            keepScreenOn = cursor.getInt(2);
            textSize = cursor.getString(3);
            lineSpacing = cursor.getString(4);
            soundState = cursor.getInt(5);
        }
        // The cursor can be closed here because every value has been copied into fields and
        // nothing reads it afterwards.
        cursor.close();
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count drops by one as soon as a delete removes an element.
        return items.size();
    }

    public BookmarkViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        // Passing the parent supplies layout params, but attachToRoot is false because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.rows_all_bookmark, parent, false);
        return new BookmarkViewHolder(v);
    }

    public void bindItem(BookmarkViewHolder holder, int position){
        // Declared final so the delete listener created below can still read this item's law id
        // after bindItem returns.
        final Bookmark2 item = items.get(position);

        // Night / Day mode
        if (themeMode == 1){
            // Theme 1 is handled here, theme 2 just below. Any other value sets no colours, so a
            // recycled row keeps whatever colours it already had.
            holder.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.noteView.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
        } else if (themeMode == 2){
            holder.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.noteView.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
        }

        // Keep screen on
        if (keepScreenOn == 1){
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Text settings
        holder.titleView.setTextSize(Integer.parseInt(textSize));
        holder.noteView.setTextSize(Integer.parseInt(textSize));
        // The same value is passed both as the extra spacing and as the multiplier. For example,
        // "1.2" adds 1.2 px and scales the line height by 1.2.
        holder.titleView.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        holder.noteView.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));

        // Write text
        if (db.hasWrite(item.getLawId())){
            holder.noteView.setVisibility(View.VISIBLE);
            // The stored note goes under a label on its own line.
            holder.noteView.setText("یادداشت:\n" + db.getWriteText(item.getLawId()));
        } else {
            // Holders are reused, so this branch must hide and clear the note; otherwise a
            // recycled row could still show another bookmark's note.
            holder.noteView.setVisibility(View.GONE);
            holder.noteView.setText("");
        }

        // set title
        holder.titleView.setText(item.getText());

        // remove bookmark
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundEnabled == 1){
                    ClickSound.play(context);
                }

                // The dialog is built on the adapter's Context, which is an Activity here, as an
                // AlertDialog needs a window to show in.
                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context);
                deleteDialog.setMessage("آیا میخواهید این ماده را از قسمت نشانه دار حذف کنید؟");
                deleteDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (soundEnabled == 1){
                            ClickSound.play(context);
                        }

                        // Bookmarks are removed by law id, like the note lookups above.
                        if (db.removeBookmark(item.getLawId())){
                            // Checked after the removal, so the list counts as empty only when the
                            // deleted bookmark was the last one, and the screen then closes
                            // instead of showing an empty list.
                            if (db.isBookmarkEmpty()){
                                ((Activity) context).finish();
                                Toast.makeText(context, "لیست نشانه دار خالی است.", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "ماده مورد نظر حذف شد.", Toast.LENGTH_LONG).show();
                            }
                            try{
                                // position is the index captured when the row was bound.
                                // notifyItemRangeChanged rebinds the rows from that index onward,
                                // so each one gets a fresh listener with its new index. For
                                // example, deleting row 2 of 5 rebinds the rows that moved into
                                // indexes 2 and 3.
                                items.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, getItemCount());
                            } catch (SQLException ex){
                                ex.printStackTrace();
                            }
                        } else {
                            // When the database reports failure, the list and the rows are left
                            // unchanged.
                            Toast.makeText(context, "متاسفانه ماده مورد نظر حذف نشد!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                deleteDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (soundEnabled == 1){
                            ClickSound.play(context);
                        }

                        // Closes the dialog without touching the database or the list.
                        dialog.dismiss();
                    }
                });
                // Back or a tap outside the dialog also closes it, with no sound and no delete.
                deleteDialog.setCancelable(true);
                deleteDialog.show();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only BookmarkViewHolder instances.
        this.bindItem((BookmarkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return this.inflateViewHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once per inflated row, so bindItem can reuse them on every rebind.
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private TextView noteView;
        private RelativeLayout backgroundLayout;
        private ImageView deleteButton;

        public BookmarkViewHolder(View itemView) {
            super(itemView);

            // get views
            titleView = itemView.findViewById(R.id.Bookmark_Text);
            noteView = itemView.findViewById(R.id.bookmark_write_law);
            deleteButton = itemView.findViewById(R.id.Bookmark_Delete);
            backgroundLayout = itemView.findViewById(R.id.Law_Theme);
        }
    }
}
