/*
 * Shows a list of law articles in a RecyclerView, with the current search query highlighted in
 * each row and per-row actions to bookmark, share or attach a note. The constructor reads display
 * and sound preferences from the settings cursor once and passes the result list to the database
 * helper. bindRow then applies those preferences to each row and looks up its bookmark and note
 * state. The click handlers call back into the same DatabaseHelper to store bookmarks and notes.
 * setQuery must be called with a non-null string before rows are bound, because bindRow reads the
 * query's length.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
 * Binding relies on the fields filled in the constructor, so settings changed later reach rows
 * only through a new adapter.
 */
public class LawAdapter4 extends RecyclerView.Adapter {
    private List<Law> laws;
    private Context context;
    private DatabaseHelper database;
    /**
     * Public and read through getQuery in bindRow; a null value makes binding throw at the length
     * call.
     */
    public String query;
    private int theme, keepScreenOn;
    private String textSize, lineSpacing;
    private int clickSound;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * The context is cast to Activity during binding, so it must be an Activity, not an
     * application context.
     */
    public LawAdapter4(Context context, List<Law> laws) {
        this.context = context;
        this.laws = laws;
        database = new DatabaseHelper(context);
        // the last settings row wins
        Cursor settings = database.getSettings();
        // Columns 1 to 5 are read by position. With an empty cursor, textSize and lineSpacing stay
        // null and the parse calls in bindRow throw.
        while (settings.moveToNext()) {
            theme = settings.getInt(1);
            keepScreenOn = settings.getInt(2);
            textSize = settings.getString(3);
            lineSpacing = settings.getString(4);
            clickSound = settings.getInt(5);
        }
        settings.close();
        // Called once here, so a later change to the same list is not passed to the database
        // helper by this adapter.
        database.replaceSearchResults(laws);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so callers that change it must notify the adapter
        // themselves.
        return laws.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((LawViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Rows are recycled, so every visible property and every listener is set again here. A holder
     * never keeps another article's state or click targets.
     */
    public void bindRow(final LawViewHolder viewHolder, int position) {
        final Law law = laws.get(position);
        // Only values 1 and 2 change the colours; any other theme leaves whatever colours the
        // recycled row last had.
        if (theme == 1) {
            viewHolder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_day));
            viewHolder.lawText.setTextColor(ContextCompat.getColor(context, R.color.theme_night));
        }
        else if (theme == 2) {
            viewHolder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_night));
            viewHolder.lawText.setTextColor(ContextCompat.getColor(context, R.color.theme_day));
        }
        // Adds the flag to the whole activity window on every bind, and this class never clears
        // it.
        if (keepScreenOn == 1) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // textSize must parse as an integer. TextView.setTextSize with one argument uses scaled
        // pixels, so "18" gives 18sp.
        viewHolder.lawText.setTextSize(Integer.parseInt(textSize));
        // The same number is used as both the extra spacing and the multiplier. For example, "1.2"
        // adds 1.2 pixels and scales line height by 1.2.
        viewHolder.lawText.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        if (database.hasBookmark(law.getId()))
            viewHolder.bookmarkIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
        else
            viewHolder.bookmarkIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_law_bookmark, null));
        final SpannableStringBuilder words = new SpannableStringBuilder(law.getText());
        // Starting at -1 makes the first search begin at 0. Each later search starts one past the
        // last match, so overlapping matches are found: "aa" in "aaa" marks 0 to 2 and 1 to 3.
        int index = -1;
        int length = getQuery().length();
        // highlight every occurrence of the query in red bold
        while (length > 0 && (index = law.getText().indexOf(getQuery(), index + 1)) != -1){
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(225 ,0 ,0));
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            words.setSpan(foregroundColorSpan, index, index + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            words.setSpan(boldSpan, index, index + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Hides the soft keyboard whenever a row is bound, so the results are not covered after a
        // search.
        View viewInside = ((Activity) context).getCurrentFocus();
        if (viewInside != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(viewInside.getWindowToken(), 0);
        }
        viewHolder.lawText.setText(words);
        if (database.hasBookmark(law.getId()))
            viewHolder.bookmarkIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
        else
            viewHolder.bookmarkIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_law_bookmark, null));
        // A note shows under the article with a label prefix; without one the view is collapsed
        // and its text cleared, so a recycled row shows nothing stale.
        if (database.hasWrite(law.getId())) {
            viewHolder.noteText.setVisibility(View.VISIBLE);
            viewHolder.noteText.setText("یادداشت: " + database.getWriteText(law.getId()));
        } else {
            viewHolder.noteText.setVisibility(View.GONE);
            viewHolder.noteText.setText("");
        }
        // The listener captures this row's law and holder, so a tap acts on the article bound last
        // to the view.
        viewHolder.bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSound == 1) {
                    ClickSound.play(context);
                }
                // Adding is refused once canAddBookmark reports the limit; the user message states
                // that limit as 70. Tapping an already bookmarked row still calls addBookmark.
                if (database.canAddBookmark()) {
                    // The icon switches to the bookmarked drawable only when the helper reports a
                    // successful insert.
                    boolean insertData = database.addBookmark(law.getId(), law.getText());
                    if (insertData) {
                        viewHolder.bookmarkIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
                        Toast.makeText(context, "ماده مورد نظر به قسمت نشانه دار اضافه شد.", Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(context, "متاسفانه ماده مورد نظر به قسمت نشانه دار اضافه نشد!", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(context, "کاربر گرامی شما بیشتر از 70 ماده قانون نمی توانید نشانه گذاری کنید.", Toast.LENGTH_LONG).show();
            }
        });
        viewHolder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSound == 1) {
                    ClickSound.play(context);
                }
                // The shared text is a fixed header of four lines, a blank line, the article text,
                // then a blank line and a source line.
                String title = "انتشارات نمونه\n";
                String bookName = "نام کتاب: اثبات مالکیت در رویه دادگاه ها\n";
                String bookPrint = "چاپ: سوم\n";
                String bookInventor = "پدید آورنده: علی احمدی";
                String shareSource = "\n\nhttps://books.example/channel";
                String shareLaw = law.getText();
                String shareBook = title
                        + bookName
                        + bookPrint
                        + bookInventor
                        + "\n\n"
                        + shareLaw
                        + shareSource;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "نمونه");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBook);
                // The chooser lets the user pick any app that accepts ACTION_SEND with plain text.
                context.startActivity(Intent.createChooser(shareIntent, "ارسال"));
            }
        });
        viewHolder.writeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // A new dialog view is inflated on each tap, and the field is prefilled with the
                // stored note so saving edits it rather than starting blank.
                View alertView = inflater.inflate(R.layout.dialog_law_write, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setView(alertView);
                final EditText text = alertView.findViewById(R.id.law_write);
                if (database.hasWrite(law.getId()))
                    text.setText(database.getWriteText(law.getId()));
                alert
                        .setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (clickSound == 1) {
                                    ClickSound.play(context);
                                }
                                // The length counts UTF-16 chars of the raw text, spaces included.
                                // Builder buttons close the dialog after this handler returns, so
                                // a short note also closes it and only the toast is shown.
                                if (text.getText().toString().length() >= 10) {
                                    // An existing note is updated and a new one is inserted, so
                                    // each article keeps at most the one row this handler writes.
                                    if (database.hasWrite(law.getId())) {
                                        boolean insertData = database.updateWrite(law.getId(), text.getText().toString());
                                        if (insertData) {
                                            Toast.makeText(context, "یادداشت شما با موفقیت ویرایش شد.", Toast.LENGTH_LONG).show();
                                            viewHolder.noteText.setVisibility(View.VISIBLE);
                                            // The row label is set from the dialog text directly,
                                            // without rebinding, so it matches what was just
                                            // saved.
                                            viewHolder.noteText.setText("یادداشت: " + text.getText().toString());
                                            dialog.dismiss();
                                        } else {
                                            // On a failed save the row keeps showing the note
                                            // that is still stored.
                                            viewHolder.noteText.setVisibility(View.VISIBLE);
                                            Toast.makeText(context, "متاسفانه یادداشت شما ویرایش نشد!", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        boolean insertData = database.insertWrite(law.getId(), text.getText().toString());
                                        if (insertData) {
                                            Toast.makeText(context, "یادداشت شما با موفقیت ذخیره شد.", Toast.LENGTH_LONG).show();
                                            viewHolder.noteText.setVisibility(View.VISIBLE);
                                            viewHolder.noteText.setText("یادداشت: " + text.getText().toString());
                                            dialog.dismiss();
                                        } else {
                                            // When a first insert fails, nothing is stored, so the
                                            // note line is hidden again.
                                            viewHolder.noteText.setVisibility(View.GONE);
                                            Toast.makeText(context, "متاسفانه یادداشت شما ذخیره نشد!", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } else
                                    Toast.makeText(context, "یادداشت شما باید حداقل 10 کاراکتر باشد!", Toast.LENGTH_LONG).show();
                            }
                        });
                alert
                        .setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (clickSound == 1) {
                                    ClickSound.play(context);
                                }
                                dialog.dismiss();
                            }
                        });
                // Back presses and outside taps do not close the dialog; only its two buttons do.
                alert.setCancelable(false);
                alert.create().show();
            }
        });
    }

    public LawViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // RecyclerView.
        View rowView = inflater.inflate(R.layout.rows_all_law, parent, false);
        return new LawViewHolder(rowView);
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class LawViewHolder extends RecyclerView.ViewHolder {
        private TextView lawText, noteText;
        private ImageView bookmarkIcon, shareIcon, writeIcon;
        private RelativeLayout themeLayout;

        public LawViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, and bindRow reuses them for every article
            // the holder shows.
            lawText = itemView.findViewById(R.id.text_law);
            noteText = itemView.findViewById(R.id.write_law);
            bookmarkIcon = itemView.findViewById(R.id.add_bookmark);
            shareIcon = itemView.findViewById(R.id.share);
            writeIcon = itemView.findViewById(R.id.add_write);
            themeLayout = itemView.findViewById(R.id.Law_Theme);
        }
    }
}
