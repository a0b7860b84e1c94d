/*
 * Shows a list of law articles in a RecyclerView and lets the user share, bookmark or annotate
 * each one. The constructor reads the display settings once from DatabaseHelper and hands the full
 * list to the store for searching. After that, RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to inflateHolder and bindViewHolder. Each bind applies the
 * cached settings, asks the store for the law's note and bookmark state, and attaches click
 * listeners that write back to the same store.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.CaseRecords.Law;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so the two overrides at the bottom cast the generic
 * ViewHolder to LawViewHolder.
 */
public class LawAdapter extends RecyclerView.Adapter {

    /**
     * The settings fields are a snapshot taken in the constructor, so later changes to the stored
     * settings only show up in a newly created adapter.
     */
    private Context context;
    private List<Law> laws;
    private DatabaseHelper store;
    private String fontSize, lineSpacing;
    private int theme, keepScreenOn, soundEnabled;

    /**
     * Reads settings columns 1 to 5 as theme, keep-screen-on, font size, line spacing and sound,
     * then stores the given list through replaceSearch so search works over the same laws that are
     * displayed.
     */
    public LawAdapter(Context mContext, List<Law> laws) {
        context = mContext;
        this.laws = laws;
        store = new DatabaseHelper(context);

        // Update Theme,Screen On,Size Font and Space Line
        Cursor cursor_settings = store.getSettings();
        // If the settings cursor holds several rows, the last row's values win. If it is empty,
        // the ints stay 0 and the two strings stay null.
        while(cursor_settings.moveToNext()) {
            theme = cursor_settings.getInt(1);
            keepScreenOn = cursor_settings.getInt(2);
            fontSize = cursor_settings.getString(3);
            lineSpacing = cursor_settings.getString(4);
            soundEnabled = cursor_settings.getInt(5);
        }
        // The cursor is closed once the values are copied into fields, since nothing reads from it
        // afterwards.
        cursor_settings.close();

        // Save Laws List For Searching In Laws
        store.replaceSearch(laws);
    }

    /**
     * Caches the child views of one row layout so that bindViewHolder does not look them up on
     * every bind.
     */
    public class LawViewHolder extends RecyclerView.ViewHolder {
        public TextView lawText;
        private ImageView bookmarkButton, shareButton, addWriteButton;
        private TextView writeText, boldText;
        private RelativeLayout themeLayout;

        public LawViewHolder(View v) {
            super(v);
            lawText = v.findViewById(R.id.text_law);
            boldText = v.findViewById(R.id.bold_text_law);
            writeText = v.findViewById(R.id.write_law);
            bookmarkButton = v.findViewById(R.id.add_bookmark);
            shareButton = v.findViewById(R.id.share);
            addWriteButton = v.findViewById(R.id.add_write);
            themeLayout = v.findViewById(R.id.Law_Theme);

            // The bold typeface is loaded from assets each time a holder is constructed, so
            // creating more holders means more loads.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "Fonts/IRANSans_Bold.ttf");
            boldText.setTypeface(font);
        }
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row itself, while the parent
     * is still needed for layout params.
     */
    public LawViewHolder inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.rows_all_law, parent,false);
        LawViewHolder holder = new LawViewHolder(v);
        return holder;
    }


    /**
     * Runs every time a row is shown for a position. Because rows are recycled, each visibility
     * and text branch sets both values to clear what the previous law left behind. It also adds
     * the keep-screen-on window flag when that setting is 1, which casts the context to Activity.
     */
    public void bindViewHolder(LawViewHolder holder, int position) {
        final Law law = laws.get(position);

        // Set Theme
        if(theme == 1) {
            // Theme 1 uses the day colour for the background and the night colour for text, and
            // theme 2 swaps them. Any other value leaves the layout's own colours, which a
            // recycled row may have received from an earlier bind.
            holder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.lawText.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.writeText.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.boldText.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
        }
        else if(theme == 2) {
            holder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.lawText.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.writeText.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.boldText.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
        }

        // Set Turn Screen On
        if(keepScreenOn == 1)
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Set Bold Text
        if(law.getBoldText().length() != 0) {
            // The bold header is shown only when the law has non-empty bold text.
            holder.boldText.setVisibility(View.VISIBLE);
            holder.boldText.setText(law.getBoldText());
        }
        else {
            // Clearing the text as well as hiding it keeps a recycled row from carrying the
            // previous law's header.
            holder.boldText.setVisibility(View.GONE);
            holder.boldText.setText("");
        }

        // Set Size Font
        holder.boldText.setTextSize(Integer.parseInt(fontSize));

        // Set Space Between Each Line
        holder.boldText.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));

        // Set Size Font
        holder.lawText.setTextSize(Integer.parseInt(fontSize));
        // The setTextSize(float) overload measures in scaled pixels, so a stored "16" gives 16sp.
        holder.writeText.setTextSize(Integer.parseInt(fontSize));

        // Set Space Between Each Line
        holder.lawText.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        // The same parsed value is passed as both the extra spacing and the multiplier. For
        // example, "1.2" adds 1.2 pixels and also multiplies the line height by 1.2.
        holder.writeText.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));

        // Show Law Text
        holder.lawText.setText(law.getText());

        // Check Write Law
        if(store.hasWrite(law.getId())) {
            // The note is read from the store by law id and shown under a fixed label followed by
            // a newline.
            holder.writeText.setVisibility(View.VISIBLE);
            holder.writeText.setText("یادداشت:\n" + store.getWriteText(law.getId()));
        }
        else {
            // A law with no stored note hides the note view and empties it.
            holder.writeText.setVisibility(View.GONE);
            holder.writeText.setText("");
        }

        // Check Bookmark
        if(store.hasBookmark(law.getId()))
            holder.bookmarkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
        else
            holder.bookmarkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_law_bookmark, null));

        // Share Law
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler plays the click sound only when the sound setting is exactly
                // 1.
                if(soundEnabled == 1)
                    ClickSound.play(context);

                // Builds the shared text from fixed header lines, then the law text, then a
                // trailing channel line.
                String ShareBody = "انتشارات نمونه\n" +
                        "نام کتاب: اثبات مالکیت در رویه دادگاه ها\n" +
                        "چاپ: سوم\n" +
                        "پدید آورنده: آرش نمونه\n\n" +
                        law.getText() +
                        "\n\nhttps://telegram.me/example_channel";

                // Sends plain text through ACTION_SEND wrapped in a chooser, so the user picks the
                // receiving app every time.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,"نمونه");
                i.putExtra(Intent.EXTRA_TEXT, ShareBody);
                context.startActivity(Intent.createChooser(i, "ارسال"));
            }
        });

        // Bookmark Law
        holder.bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(soundEnabled == 1)
                    ClickSound.play(context);

                // canAddBookmark gates the insert. When it returns false, the toast reports the
                // bookmark limit and nothing is written.
                if(store.canAddBookmark()) {
                    // The icon switches to the filled drawable only after addBookmark reports
                    // success. The handler always tries to add, even if the law is already
                    // bookmarked.
                    if (store.addBookmark(law.getId(), law.getText())) {
                        holder.bookmarkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
                        Toast.makeText(context, "ماده مورد نظر به قسمت نشانه دار اضافه شد.", Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(context, "متاسفانه ماده مورد نظر به قسمت نشانه دار اضافه نشد!", Toast.LENGTH_LONG).show();
                }
                else
                    Toast.makeText(context, "کاربر گرامی شما بیشتر از 70 ماده قانون نمی توانید نشانه گذاری کنید.", Toast.LENGTH_LONG).show();
            }
        });

        // Add Write
        holder.addWriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(soundEnabled == 1)
                    ClickSound.play(context);

                // Inflated with a null parent because the view belongs to the dialog, not to the
                // list.
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_law_write, null);

                // Use AnimationDialog Theme
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.AnimationDialog);
                mBuilder.setView(v);
                // Declared final so the positive-button listener can read the edited text.
                final EditText input = v.findViewById(R.id.law_write);

                // Check Main Write
                if(store.hasWrite(law.getId()))
                    input.setText(store.getWriteText(law.getId()));

                // Whether to update or insert is decided by hasWrite when Save is pressed, not
                // when the dialog opens, so the choice follows the store's current state.
                mBuilder.setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(soundEnabled == 1)
                            ClickSound.play(context);

                        // Only input of at least 10 characters is stored. A 9-character note just
                        // shows the warning toast and leaves the store unchanged.
                        if(input.getText().toString().length() >= 10) {
                            // Edit Main Write
                            if (store.hasWrite(law.getId())) {
                                if(store.updateWrite(law.getId(), input.getText().toString())) {
                                    // Edited Successfully
                                    Toast.makeText(context, "یادداشت شما با موفقیت ویرایش شد.", Toast.LENGTH_LONG).show();
                                    // The row is updated directly from the input, without
                                    // notifying the adapter, so the list shows the new note at
                                    // once.
                                    holder.writeText.setVisibility(View.VISIBLE);
                                    holder.writeText.setText("یادداشت:\n" + input.getText().toString());
                                    dialogInterface.dismiss();
                                }
                                else {
                                    // Edit Unsuccessfully: the stored note stays shown
                                    holder.writeText.setVisibility(View.VISIBLE);
                                    // On a failed update the note view is kept visible but its
                                    // text is not changed, so it still shows the last stored note.
                                    Toast.makeText(context, "متاسفانه یادداشت شما ویرایش نشد!", Toast.LENGTH_LONG).show();
                                }
                            }
                            // Add New Write
                            else {
                                // insertWrite is used only when no note exists yet for this law
                                // id.
                                if(store.insertWrite(law.getId(), input.getText().toString())) {
                                    // Add Successfully
                                    Toast.makeText(context, "یادداشت شما با موفقیت ذخیره شد.", Toast.LENGTH_LONG).show();
                                    holder.writeText.setVisibility(View.VISIBLE);
                                    holder.writeText.setText("یادداشت:\n" + input.getText().toString());
                                    dialogInterface.dismiss();
                                }
                                else {
                                    // Add Unsuccessfully
                                    holder.writeText.setVisibility(View.GONE);
                                    // On a failed insert the note view stays hidden, because
                                    // nothing was stored to show.
                                    Toast.makeText(context, "متاسفانه یادداشت شما ذخیره نشد!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        else {
                            // Length of Write Text is Less Than 10 Char
                            Toast.makeText(context, "یادداشت شما باید حداقل 10 کاراکتر باشد!",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
                mBuilder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(soundEnabled == 1)
                            ClickSound.play(context);

                        // Cancel dismisses the dialog without touching the store or the row.
                        dialogInterface.dismiss();
                    }
                });
                // The dialog is not cancelable, so Back and taps outside do nothing and only the
                // two buttons close it.
                mBuilder.setCancelable(false);

                // Show Dialog
                mBuilder.create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count is read live from the list given to the constructor.
        return laws.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LawViewHolder instances.
        bindViewHolder((LawViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to inflateHolder and ignores viewType, because every row uses the same layout.
        return inflateHolder(parent, viewType);
    }
}
