/*
 * Saves settings through the Setting screen, then checks the row DatabaseHelper.getSettings
 * returns and how the next List_Sub_Sub screen shows a law. The row is read by column index, so
 * the assertions follow the store's column order. A text size that is not a whole number is
 * refused, and the stored size keeps its default of 15.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.context;
import static com.lanvebex.jorme_takhrib.TestSupport.extras;
import static com.lanvebex.jorme_takhrib.TestSupport.row;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void savedSettingsLandInSettingAndShowInTheNextLawScreen() {
        Setting screen = start(Setting.class);
        EditText textSize = screen.findViewById(R.id.setting_text_size);
        // Before any save, the field shows the stored default of 15.
        assertEquals("15", textSize.getText().toString());
        ((RadioButton) screen.findViewById(R.id.setting_night)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.setting_display)).setChecked(true);
        textSize.setText("22");
        ((EditText) screen.findViewById(R.id.setting_line_space)).setText("1.5");
        screen.findViewById(R.id.setting_save).performClick();
        assertEquals("تنظیمات ذخیره شد.", toast());

        // After the save, night mode reads 2 in column 1 and the checked display box reads 1 in
        // column 2. Text size and line spacing are stored as the typed strings, and column 5 reads
        // 0.
        Cursor setting = new DatabaseHelper(context()).getSettings();
        assertTrue(setting.moveToFirst());
        assertEquals(2, setting.getInt(1));
        assertEquals(1, setting.getInt(2));
        assertEquals("22", setting.getString(3));
        assertEquals("1.5", setting.getString(4));
        assertEquals(0, setting.getInt(5));

        // A law screen opened after saving must use the night background, the day color for the
        // text and 22sp text, and must keep the screen on.
        List_Sub_Sub law = start(List_Sub_Sub.class, extras(List_Sub_Sub.class, 1, "مراحل رسیدگی به جرم تخریب"));
        View first = row((RecyclerView) law.findViewById(R.id.recycler_view), 0);
        int night = ContextCompat.getColor(law, R.color.theme_night);
        assertEquals(night, ((ColorDrawable) first.findViewById(R.id.Law_Theme).getBackground()).getColor());
        TextView text = first.findViewById(R.id.text_law);
        assertEquals(ContextCompat.getColor(law, R.color.theme_day), text.getCurrentTextColor());
        // getTextSize is in pixels, so 22sp becomes 22 times scaledDensity (22.0 at a
        // scaledDensity of 1.0), checked within 0.01.
        assertEquals(22 * law.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        assertTrue((law.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void aTextSizeThatIsNotAWholeNumberIsNotSaved() {
        // 16.5 is not a whole number, so the save is refused with the toast and column 3 still
        // holds 15.
        Setting screen = start(Setting.class);
        ((EditText) screen.findViewById(R.id.setting_text_size)).setText("16.5");
        screen.findViewById(R.id.setting_save).performClick();
        assertEquals("اندازه متن را با عدد صحیح و فاصله خطوط را با عدد وارد کنید!", toast());
        Cursor setting = new DatabaseHelper(context()).getSettings();
        assertTrue(setting.moveToFirst());
        assertEquals("15", setting.getString(3));
    }
}
