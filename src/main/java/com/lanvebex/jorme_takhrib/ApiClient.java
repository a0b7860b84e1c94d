/*
 * Wraps the app's HTTP calls on a Volley queue. Each fetch method builds a GET JsonArrayRequest,
 * sets an 18-second timeout and enqueues it. When the array arrives on the main thread, the method
 * turns it into a JSONObject or a list of records and passes that to the caller's callback. Every
 * error listener is empty, so on a network failure no callback runs at all. The activation check
 * also stores each returned entry through DatabaseHelper and then either restarts the app with
 * restartApp or shows ActivationManager's error dialog, so its context must be an Activity.
 */
package com.lanvebex.jorme_takhrib;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.lanvebex.jorme_takhrib.CaseRecords.Category;
import com.lanvebex.jorme_takhrib.CaseRecords.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    // One queue, and so one set of dispatcher threads, serves every ApiClient of the process.
    private static RequestQueue requestQueue;
    private ActivationManager activation;
    private Context context;
    private DatabaseHelper settings;

    public interface BookCastCallback {
        void onResult(JSONObject json);
    }

    public interface UserInfoCallback {
        void onUserInfo(JSONObject json);
    }

    public interface LinksCallback {
        void onLinksLoaded(List<Product> list);
    }

    public interface TopicsCallback {
        void onTopicsLoaded(List<Category> list);
    }

    /**
     * The context must be an Activity if checkUserActivation or restartApp will run, because
     * restartApp casts it. The shared queue is created only on the first construction and from the
     * application context, so the queue never holds on to this context.
     */
    public ApiClient(Context context) {
        this.context = context;
        this.settings = new DatabaseHelper(context);
        this.activation = new ActivationManager(context, this.settings.getSoundState());
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public void fetchBookCast(final BookCastCallback callback) {
        JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET,
                "http://activate.publisher.example/book_cast.php?Security_Access=YOUR_ACCESS_KEY&book_cast=" + this.context.getString(R.string.book_id),
                null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Only the last object that parsed is kept. An entry that fails to parse
                        // leaves obj at the previous one, and for an empty array obj stays null,
                        // so the callback receives null.
                        int i = 0;
                        JSONObject obj = null;
                        while (i < response.length()) {
                            try {
                                obj = response.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            i++;
                        }
                        // the last entry of the array is handed over
                        callback.onResult(obj);
                    }
                }, new Response.ErrorListener() {
            // On a failed request nothing happens and the callback is never invoked.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // 18000 ms timeout with Volley's default of one retry and backoff multiplier 1. The first
        // try may wait 18 s and the retry 18000 + 18000 × 1 = 36000 ms, so an unreachable server
        // takes up to about 54 s before the error listener runs.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(getRequest);
    }

    public void fetchTopics(final TopicsCallback callback) {
        JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET,
                "http://android.publisher.example/once_all/YOUR_PATH_KEY/Re-Ca.php?isApp=true",
                null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        List<Category> topics = new ArrayList<>();
                        // An entry missing id or title, or with a non-integer id, is skipped while
                        // the rest still reach the list. An empty array yields an empty list
                        // rather than null.
                        for (int i = 0; i < response.length(); i++) {
                            Category topic = new Category();
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                topic.setId(jsonObject.getInt("id"));
                                topic.setTitle(jsonObject.getString("title"));
                                topics.add(topic);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onTopicsLoaded(topics);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        getRequest.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(getRequest);
    }

    public void fetchTopicLinks(final LinksCallback callback, String catid) {
        // catid is URL-encoded so that spaces or ampersands in it cannot split the query string.
        JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET,
                "http://android.publisher.example/once_all/YOUR_PATH_KEY/R-P.php?isApp=true&id=" + Uri.encode(catid),
                null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        List<Product> links = new ArrayList<>();
                        // Each Product needs title, image and link as strings, and one missing key
                        // drops only that entry.
                        for (int i = 0; i < response.length(); i++) {
                            Product product = new Product();
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                product.setTitle(jsonObject.getString("title"));
                                product.setImage(jsonObject.getString("image"));
                                product.setLink(jsonObject.getString("link"));
                                links.add(product);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onLinksLoaded(links);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        getRequest.setRetryPolicy(new DefaultRetryPolicy(18000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(getRequest);
    }

    public void checkUserActivation(final UserInfoCallback callback, final String getid, final String curreDate, final String dbDate) {
        // Method 0 is Volley's GET. The activation code is URL-encoded, and the table name comes
        // from a string resource.
        JsonArrayRequest getRequest = new JsonArrayRequest(0,
                "http://activate.publisher.example/G-U-I.php?Security_Get_User_Info=YOUR_USER_INFO_KEY&code_activate=" + Uri.encode(getid) + "&tbl=" + this.context.getString(R.string.tbl),
                null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        JSONObject obj = null;
                        // Each object in the reply is handled in turn: its fields are stored
                        // through updateActivation together with the device id and an encrypted
                        // marker.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                obj = response.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                continue;
                            }
                            boolean success;
                            try {
                                success = ApiClient.this.settings.updateActivation(obj.getString("code"), obj.getString("device"), obj.getString("email"), obj.getString("phoneNumber"), obj.getString("android"), obj.getInt("numberUse"), ApiClient.this.activation.getDeviceId2(ApiClient.this.context), ApiClient.this.activation.encrypt("SE_AC_IS_SU"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                success = false;
                            }
                            // a stored activation restarts the app, otherwise the error dialog is shown
                            if (success) {
                                // restartApp ends the process, so after the first stored entry
                                // neither the loop nor the callback below is reached.
                                ApiClient.this.restartApp(0);
                            } else {
                                ApiClient.this.activation.showErrorDialog(ApiClient.this.context, ApiClient.this.settings.getSoundState(), getid, curreDate, dbDate, ApiClient.this.activation.getDeviceId2(ApiClient.this.context));
                            }
                        }
                        // Reached only when no entry was stored. obj is then the last parsed
                        // object, or null for an empty array, and the error dialog has already
                        // been shown once for each failed entry.
                        callback.onUserInfo(obj);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Same 18 s timeout, single retry and multiplier 1 as the other requests, written as
        // literal values.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        requestQueue.add(getRequest);
    }

    // schedules the splash screen and ends the process
    public void restartApp(int duration) {
        // Casts the context to Activity to reuse its launch intent's flags, so a non-Activity
        // context throws ClassCastException here. The "alarm" service is AlarmManager, and type 1
        // is RTC, a wall-clock time that matches System.currentTimeMillis(). With duration 0 the
        // splash screen is scheduled for the current moment.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, new Intent(this.context, Splash.class), ((Activity) this.context).getIntent().getFlags());
        ((AlarmManager) this.context.getSystemService("alarm")).set(1, System.currentTimeMillis() + duration, pendingIntent);
        // Exits right after arming the alarm; the pending intent is what brings the app back,
        // starting at Splash.
        System.exit(2);
    }
}
