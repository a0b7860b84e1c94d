/*
 * Robolectric tests of the activation prompt that a gated row opens. typeCode starts Main, taps
 * row 4 of its list, types the code into the prompt's first EditText and presses the positive
 * button. A blank code, or any code without a network, is refused with a toast, and the prompt
 * stays the latest dialog. With the stub server running, a code brings up a ProgressDialog, then a
 * rejection toast, and the dialog is dismissed. The last test checks that only encrypt's output
 * decrypts back to the marker.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.await;
import static com.lanvebex.jorme_takhrib.TestSupport.disconnect;
import static com.lanvebex.jorme_takhrib.TestSupport.latestDialog;
import static com.lanvebex.jorme_takhrib.TestSupport.pressPositive;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.startStubs;
import static com.lanvebex.jorme_takhrib.TestSupport.tapRow;
import static com.lanvebex.jorme_takhrib.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activation prompt that the gated rows show, and the licence server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    /**
     * Depth-first walk of the view tree that returns the first EditText it meets, or null if there
     * is none, so the test does not depend on the field's id.
     */
    private static EditText codeField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = codeField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog typeCode(String code) {
        Main main = start(Main.class);
        // Row 4 is the gated row that opens the activation prompt instead of its list.
        tapRow(main.findViewById(R.id.recycler_view), 4);
        Dialog prompt = latestDialog();
        codeField(prompt.getWindow().getDecorView()).setText(code);
        pressPositive();
        return prompt;
    }

    @Test
    public void anEmptyCodeIsRefusedBeforeAnythingIsSent() {
        // A code of only spaces gets the empty-code toast, so input must be trimmed before the
        // empty check.
        Dialog prompt = typeCode("  ");
        assertEquals("کد فعال سازی را وارد کنید!", toast());
        // The prompt still being the latest dialog shows that no progress dialog opened, so
        // nothing was sent.
        assertEquals(prompt, latestDialog());
    }

    @Test
    public void withoutANetworkTheCodeIsNotSent() {
        disconnect();
        Dialog prompt = typeCode("12345");
        assertEquals("دستگاه خود را به اینترنت متصل کنید.", toast());
        assertEquals(prompt, latestDialog());
    }

    @Test
    public void aTypedCodeReachesTheLicenceServerAndIsNotAccepted() throws Exception {
        startStubs();
        typeCode("12345");
        final Dialog loading = latestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The server's answer arrives asynchronously, so the test polls until a toast appears; by
        // then the loading dialog must already be dismissed.
        await(() -> toast() != null);
        assertEquals("کد فعال سازی پذیرفته نشد!", toast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void onlyTheEncodedMarkerDecodesToTheMarker() {
        ActivationManager manager = new ActivationManager(TestSupport.context(), 0);
        assertEquals("SE_AC_IS_SU", manager.decrypt(manager.encrypt("SE_AC_IS_SU")));
        // Empty text, the plain marker and text that was never encoded must all decrypt to
        // something other than the marker, so none of them can pass as an activation.
        assertNotEquals("SE_AC_IS_SU", manager.decrypt(""));
        assertNotEquals("SE_AC_IS_SU", manager.decrypt("SE_AC_IS_SU"));
        assertNotEquals("SE_AC_IS_SU", manager.decrypt("%%not encoded%%"));
    }
}
