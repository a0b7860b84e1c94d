/*
 * Shows search results as law rows in which matches of the current query are highlighted in bold
 * red, each with share, bookmark and note buttons. The constructor reads the display and sound
 * settings once and hands the result list to DatabaseHelper.replaceSearch. setQuery must be called
 * before the first bind, because onBindViewHolder reads the query's length. Each bind applies the
 * settings, highlights matches, hides the soft keyboard, picks the bookmark icon from the database
 * and shows any saved note. The click handlers write bookmarks and notes straight to the database
 * and update only the affected row's views instead of notifying the adapter.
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

public class LawAdapter3 extends RecyclerView.Adapter<LawAdapter3.LawViewHolder> {

    private List<Law> lawList;
    private DatabaseHelper database;
    private Context context;
    /**
     * Search term used for highlighting. Matching relies on String.indexOf, so it is exact and
     * case-sensitive.
     */
    public String query;

    //settings
    private int theme;
    private int keepScreenOn;
    private String fontSize;
    private String lineSpacing;
    /**
     * A value of 1, taken from settings column 5, makes every click handler here play the click
     * sound.
     */
    private int soundEnabled;

    public LawAdapter3(Context context, List<Law> lawList) {
        this.context = context;
        this.lawList = lawList;
        this.database = new DatabaseHelper(context);

        //settings
        Cursor result = database.getSettings();
        while (result.moveToNext()) {
            theme = result.getInt(1);
            keepScreenOn = result.getInt(2);
            fontSize = result.getString(3);
            lineSpacing = result.getString(4);
            soundEnabled = result.getInt(5);
        }
        result.close();

        // The whole list is passed once, at construction. This class never sends later changes to
        // lawList to replaceSearch.
        database.replaceSearch(lawList);
    }

    @Override
    public LawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rows_all_law, parent, false);
        return new LawViewHolder(view);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void onBindViewHolder(final LawViewHolder holder, int position) {
        final Law law = lawList.get(position);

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
        // The cast requires the context to be an Activity. The flag is added on every bind and
        // this adapter never clears it.
        if (keepScreenOn == 1) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The font size string is used as whole scaled pixels, e.g. "18" gives 18sp; a decimal
        // string makes parseInt throw.
        holder.text.setTextSize(Integer.parseInt(fontSize));
        holder.writeText.setTextSize(Integer.parseInt(fontSize));
        // The same value is both the extra spacing and the multiplier, so "1.2" adds 1.2 pixels
        // and scales line height by 1.2.
        holder.text.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        holder.writeText.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));

        holder.text.setText(law.getText());

        // Each search restarts one character after the previous hit, so overlapping matches are
        // all found. For text "aaa" and query "aa", spans cover 0–2 and then 1–3, and the loop
        // ends when indexOf returns -1.
        int lengthOfMatch = getQuery().length();

        SpannableStringBuilder str = new SpannableStringBuilder(law.getText());
        int index = -1;

        // highlight every occurrence of the search query
        while ((index = law.getText().indexOf(getQuery(), index + 1)) != -1) {

            // New span objects are made for each match, because setting the same span instance
            // again would only move it to the newer range.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(225, 0, 0));
            StyleSpan style = new StyleSpan(Typeface.BOLD);

            str.setSpan(colorSpan, index, index + lengthOfMatch, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(style, index, index + lengthOfMatch, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Every bind hides the soft keyboard from whichever view holds focus. getCurrentFocus
        // needs the Activity cast, and the step is skipped when no view is focused.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The highlighted copy replaces the plain text set just above.
        holder.text.setText(str);

        //check the Law bookmarked or NOT
        if (database.hasBookmark(law.getId())) {
            // Both branches set a drawable, so a recycled row never keeps the icon of a previously
            // bound law.
            holder.bookmarkButton.setImageDrawable(ResourcesCompat
                    .getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
        } else {
            holder.bookmarkButton.setImageDrawable(ResourcesCompat
                    .getDrawable(context.getResources(), R.drawable.ic_law_bookmark, null));
        }

        // The else branch hides and clears the note, so a recycled row cannot show another law's
        // note.
        if (database.hasWrite(law.getId())) {
            holder.writeText.setVisibility(View.VISIBLE);
            holder.writeText.setText("یادداشت:\n" + database.getWriteText(law.getId()));
        } else {
            holder.writeText.setVisibility(View.GONE);
            holder.writeText.setText("");
        }

        //handle share button
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check the sound is enable or disable
                if (soundEnabled == 1) {
                    ClickSound.play(context);
                }

                // The shared text places the law's text between a fixed publication header and a
                // closing link line, separated by blank lines.
                String shareTitle = "ستاره سبز";
                String shareText = "انتشارات ستاره سبز\n" +
                        "نام کتاب: اثبات مالکیت در رویه دادگاه ها\n" +
                        "چاپ: سوم" + "\n" +
                        "پدید آورنده: کاوه رستمی\n" +
                        "\n" +
                        law.getText() + "\n" +
                        "\n" +
                        "https://channel.example/books";

                // The intent goes through createChooser, so the user always picks the target app
                // from a chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                context.startActivity(Intent.createChooser(shareIntent, "ارسال"));
            }
        });

        //handle bookmark button
        holder.bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check the sound is enable or disable
                if (soundEnabled == 1) {
                    ClickSound.play(context);
                }

                // canAddBookmark gates the add, and its refusal toast cites a limit of 70
                // bookmarks. A click always attempts an add, and only a successful one switches
                // the icon to the bookmarked drawable.
                if (database.canAddBookmark()) {

                    if (database.addBookmark(law.getId(), law.getText())) {
                        holder.bookmarkButton.setImageDrawable(ResourcesCompat
                                .getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
                        Toast.makeText(context, "ماده مورد نظر به قسمت نشانه دار اضافه شد.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "متاسفانه ماده مورد نظر به قسمت نشانه دار اضافه نشد!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "کاربر گرامی شما بیشتر از 70 ماده قانون نمی توانید نشانه گذاری کنید.", Toast.LENGTH_LONG).show();
                }
            }
        });

        //handle write button
        holder.writeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check sound is enable or disable
                if (soundEnabled == 1) {
                    ClickSound.play(context);
                }

                // Inflated without a parent because the dialog builder attaches the view itself
                // through setView.
                View writeDialog = LayoutInflater.from(context).inflate(R.layout.dialog_law_write, null);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setView(writeDialog);

                //set data in dialog box
                final EditText input = writeDialog.findViewById(R.id.law_write);

                //check the Law is written or NOT
                if (database.hasWrite(law.getId())) {
                    // Prefilled with the stored note so the user edits it rather than starting
                    // empty.
                    input.setText(database.getWriteText(law.getId()));
                }

                //handle ok button
                dialogBuilder.setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //check the sound is enable or disable
                        if (soundEnabled == 1) {
                            ClickSound.play(context);
                        }

                        // The length counts every character, spaces included. Nine characters get
                        // the warning toast, while ten go on to the save branch.
                        if (input.getText().toString().length() >= 10) {

                            //check the Law is written or NOT
                            if (database.hasWrite(law.getId())) {

                                // An existing note is updated, otherwise a new one is inserted. On
                                // success the row's note view is set directly from the input,
                                // without rebinding the row.
                                if (database.updateWrite(law.getId(), input.getText().toString())) {
                                    Toast.makeText(context, "یادداشت شما با موفقیت ویرایش شد.", Toast.LENGTH_LONG).show();
                                    holder.writeText.setVisibility(View.VISIBLE);
                                    holder.writeText.setText("یادداشت:\n" + input.getText().toString());
                                    dialogInterface.dismiss();
                                } else {
                                    // When the save fails, the row keeps showing the stored note.
                                    holder.writeText.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, "متاسفانه یادداشت شما ویرایش نشد!", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                if (database.insertWrite(law.getId(), input.getText().toString())) {
                                    Toast.makeText(context, "یادداشت شما با موفقیت ذخیره شد.", Toast.LENGTH_LONG).show();
                                    holder.writeText.setVisibility(View.VISIBLE);
                                    holder.writeText.setText("یادداشت:\n" + input.getText().toString());
                                    dialogInterface.dismiss();
                                } else {
                                    // A failed first insert leaves no stored note, so the row's
                                    // note view is hidden.
                                    holder.writeText.setVisibility(View.GONE);
                                    Toast.makeText(context, "متاسفانه یادداشت شما ذخیره نشد!", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "یادداشت شما باید حداقل 10 کاراکتر باشد!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                //handle cancel button
                dialogBuilder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //check the sound is enable or disable
                        if (soundEnabled == 1) {
                            ClickSound.play(context);
                        }
                        dialogInterface.dismiss();
                    }
                });

                // Back presses and outside touches are ignored, so only the two buttons close this
                // dialog.
                dialogBuilder.setCancelable(false);
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return lawList.size();
    }

    public class LawViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        private TextView writeText;
        private ImageView bookmarkButton;
        private ImageView shareButton;
        private ImageView writeButton;
        private RelativeLayout themeLayout;

        public LawViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text_law);
            writeText = view.findViewById(R.id.write_law);
            bookmarkButton = view.findViewById(R.id.add_bookmark);
            shareButton = view.findViewById(R.id.share);
            writeButton = view.findViewById(R.id.add_write);
            themeLayout = view.findViewById(R.id.Law_Theme);
        }

    }
}
