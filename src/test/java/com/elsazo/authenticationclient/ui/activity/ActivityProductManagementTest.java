/*
 * Drives the product screen reached from the commodity tab against a fresh stub server. It covers
 * paging and the filter panel on the list, the detail screen with its price range check, and a
 * fixed price cut for one category through ActivitySetPrice and ActivitySetPriceCategory. setUp
 * resets the server, logs in, taps the product card and keeps the opened screen and its list.
 * Steps that wait on the server are followed by Backend.pass(2000), and determine bundles the
 * filter confirm with that wait. Stored values are read through product, which looks up the
 * server's products by productId.
 */
package com.elsazo.authenticationclient.ui.activity;

import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.next;
import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.row;
import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.tapRow;
import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 12: products from the commodity tab: list, filters, detail, price, custom price by category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityProductManagementTest {

    private StubServer server;
    private ActivityProductManagement screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        AppCompatActivity tab = CommodityScreens.tab();
        Screens.tap(tab.findViewById(R.id.cv_product));
        screen = next(tab, ActivityProductManagement.class);
        list = screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void pagesFiltersAndSearchesProducts() throws Exception {
        Screens.save(screen, "product_management");
        // The first page holds 10 products, and the load more below brings the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("货品编码：MF-0530-4L", texts(list, R.id.tv_iutem_productNo).get(0));
        assertEquals("配件品牌：美孚 | 车品牌：大众", texts(list, R.id.tv_item_carBrand).get(0));
        // a page that fails to load is asked for again by the next load more
        Backend.loadMoreAfterAFailure(screen.<com.scwang.smart.refresh.layout.SmartRefreshLayout>findViewById(R.id.refreshLayout));
        assertEquals(12, list.getAdapter().getItemCount());

        // name and car brand
        Screens.tap(screen.findViewById(R.id.tv_screen));
        // The name is typed before the car brand list is opened, and the two apply together when
        // the panel is confirmed.
        text(R.id.et_name).setText("机油");
        Screens.tap(screen.findViewById(R.id.et_brand));
        Backend.pass(2000);
        RecyclerView picks = screen.findViewById(R.id.rv_other);
        // The car brand picks are listed only after the tap on et_brand and the wait; choosing one
        // writes its name into et_brand.
        assertEquals(Arrays.asList("大众", "丰田", "本田", "别克"), texts(picks, R.id.tv_item_name));
        tapRow(picks, R.id.tv_item_name, "丰田");
        assertEquals("丰田", text(R.id.et_brand).getText().toString());
        determine();
        // With the name and the brand together, a single product is left.
        assertEquals(Collections.singletonList("货品编码：MF-0540-4L"), texts(list, R.id.tv_iutem_productNo));

        // category, parts brand found by search, stock range
        Screens.tap(screen.findViewById(R.id.tv_reset));
        // After tv_reset, tapping et_classify loads the category tree, with the three top levels
        // first.
        Screens.tap(screen.findViewById(R.id.et_classify));
        Backend.pass(2000);
        RecyclerView classes = screen.findViewById(R.id.rv_classify);
        assertEquals(Arrays.asList("保养件", "制动系统", "电器"), texts(classes, R.id.tv_item_name));
        // Tapping a row replaces the rows with that row's children, so the tree is walked one
        // level per tap. tv_classify_determine then takes the last tapped level, 滤清器, and not one
        // of the rows it shows.
        tapRow(classes, R.id.tv_item_name, "保养件");
        tapRow(classes, R.id.tv_item_name, "滤清器");
        assertEquals(Arrays.asList("机油滤清器", "空气滤清器"), texts(classes, R.id.tv_item_name));
        Screens.tap(screen.findViewById(R.id.tv_classify_determine));
        assertEquals("滤清器", text(R.id.et_classify).getText().toString());
        Screens.tap(screen.findViewById(R.id.et_trademark));
        Backend.pass(2000);
        // The parts brand list opens with 5 brands, and the search below narrows it to one.
        assertEquals(5, picks.getAdapter().getItemCount());
        EditText search = screen.findViewById(R.id.et_search);
        // The search is fired through the keyboard search action once the text is set.
        search.setText("bs");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.pass(2000);
        assertEquals(Collections.singletonList("博世"), texts(picks, R.id.tv_item_name));
        tapRow(picks, R.id.tv_item_name, "博世");
        // et_min sets the low end of the stock range; category, brand and a minimum of 70 together
        // leave BS-AF0061 alone.
        text(R.id.et_min).setText("70");
        determine();
        assertEquals(Collections.singletonList("货品编码：BS-AF0061"), texts(list, R.id.tv_iutem_productNo));

        // nothing matches: the list empties
        text(R.id.et_productNo).setText("XX-404");
        // A product code that no product has, added on top of the earlier filters, empties the
        // list instead of leaving the old rows.
        determine();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void detailChangesThePriceTheListShows() throws Exception {
        // The first row's detail shows the fields of product 17400000000001 and the range its
        // price may be set in.
        ActivityProductDetail detail = openFirstProduct();
        Screens.save(detail, "product_detail");
        assertEquals("美孚1号全合成机油 5W-30 4L", text(detail, R.id.tv_product_name));
        assertEquals("保养件>机油>全合成机油", text(detail, R.id.tv_category));
        // A new price must fall within 350.0~450.0; both the current 398.0 and the 380 set below
        // lie inside it.
        assertEquals("350.0~450.0", text(detail, R.id.tv_price_section));
        assertEquals("美孚", text(detail, R.id.tv_trademark));
        assertEquals("是", text(detail, R.id.tv_supply_mode));
        RecyclerView parameters = detail.findViewById(R.id.rv_parameter_list);
        assertEquals(Arrays.asList("5W-30", "4L"), texts(parameters, R.id.tv_item_desc));
        assertEquals("398.0", text(detail, R.id.et_price));

        ((EditText) detail.findViewById(R.id.et_price)).setText("380");
        Screens.tap(detail.findViewById(R.id.tv_save));
        Backend.pass(2000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The detail saves the new price as customPrice, and the list row it was opened from shows
        // 380.0 afterwards.
        assertEquals(380.0, product("17400000000001").get("customPrice").getAsDouble(), 0);
        assertEquals("380.0", texts(list, R.id.tv_item_price).get(0));
    }

    @Test
    public void priceOutsideTheRangeIsRefused() throws Exception {
        // 999 is above 450.0, so the save is refused with a toast that quotes the range;
        // customPrice stays 0.0 and the first row keeps 398.0.
        ActivityProductDetail detail = openFirstProduct();
        ((EditText) detail.findViewById(R.id.et_price)).setText("999");
        Screens.tap(detail.findViewById(R.id.tv_save));
        Backend.pass(2000);
        assertEquals("价格需在调价区间350.0~450.0内", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, product("17400000000001").get("customPrice").getAsDouble(), 0);
        assertEquals("398.0", texts(list, R.id.tv_item_price).get(0));
    }

    @Test
    public void customPriceLowersOneCategory() throws Exception {
        // The category field of ActivitySetPrice starts ActivitySetPriceCategory for a result with
        // request code 302, and the test delivers that result back by hand.
        Screens.tap(screen.findViewById(R.id.tv_set_price));
        ActivitySetPrice setPrice = next(screen, ActivitySetPrice.class);
        Screens.tap(setPrice.findViewById(R.id.tv_classify));
        ShadowActivity.IntentForResult pick = shadowOf(setPrice).getNextStartedActivityForResult();
        assertEquals(302, pick.requestCode);
        ActivitySetPriceCategory category = next(setPrice, ActivitySetPriceCategory.class);
        RecyclerView classes = category.findViewById(R.id.rv_classify);
        assertEquals(Arrays.asList("保养件", "制动系统", "电器"), texts(classes, R.id.tv_item_name));
        tapRow(classes, R.id.tv_item_name, "制动系统");
        // Tapping a leaf category picks it and finishes the picker; its result code and intent are
        // then handed to setPrice as the answer to request 302.
        tapRow(classes, R.id.tv_item_name, "刹车片");
        assertTrue(category.isFinishing());
        shadowOf(setPrice).receiveResult(pick.intent, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertEquals("刹车片", text(setPrice, R.id.tv_classify));

        ((EditText) setPrice.findViewById(R.id.et_fixed_price)).setText("20");
        // The tip beside the fixed price opens a popup of price directions; choosing reduce closes
        // it and sets the tip text.
        Screens.tap(setPrice.findViewById(R.id.tv_fixed_price_tip));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        Screens.save(setPrice, "set_price");
        pop.getContentView().findViewById(R.id.tv_reduce).performClick();
        assertFalse(pop.isShowing());
        assertEquals("减价", text(setPrice, R.id.tv_fixed_price_tip));
        // A cut of 20 on the chosen category gives product 17400000000009 a customPrice of 248.0
        // and leaves product 17400000000010 at 0.0. The list rows at indexes 0, 8 and 9 then show
        // 398.0, 248.0 and 420.0.
        Screens.tap(setPrice.findViewById(R.id.tv_determine));
        Backend.pass(2000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setPrice.isFinishing());
        assertEquals(248.0, product("17400000000009").get("customPrice").getAsDouble(), 0);
        assertEquals(0.0, product("17400000000010").get("customPrice").getAsDouble(), 0);
        assertEquals(Arrays.asList("398.0", "248.0", "420.0"),
                Arrays.asList(texts(list, R.id.tv_item_price).get(0), texts(list, R.id.tv_item_price).get(8), texts(list, R.id.tv_item_price).get(9)));
    }

    /**
     * Clicks the first list row itself and returns the detail screen that the click starts.
     */
    private ActivityProductDetail openFirstProduct() throws Exception {
        row(list, 0).performClick();
        return next(screen, ActivityProductDetail.class);
    }

    /**
     * Confirms the filter panel and waits, so the list checked next is the filtered result.
     */
    private void determine() throws Exception {
        Screens.tap(screen.findViewById(R.id.determine));
        Backend.pass(2000);
    }

    /**
     * Returns the view rather than its text, so callers can type into the panel's EditTexts; the
     * static overload below reads text from any activity.
     */
    private TextView text(int id) {
        return screen.findViewById(id);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private com.google.gson.JsonObject product(String id) {
        return server.find("products", "productId", id);
    }
}
