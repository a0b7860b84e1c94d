/*
 * Shows Law records as styled cards. Each bind applies the stored theme, text size and line
 * spacing, shows the bold heading only when it is non-empty, shows the text and any saved note,
 * and sets the bookmark icon from the database. Buttons on each row add a bookmark within a limit,
 * share the text through an app chooser, or open a dialog that saves or edits a note of at least
 * 10 characters. Display settings are read once in the constructor, which also passes the whole
 * list to replaceSearchResults before any row is bound. Note and bookmark state are queried again
 * on every bind, so a rebound row shows the current database contents.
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

public class RulingCatalogAdapter extends RecyclerView.Adapter<RulingCatalogAdapter.LawViewHolder> {
    private Context context;
    private DatabaseHelper databaseHelper;
    private List<Law> items;
    /**
     * Stored as text and parsed on every bind, so "18" becomes a size of 18 sp.
     */
    private String textSize;
    /**
     * One parsed value serves as both the extra spacing and the multiplier, so "1.2" adds 1.2
     * pixels and scales the line height by 1.2.
     */
    private String lineSpacing;
    /**
     * The value 1 selects a day background with night-colored text, and 2 selects the reverse.
     */
    private int theme;
    private int KeepScreenOn;
    private int SoundEnabled;

    public RulingCatalogAdapter(Context context, List<Law> items) {
        this.context=context;
        this.items=items;
        databaseHelper=new DatabaseHelper(context);
        // Display settings: theme, keep-screen-on, text size, line spacing, click sound
        Cursor c=databaseHelper.getSettings();
        while(c.moveToNext()) {
            theme=c.getInt(1);
            KeepScreenOn=c.getInt(2);
            textSize=c.getString(3);
            lineSpacing=c.getString(4);
            SoundEnabled=c.getInt(5);
        }
        // The cursor can be closed here because every value it holds has already been copied into
        // the fields.
        c.close();

        // Receives the complete list given to this adapter, once per construction.
        databaseHelper.replaceSearchResults(items);
    }
    @Override
    public LawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.rows_all_law, parent, false);
        return new LawViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(LawViewHolder holder, int position) {
        final Law item=items.get(position);
        // There is no else branch, so a theme other than 1 or 2 leaves a row's colors as the
        // layout or an earlier bind set them.
        if(theme==1) {
            holder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_day));
            holder.textLaw.setTextColor(ContextCompat.getColor(context,R.color.theme_night));
        }
        else if(theme==2) {
            holder.themeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_night));
            holder.textLaw.setTextColor(ContextCompat.getColor(context,R.color.theme_day));
        }
        // This casts the context to Activity, so the adapter needs an Activity context whenever
        // the setting is 1. Adding the same flag again on later binds changes nothing.
        if(KeepScreenOn==1){
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A record with an empty title hides the title view, so a recycled row shows no earlier
        // record's title.
        if(item.getBoldText().length()!=0){
            holder.boldTextLaw.setVisibility(View.VISIBLE);
            holder.boldTextLaw.setText(item.getBoldText());
        } else {
            holder.boldTextLaw.setVisibility(View.GONE);
        }
        // The same size and spacing apply to the heading, the text and the note, so all three stay
        // consistent.
        holder.boldTextLaw.setTextSize(Integer.parseInt(textSize));
        holder.boldTextLaw.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        holder.textLaw.setTextSize(Integer.parseInt(textSize));
        holder.writeLaw.setTextSize(Integer.parseInt(textSize));
        holder.textLaw.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        holder.writeLaw.setLineSpacing(Float.parseFloat(lineSpacing), Float.parseFloat(lineSpacing));
        holder.textLaw.setText(item.getText());
        // Both branches set visibility and text, so a recycled row never keeps another record's
        // note.
        if (databaseHelper.hasWrite(item.getId())) {
            holder.writeLaw.setVisibility(View.VISIBLE);
            holder.writeLaw.setText("یادداشت: " + databaseHelper.getWriteText(item.getId()));
        } else {
            holder.writeLaw.setVisibility(View.GONE);
            holder.writeLaw.setText("");
        }

        // Both branches set the icon, so a recycled row always shows this record's bookmark state.
        if (databaseHelper.hasBookmark(item.getId())) {
            holder.bookmarkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
        } else {
            holder.bookmarkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_law_bookmark, null));
        }

        holder.bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SoundEnabled==1){
                    ClickSound.play(context);
                }
                // The limit check comes before the insert; the message below states the limit as
                // 70 bookmarks.
                if(databaseHelper.canAddBookmark()) {
                    // The icon switches to the bookmarked drawable only when the insert reports
                    // success; a failure leaves the icon unchanged and shows a toast.
                    if(databaseHelper.addBookmark(item.getId(), item.getText())) {
                        holder.bookmarkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bookmark_hover, null));
                        Toast.makeText(context, "ماده مورد نظر به قسمت نشانه دار اضافه شد.", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(context, "متاسفانه ماده مورد نظر به قسمت نشانه دار اضافه نشد!", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(context, "کاربر گرامی شما بیشتر از 70 ماده قانون نمی توانید نشانه گذاری کنید.", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SoundEnabled==1){
                    ClickSound.play(context);
                }
                // The record's text sits between a fixed header that names the book and a trailing
                // channel link, each part separated by a blank line.
                String msg="انتشارات نمونه" + "\n" + "نام کتاب: " +"اثبات مالکیت در رویه دادگاه ها"+ "\n" + "چاپ: " +"سوم"+ "\n" + "پدید آورنده: " + "علی احمدی"+"\n\n" + item.getText() + "\n\n" + "https://telegram.me/example_channel";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "نمونه");
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                // A chooser is used, so the user picks the target app on every share.
                context.startActivity(Intent.createChooser(intent, "ارسال"));
            }
        });
        holder.writeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the dialog plays no click sound; only its two buttons do.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_law_write, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AnimationDialog);
                builder.setView(dialogView);

                final EditText text = dialogView.findViewById(R.id.law_write);
                if (databaseHelper.hasWrite(item.getId())) {
                    // An existing note is pre-filled, so saving from here edits that note rather
                    // than adding a second one.
                    text.setText(databaseHelper.getWriteText(item.getId()));
                }

                builder.setPositiveButton("ذخیره", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        // Length is counted in Java chars, so a 9-character note is rejected with
                        // a toast and no database call is made.
                        if (text.getText().toString().length() >= 10) {
                            // Whether a note already exists decides between update and insert,
                            // which keeps at most one note per record id.
                            if (databaseHelper.hasWrite(item.getId())) {
                                if(databaseHelper.updateWrite(item.getId(), text.getText().toString())) {
                                    Toast.makeText(context, "یادداشت شما با موفقیت ویرایش شد.", Toast.LENGTH_LONG).show();
                                    holder.writeLaw.setVisibility(View.VISIBLE);
                                    holder.writeLaw.setText("یادداشت: " + text.getText().toString());
                                    dialog.dismiss();
                                }else{
                                    // On a failed update the row keeps showing the stored note.
                                    holder.writeLaw.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, "متاسفانه یادداشت شما ویرایش نشد!", Toast.LENGTH_LONG).show();
                                }
                            }
                            else {
                                if(databaseHelper.insertWrite(item.getId(), text.getText().toString())) {
                                    Toast.makeText(context, "یادداشت شما با موفقیت ذخیره شد.", Toast.LENGTH_LONG).show();
                                    holder.writeLaw.setVisibility(View.VISIBLE);
                                    holder.writeLaw.setText("یادداشت: " + text.getText().toString());
                                    dialog.dismiss();
                                }else{
                                    // After a failed insert there is no stored note, so the row
                                    // hides the note view.
                                    holder.writeLaw.setVisibility(View.GONE);
                                    Toast.makeText(context, "متاسفانه یادداشت شما ذخیره نشد!", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        else{
                            Toast.makeText(context, "یادداشت شما باید حداقل 10 کاراکتر باشد!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                builder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        dialog.dismiss();
                    }
                });

                // Back presses and outside touches cannot close the dialog, so it closes only
                // through its buttons.
                builder.setCancelable(false);
                AlertDialog Dialog = builder.create();
                Dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, for every later bind to reuse.
     */
    public class LawViewHolder extends RecyclerView.ViewHolder {
        private TextView textLaw;
        private TextView writeLaw;
        private TextView boldTextLaw;
        private ImageView shareButton;
        private ImageView bookmarkButton;
        private ImageView writeButton;
        private RelativeLayout themeLayout;
        public LawViewHolder(View itemView) {
            super(itemView);
            textLaw= itemView.findViewById(R.id.text_law);
            boldTextLaw= itemView.findViewById(R.id.bold_text_law);
            writeLaw= itemView.findViewById(R.id.write_law);
            bookmarkButton= itemView.findViewById(R.id.add_bookmark);
            shareButton= itemView.findViewById(R.id.share);
            writeButton= itemView.findViewById(R.id.add_write);
            themeLayout= itemView.findViewById(R.id.Law_Theme);

            // The bold font is loaded from the app's assets each time a holder is created, so that
            // asset path must exist or creating the holder fails.
            Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/IRANSans_Bold.ttf");
            boldTextLaw.setTypeface(boldFont);
        }
    }
}
