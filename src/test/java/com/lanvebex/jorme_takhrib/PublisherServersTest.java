/*
 * Runs Products_cat, Products and Main's update row against the servers that
 * TestSupport.startStubs starts before each test. Loading is asynchronous, so each step waits with
 * await until an adapter, an image or a dialog appears. Only then does it check counts, titles and
 * the ACTION_VIEW intents that taps start. One test also counts Volley NetworkDispatcher threads
 * around loading the product list.
 */
package com.lanvebex.jorme_takhrib;

import static com.lanvebex.jorme_takhrib.TestSupport.await;
import static com.lanvebex.jorme_takhrib.TestSupport.dialogMessage;
import static com.lanvebex.jorme_takhrib.TestSupport.latestDialog;
import static com.lanvebex.jorme_takhrib.TestSupport.nextStarted;
import static com.lanvebex.jorme_takhrib.TestSupport.pressPositive;
import static com.lanvebex.jorme_takhrib.TestSupport.row;
import static com.lanvebex.jorme_takhrib.TestSupport.start;
import static com.lanvebex.jorme_takhrib.TestSupport.startStubs;
import static com.lanvebex.jorme_takhrib.TestSupport.tapRow;
import static com.lanvebex.jorme_takhrib.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The products and the update check, against the stand-in for the publisher's servers. */
@RunWith(RobolectricTestRunner.class)
public class PublisherServersTest {

    /**
     * Counts live threads that are Volley NetworkDispatcher instances. Each started Volley request
     * queue runs its own dispatchers, so an extra queue raises this count.
     */
    private static long dispatcherThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Before
    public void startTheStubs() throws Exception {
        startStubs();
    }

    @Test
    public void theCategoriesThenOneCategorysProductsAndTheirLinks() throws Exception {
        Products_cat categories = start(Products_cat.class);
        final RecyclerView categoryList = categories.findViewById(R.id.recycler_view);
        await(() -> categoryList.getAdapter() != null);
        // Taken after the categories have loaded, so the later comparison catches any dispatcher
        // threads the product screen adds.
        long dispatchers = dispatcherThreads();
        assertEquals(2, categoryList.getAdapter().getItemCount());
        assertEquals("نرم افزارهای حقوقی", text(row(categoryList, 1), R.id.title_products_list));
        tapRow(categoryList, 1);
        Intent opened = nextStarted(categories);
        assertEquals(Products.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("id", 0));

        // Products is started with the intent Products_cat produced, so it receives category id 2
        // and the title checked next.
        Products products = start(Products.class, opened);
        assertEquals("نرم افزارهای حقوقی", text(products.getWindow().getDecorView(), R.id.titleToolbar));
        final RecyclerView productList = products.findViewById(R.id.recycler_view);
        await(() -> productList.getAdapter() != null);
        assertEquals(1, productList.getAdapter().getItemCount());
        assertEquals(dispatchers, dispatcherThreads());
        assertEquals("نرم افزار نمونه", text(row(productList, 0), R.id.title_products_list));
        final ImageView image = row(productList, 0).findViewById(R.id.icon_products_list);
        // The product image arrives separately, so the test waits for a drawable before tapping
        // the row.
        await(() -> image.getDrawable() != null);

        tapRow(productList, 0);
        Intent link = nextStarted(products);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://publisher.example/products/app-1", link.getDataString());
    }

    @Test
    public void updateOffersTheNewerVersionsLink() throws Exception {
        Main main = start(Main.class);
        tapRow(main.findViewById(R.id.recycler_view), 10);
        // The update check answers asynchronously, so the test waits until an AlertDialog is
        // showing before reading its message.
        await(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        assertTrue(dialogMessage().contains("نسخه جدید"));
        // Confirming opens the download address of the newer version.
        pressPositive();
        assertEquals("http://publisher.example/download/jorme_takhrib-2", nextStarted(main).getDataString());
    }
}
