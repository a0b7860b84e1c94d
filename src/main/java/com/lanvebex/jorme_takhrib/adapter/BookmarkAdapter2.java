/*
 * Shows the saved bookmarks as a list of law texts, each with the user's note when one exists and
 * a delete button. The constructor reads the sound and display settings once from DatabaseHelper.
 * onBindViewHolder applies those settings to every row, fills in the text and note, and wires the
 * delete button to a confirmation dialog. Confirming removes the bookmark from the database first,
 * and removes it from the in-memory list only when that call reports success.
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

public class BookmarkAdapter2 extends RecyclerView.Adapter<BookmarkAdapter2.BookmarkViewHolder> {

    /**
     * The constructor stores the caller's list reference, so deletions below shrink the caller's
     * list too.
     */
    private List<Bookmark2> bookmarks;
    private DatabaseHelper database;
    private Context context;

    /**
     * Read through getSoundState. A value of 1 makes every click handler here play the click
     * sound; any other value keeps them silent.
     */
    private int soundEnabled;

    //settings
    private int theme;
    private int keepScreenOn;
    private String fontSize;
    private String lineSpacing;
    private int soundState;

    public BookmarkAdapter2(Context context, List<Bookmark2> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
        database = new DatabaseHelper(context);

        soundEnabled = database.getSoundState();

        //settings
        Cursor result = database.getSettings();
        while (result.moveToNext()) {
            theme = result.getInt(1);
            keepScreenOn = result.getInt(2);
            fontSize = result.getString(3);
            lineSpacing = result.getString(4);
            soundState = result.getInt(5);
        }
        result.close();
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rows_all_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookmarkViewHolder holder, final int position) {
        // This position is also captured by the delete listener below, which uses it to remove the
        // entry from the list.
        final Bookmark2 bookmark = bookmarks.get(position);

        //apply settings
        if (theme == 1) {
            //day theme
            holder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.writeText.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
        } else if (theme == 2) {
            //night theme
            holder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.writeText.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
        }
        // The cast requires the adapter's context to be an Activity. The flag is added on every
        // bind and this adapter never clears it.
        if (keepScreenOn == 1) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The font size must be a whole-number string and is used as a size in scaled pixels, e.g.
        // "16" gives 16sp. A value such as "16.5" makes parseInt throw.
        holder.text.setTextSize(Integer.parseInt(fontSize));
        holder.writeText.setTextSize(Integer.parseInt(fontSize));
        // The same number serves as both the extra spacing and the multiplier, so "1.5" adds 1.5
        // pixels and also scales line height by 1.5.
        holder.text.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        holder.writeText.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));

        // Rows are recycled, so the else branch hides and empties the note view. Without it, a row
        // could keep showing the note of a law bound to it earlier.
        if (database.hasWrite(bookmark.getLawId())) {
            holder.writeText.setVisibility(View.VISIBLE);
            holder.writeText.setText("یادداشت:\n" + database.getWriteText(bookmark.getLawId()));
        } else {
            holder.writeText.setVisibility(View.GONE);
            holder.writeText.setText("");
        }

        holder.text.setText(bookmark.getText());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled == 1) {
                    ClickSound.play(context);
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("آیا میخواهید این ماده را از قسمت نشانه دار حذف کنید؟");
                dialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (soundEnabled == 1) {
                            ClickSound.play(context);
                        }

                        // On a false result the list and row stay as they are and only the failure
                        // toast appears. The empty check runs after the removal, so deleting the
                        // last bookmark shows the empty-list message.
                        if (database.removeBookmark(bookmark.getLawId())) {
                            if (database.isBookmarkEmpty()) {
                                Toast.makeText(context, "لیست نشانه دار خالی است.", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "ماده مورد نظر حذف شد.", Toast.LENGTH_LONG).show();
                            }

                            try {
                                bookmarks.remove(position);
                                // The rows after the removed one are rebound because each delete
                                // listener captured its position at bind time. Without the range
                                // change, the next row's delete would still use its old, now
                                // shifted index.
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, getItemCount());
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "متاسفانه ماده مورد نظر حذف نشد!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (soundEnabled == 1) {
                            ClickSound.play(context);
                        }
                        dialogInterface.dismiss();
                    }
                });
                // Back or an outside tap also closes the dialog, with no click sound, unlike the
                // two buttons.
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private TextView writeText;
        private ImageView deleteButton;
        private RelativeLayout themeLayout;
        private RelativeLayout noBookmarkLayout;

        public BookmarkViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.Bookmark_Text);
            writeText = view.findViewById(R.id.bookmark_write_law);
            deleteButton = view.findViewById(R.id.Bookmark_Delete);
            themeLayout = view.findViewById(R.id.Law_Theme);
            noBookmarkLayout = view.findViewById(R.id.no_bookmark);
        }
    }
}
