/*
 * Lists CrimeCategory titles and opens List_Sub_Sub for a tapped row only when the stored
 * activation passes three checks. The constructor copies the activation row from DatabaseHelper
 * into fields, reads the sound flag and builds one shared ActivationManager. On a click, the
 * access level must be 1, the license code passed through decrypt must equal a fixed string, and
 * the account token must equal the device id from ActivationManager. If all three pass, a loading
 * dialog shows and the next screen starts after 100 ms. Otherwise an activation prompt is shown,
 * from the shared manager or from a newly built one depending on which check failed.
 */
package com.lanvebex.jorme_takhrib.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvebex.jorme_takhrib.ActivationManager;
import com.lanvebex.jorme_takhrib.ClickSound;
import com.lanvebex.jorme_takhrib.DatabaseHelper;
import com.lanvebex.jorme_takhrib.List_Sub_Sub;
import com.lanvebex.jorme_takhrib.R;
import com.lanvebex.jorme_takhrib.CrimeCategory;

import java.util.List;

public class SubTopicListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CrimeCategory> items;
    private DatabaseHelper db;
    private Cursor cursor;
    private String sectionKey;
    private String sectionTitle;
    /**
     * Starts at 0, so when there is no activation row every click ends in the activation prompt.
     */
    private int accessLevel = 0;
    private String accountToken;
    private String licenseCode;
    private int soundEnabled;
    /**
     * The delayed task dismisses this instance's dialog field, so showLoadingDialog must have run
     * on this same instance first.
     */
    private ActivationManager subscription;

    public SubTopicListAdapter(Context context, List<CrimeCategory> allItems){
        this.context = context;
        this.items = allItems;

        // init db
        this.db = new DatabaseHelper(this.context);
        this.cursor = db.getActivation();
        // Only the last activation row's values survive the loop.
        while (cursor.moveToNext()){
            this.sectionKey = cursor.getString(2);
            this.sectionTitle = cursor.getString(5);
            this.accessLevel = cursor.getInt(6);
            this.accountToken = cursor.getString(7);
            this.licenseCode = cursor.getString(9);
        }

        // init sound
        this.soundEnabled = db.getSoundState();

        // init subscription
        this.subscription = new ActivationManager(this.context, this.soundEnabled);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SubTopicViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(context).inflate(R.layout.rows_all_list, parent, false);
        return new SubTopicViewHolder(v);
    }

    public void bindItem(SubTopicViewHolder holder, int position){
        final CrimeCategory item = items.get(position);
        holder.titleView.setText(item.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start sound
                if (soundEnabled == 1){
                    ClickSound.play(context);
                }

                // open only when the activation is valid for this device
                if (accessLevel == 1){
                    // The license code is passed through decrypt on every click; the result is not
                    // cached.
                    String access = subscription.decrypt(licenseCode);
                    if (access.equals("SE_AC_IS_SU")){
                        // Ties the activation to one device: a token stored for another device
                        // fails this check.
                        if (accountToken.equals(subscription.getDeviceId2(context))){
                            subscription.showLoadingDialog(context, "در حال بارگذاری...", false, false);

                            // intent
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(context, List_Sub_Sub.class);
                                    // The "id" and "title" keys must match what List_Sub_Sub
                                    // reads.
                                    i.putExtra("id", item.getId());
                                    i.putExtra("title", item.getTitle());
                                    context.startActivity(i);

                                    // stop dialog
                                    subscription.dialog.dismiss();
                                }
                            }, 100);
                        } else {
                            // A device mismatch reuses the shared manager for the prompt.
                            subscription.showActivatePrompt(context, soundEnabled);
                        }
                    } else {
                        // A string mismatch builds a fresh ActivationManager with the same context
                        // and sound flag, just to show the prompt.
                        ActivationManager act = new ActivationManager(context, soundEnabled);
                        act.showActivatePrompt(context, soundEnabled);
                    }
                } else {
                    // An access level other than 1, including the default 0, also shows the prompt
                    // from a freshly built manager.
                    ActivationManager act = new ActivationManager(context, soundEnabled);
                    act.showActivatePrompt(context, soundEnabled);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only SubTopicViewHolder instances.
        this.bindItem((SubTopicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return this.inflateViewHolder(parent, viewType);
    }

    /**
     * Looks up the title view once per inflated row, for reuse on every rebind.
     */
    public class SubTopicViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;

        public SubTopicViewHolder(View itemView) {
            super(itemView);

            // get views
            titleView = itemView.findViewById(R.id.all_list_title);
        }
    }
}
