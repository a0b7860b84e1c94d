/*
 * Shows a screen with two fixed HTML-formatted text blocks and four buttons, each of which dials a
 * fixed number directly with ACTION_CALL. On every tap a button checks the CALL_PHONE permission.
 * Without it, the tap only asks for the permission and places no call, so the user must tap again
 * once it is granted. The toolbar back arrow closes the screen, first playing a click sound when
 * the stored sound setting is 1.
 */
package com.lanvebex.jorme_takhrib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Writer extends AppCompatActivity {
    private ActivationManager activation;
    private DatabaseHelper database;
    /**
     * Sound setting read once in onCreate; a value of 1 makes the back arrow play a click.
     */
    private int soundMode;

    /**
     * Checked on every tap rather than cached, so a permission granted or revoked in the meantime
     * is seen.
     */
    private boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCallPermission() {
        // 200 is the request code returned to the activity's permission-result callback for this
        // request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.writer);

        database = new DatabaseHelper(this);
        soundMode = database.getSoundState();
        // Built with the sound setting just read, the same way ApiClient builds its own
        // ActivationManager.
        activation = new ActivationManager(this, soundMode);

        ((TextView) findViewById(R.id.titleToolbar)).setText("مشاوره با نویسنده");
        ((ImageView) findViewById(R.id.backToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode == 1) {
                    ClickSound.play(Writer.this);
                }
                Writer.this.finish();
            }
        });

        // The layout must contain all four buttons; otherwise findViewById returns null and
        // setting a listener below throws.
        Button tel1 = findViewById(R.id.tel1);
        Button tel2 = findViewById(R.id.tel2);
        Button tel3 = findViewById(R.id.tel3);
        Button tel4 = findViewById(R.id.tel4);

        ((TextView) findViewById(R.id.tv1)).setText(Html.fromHtml("<b>رزرو وقت مشاوره با مولف کتاب</b><br />انتشارات نمونه با افتخار اعلام میدارد جهت حل و فصل مشکلات حقوقی شهروندان محترم یا پاسخ به سولات و ابهامات خریداران کتاب از نظر فنی و حقوقی امکان جلسه مشاوره حضوری با مولف کتاب (وکیل محترم پایه یک دادگستری) فراهم شده است کافی است با یکی از شماره های ذیل تماس حاصل فرمایید.\n"));
        ((TextView) findViewById(R.id.tv2)).setText(Html.fromHtml("<b>چگونه وکیل متخصص انتخاب کنیم؟</b><br />برای انتخاب وکیل خوب، وکیل متخصص، وکیل متعهد باید سه موضوع را مدنظر داشت:<br /><b>اولاً:</b> سوابق علمی و دانشگاهی وکیل به همراه کارهای پژوهشی و کتابها و مقالات تالیف شده وی را بررسی تا رشته تخصصی وکیل در حوزه حقوق مشخص گردد.<br /><b>ثانیاً:</b> سوابق عملی وکیل و مدت زمان فعالیت به کار وی  و تعداد پرونده هایی که وکیل در موضوع مورد مشاوره\u200Cای شما یا مشکل حقوقی شما انجام داده است بررسی شود. تا میزان موفقیت وی در این دعاوی مشخص گردد:<br /><b>ثالثاً:</b> وکیل خوب و متخصص باید مورد اعتماد و تابع اخلاقیات و قانون باشد بنابراین اگر این خصیصه در وکیل متبلور نباشد اعتماد کردن به ایشان کار درستی نیست شناخت این خصیصه در جلسه اول مشاوره با توجه به نوع توضیحات وکیل مشخص می\u200Cشود."));
        tel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call at once without showing the dialer, which is why the
                // permission is checked first; starting it without the permission throws a
                // SecurityException.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:02100000001"));
                if (Writer.this.hasCallPermission()) {
                    Writer.this.startActivity(intent);
                } else {
                    // The request is asynchronous, so this tap ends without a call even if the
                    // user grants the permission.
                    Writer.this.requestCallPermission();
                }
            }
        });
        // Same flow as the first button, with its own number.
        tel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:02100000002"));
                if (Writer.this.hasCallPermission()) {
                    Writer.this.startActivity(intent);
                } else {
                    Writer.this.requestCallPermission();
                }
            }
        });
        // Same flow again for the third number.
        tel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:02100000003"));
                if (Writer.this.hasCallPermission()) {
                    Writer.this.startActivity(intent);
                } else {
                    Writer.this.requestCallPermission();
                }
            }
        });
        // Same flow for the fourth number.
        tel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:02100000004"));
                if (Writer.this.hasCallPermission()) {
                    Writer.this.startActivity(intent);
                } else {
                    Writer.this.requestCallPermission();
                }
            }
        });
        ((LinearLayout) findViewById(R.id.shadow)).bringToFront();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
