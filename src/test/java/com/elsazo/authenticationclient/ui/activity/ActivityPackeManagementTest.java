/*
 * Drives the packet screen reached from the commodity tab against a fresh stub server, and checks
 * both what it shows and what it writes back. Each test starts from setUp, which resets the
 * server, logs in, taps the package card and keeps the opened screen and its packet list. The
 * tests read rows through the CommodityScreens helpers and check stored prices through packet,
 * which looks a packet up by packetId in the server's packets collection. Backend.pass(2000)
 * follows every save, so the toast and the stored price are read only after it.
 */
package com.elsazo.authenticationclient.ui.activity;

import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.next;
import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.row;
import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.tapRow;
import static com.elsazo.authenticationclient.ui.activity.CommodityScreens.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.Screens;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 13: packets from the commodity tab: list, detail with groups and products, price. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPackeManagementTest {

    /**
     * Replaced in every setUp by the server Backend.fresh returns; packet reads it to check what a
     * save stored.
     */
    private StubServer server;
    private ActivityPackeManagement screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        Backend.login();
        AppCompatActivity tab = CommodityScreens.tab();
        Screens.tap(tab.findViewById(R.id.cv_package));
        // next returns the activity the tab started after the tap, typed as
        // ActivityPackeManagement.
        screen = next(tab, ActivityPackeManagement.class);
        list = screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsPacketsShowsOneAndChangesItsPrice() throws Exception {
        // Names and prices are read row by row, so these lists also pin the order in which the
        // screen shows the three packets.
        assertEquals(Arrays.asList("大保养套餐", "刹车保养套餐", "小保养套餐"), texts(list, R.id.tv_item_name));
        assertEquals(Arrays.asList("498.0", "658.0", "258.0"), texts(list, R.id.tv_item_price));
        // Tapping a row opens the detail panel inside the same screen rather than a new activity:
        // ll_detail turns visible, and the groups and products below fill from that packet.
        tapRow(list, R.id.tv_item_name, "大保养套餐");
        Screens.save(screen, "packet_detail");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_detail).getVisibility());
        assertEquals("套餐编号：TC-001", text(R.id.tv_packetNo));
        assertEquals("原价：¥498.0", text(R.id.tv_original_price));
        RecyclerView groups = screen.findViewById(R.id.rv_group);
        // Index 1 is the second group; its name and its choose label are compared together as one
        // two-item list.
        assertEquals(Arrays.asList("滤清器", "(任选2份)"), Arrays.asList(
                texts(groups, R.id.tv_item_name).get(1), texts(groups, R.id.tv_item_choose).get(1)));
        // Each group row holds its own product list, so products are read from the nested rv_item
        // of that row, not from the screen.
        View filters = row(groups, 1);
        RecyclerView products = filters.findViewById(R.id.rv_item);
        assertEquals(Arrays.asList("¥45.0", "¥68.0", "¥38.0"), texts(products, R.id.tv_item_price));
        // In this group only the first product carries the mandatory mark; the second has it GONE
        // rather than INVISIBLE.
        assertEquals(View.VISIBLE, row(products, 0).findViewById(R.id.iv_item_mandatory).getVisibility());
        assertEquals(View.GONE, row(products, 1).findViewById(R.id.iv_item_mandatory).getVisibility());

        EditText price = screen.findViewById(R.id.et_price);
        // The price field starts with the packet's current price, the same 498.0 that its list row
        // shows.
        assertEquals("498.0", price.getText().toString());
        price.setText("468");
        Screens.tap(screen.findViewById(R.id.tv_save));
        Backend.pass(2000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful save closes the detail panel, stores 468 on the server and refreshes row 0
        // from 498.0 to 468.0.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_detail).getVisibility());
        assertEquals(468.0, packet("17403000000001").get("price").getAsDouble(), 0);
        assertEquals("468.0", texts(list, R.id.tv_item_price).get(0));
    }

    @Test
    public void customPriceByPercentageRepricesEveryPacket() throws Exception {
        // Set price opens ActivitySetPrice, and a percentage applies to every packet: -10 turns
        // packet 17403000000001 from 498.0 into 448.2 (498 × 0.9).
        Screens.tap(screen.findViewById(R.id.tv_set_price));
        ActivitySetPrice setPrice = next(screen, ActivitySetPrice.class);
        ((EditText) setPrice.findViewById(R.id.et_percentage)).setText("-10");
        Screens.tap(setPrice.findViewById(R.id.tv_determine));
        Backend.pass(2000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(448.2, packet("17403000000001").get("price").getAsDouble(), 0);
        assertEquals(Arrays.asList("448.2", "619.2", "232.2"), texts(list, R.id.tv_item_price));
    }

    @Test
    public void priceOfZeroIsRefused() throws Exception {
        // Zero is refused: the toast states the rule, the panel stays open and the stored price
        // keeps its 658.0.
        tapRow(list, R.id.tv_item_name, "刹车保养套餐");
        ((EditText) screen.findViewById(R.id.et_price)).setText("0");
        Screens.tap(screen.findViewById(R.id.tv_save));
        Backend.pass(2000);
        assertEquals("套餐价格必须大于0", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_detail).getVisibility());
        assertEquals(658.0, packet("17403000000002").get("price").getAsDouble(), 0);
    }

    /**
     * Reads the text of a TextView on the packet screen; the cast fails if the id names any other
     * kind of view.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private com.google.gson.JsonObject packet(String id) {
        return server.find("packets", "packetId", id);
    }
}
