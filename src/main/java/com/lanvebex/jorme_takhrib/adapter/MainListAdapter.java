/*
 * Builds the main menu, where each row shows a MainItem's icon and title, and a tap on a row acts
 * on the item's id, from 1 to 11, to open a screen, show a dialog or run a check. The constructor
 * reads everything the taps need from DatabaseHelper once: the last-studied id, section and title,
 * the fields of the activation rows and the sound state. The click listeners read only these
 * cached fields, so later database changes are seen only by a newly built adapter. Each handled
 * tap first plays ClickSound when the sound state is 1.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvebex.jorme_takhrib.About;
import com.lanvebex.jorme_takhrib.About_Book;
import com.lanvebex.jorme_takhrib.ActivationManager;
import com.lanvebex.jorme_takhrib.Bookmark;
import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.lanvebex.jorme_takhrib.General_Search;
import com.lanvebex.jorme_takhrib.List_Sub_Sub;
import com.lanvebex.jorme_takhrib.List_Sub_Sub_Details;
import com.lanvebex.jorme_takhrib.Products_cat;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.Setting;
import com.lanvebex.jorme_takhrib.Writer;
import com.lanvebex.jorme_takhrib.MainItem;

import java.util.List;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.MainListViewHolder> {
    private Context context;
    private DatabaseHelper databaseHelper;
    private List<MainItem> items;
    private int SoundEnabled;
    private String lastStudiedName;
    private String author;
    private int SearchEnabled;
    private String publisherAc;
    /**
     * Taken from getResumeStudy. The value 0 means nothing has been studied yet, and any other
     * value is passed on as the "id" extra when resuming.
     */
    private int lastStudiedType;
    /**
     * Taken from getType. The value 1 resumes into List_Sub_Sub and 2 into List_Sub_Sub_Details;
     * any other value makes the resume tap do nothing after the sound.
     */
    private int lastStudiedSection;
    private Cursor c;
    private String activationValue;
    private String sug;
    private ActivationManager sharedActivationManager;
    public MainListAdapter(Context context, List<MainItem> items) {
        databaseHelper=new DatabaseHelper(context);
        this.context=context;
        this.items=items;
        lastStudiedType=databaseHelper.getResumeStudy();
        lastStudiedSection=databaseHelper.getType();
        lastStudiedName=databaseHelper.getTitle();
        c=databaseHelper.getActivation();
        // Each row overwrites all five fields, so the last row's values win. With no rows, the
        // strings stay null and SearchEnabled stays 0.
        while(c.moveToNext()) {
            activationValue=c.getString(2);
            author=c.getString(5);
            SearchEnabled=c.getInt(6);
            publisherAc=c.getString(7);
            sug=c.getString(9);
        }
        // The value 1 enables the click sound in every case below; any other value silences it.
        SoundEnabled=databaseHelper.getSoundState();
        sharedActivationManager=new ActivationManager(context,SoundEnabled);
    }

    @Override
    public MainListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View rowView = LayoutInflater.from(context).inflate(R.layout.rows_main_list, parent, false);
        return new MainListViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(MainListViewHolder holder, int position) {
        // Declared final so the anonymous listener can capture the item bound at this position.
        final MainItem item=items.get(position);
        final ActivationManager activationManager = new ActivationManager(context,SoundEnabled);
        holder.icon.setImageDrawable(item.getIcon());
        holder.titleView.setText(item.getTitle());

        // The listener is replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no default branch, so an id outside 1 to 11 plays no sound and does
                // nothing.
                switch (item.getId()) {

                    case 1:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        context.startActivity(new Intent(context, com.lanvebex.jorme_takhrib.List.class));
                        break;

                    case 2:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        context.startActivity(new Intent(context, Writer.class));
                        break;

                    case 3:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        // The resume tap needs a stored id. With 0 it only shows a toast;
                        // otherwise the section decides the target screen, and both targets get
                        // the same "id" and "title" extras.
                        if(lastStudiedType==0){
                            Toast.makeText(context, "تاکنون مطالعه ای نداشته اید.", Toast.LENGTH_LONG).show();
                        }
                        else {
                            if (lastStudiedSection == 1) {
                                Intent intent = new Intent(context, List_Sub_Sub.class);
                                intent.putExtra("id", lastStudiedType);
                                intent.putExtra("title", lastStudiedName);
                                context.startActivity(intent);
                            } else if (lastStudiedSection == 2) {
                                Intent intent = new Intent(context, List_Sub_Sub_Details.class);
                                intent.putExtra("id", lastStudiedType);
                                intent.putExtra("title", lastStudiedName);
                                context.startActivity(intent);
                            }
                        }
                        break;

                    case 4:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        context.startActivity(new Intent(context, Bookmark.class));
                        break;

                    case 5:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        // Search opens only with a valid activation bound to this device
                        if(SearchEnabled==1) {
                            // The checks run in order: the flag must be 1, the decrypted sug must
                            // equal the fixed token, and publisherAc must equal the device id. For
                            // example, with the flag at 1 and a matching token but a stored id
                            // that differs from the device's, the prompt is shown. When the flag
                            // is not 1, sug is never decrypted.
                            String getSug = activationManager.decrypt(sug);
                            if (getSug.equals("SE_AC_IS_SU")) {
                                String mDeviceId = activationManager.getDeviceId2(context);
                                if (publisherAc.equals(mDeviceId)) {
                                    context.startActivity(new Intent(context, General_Search.class));
                                } else {
                                    activationManager.showActivatePrompt(context,SoundEnabled);
                                }
                            }
                            else{
                                activationManager.showActivatePrompt(context,SoundEnabled);
                            }
                        }
                        else{
                            activationManager.showActivatePrompt(context,SoundEnabled);
                        }
                        break;

                    case 6:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        context.startActivity(new Intent(context, About_Book.class));
                        break;

                    case 7:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        // The product catalog opens only when a network is available; otherwise a
                        // toast asks the user to connect.
                        if(activationManager.isNetworkAvailable(context)) {
                            context.startActivity(new Intent(context, Products_cat.class));
                        }
                        else{
                            Toast.makeText(context, "دستگاه خود را به اینترنت متصل کنید.", Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 8:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        context.startActivity(new Intent(context, About.class));
                        break;
                    case 9:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        context.startActivity(new Intent(context, Setting.class));
                        break;

                    case 10:
                        if (SoundEnabled == 1) {
                            ClickSound.play(context);
                        }
                        // The support dialog receives the sound state so that its own buttons can
                        // follow the same setting.
                        activationManager.showSupportDialog(context, SoundEnabled);
                        break;

                    case 11:
                        if(SoundEnabled==1){
                            ClickSound.play(context);
                        }
                        // As in case 7, the update check starts only with a network; otherwise the
                        // same connect toast appears.
                        if(activationManager.isNetworkAvailable(context)) {
                            activationManager.checkUpdate();
                        }
                        else{
                            Toast.makeText(context, "دستگاه خود را به اینترنت متصل کنید.", Toast.LENGTH_LONG).show();
                        }
                        break;

                }            }
        });
}

    @Override
    public int getItemCount() {
        // The count comes from the caller's list, which is held by reference, so changes to that
        // list show only after the adapter is notified.
        return items.size();
    }

    /**
     * Looks up the icon and title views once per inflated row, so binds reuse them instead of
     * searching the view tree again.
     */
    public class MainListViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView titleView;
        public MainListViewHolder(View itemView) {
            super(itemView);
            icon= itemView.findViewById(R.id.icon_list_main);
            titleView= itemView.findViewById(R.id.title_list_main);
        }
    }
}
