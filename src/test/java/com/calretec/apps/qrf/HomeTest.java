/*
 * Checks the main screen a signed-in driver sees: header counts, the paged order list and its pull
 * refresh, status-changing row actions, goods and call dialogs, the route map and navigation. home
 * signs in, opens the screen and discards the activities started so far, so nextStarted sees only
 * what a test's own clicks start. row scrolls a position into view and settles so its holder is
 * bound before its views are read. confirm checks a dialog's message and presses its positive
 * button. Values such as SO100001 and the counts 12, 15 and 8 come from the data the reset stub
 * server serves.
 */
package com.calretec.apps.qrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.calretec.apps.qrf.data.bean.home.MainBean;
import com.calretec.apps.qrf.feature.home.MainActivity;
import com.calretec.apps.qrf.feature.home.TMSDeliveredActivity;
import com.calretec.apps.qrf.feature.home.TMSDeliveringActivity;
import com.calretec.apps.qrf.feature.home.TMSTodayActivity;
import com.calretec.apps.qrf.feature.home.history.ListHistoryActivity;
import com.calretec.apps.qrf.feature.home.map.BaiduMapActivity;
import com.calretec.apps.qrf.feature.home.notification.MsgActivity;
import com.calretec.apps.qrf.feature.home.personal.AboutActivity;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeTest extends AppTestBase {

    private MainActivity home() {
        signIn();
        MainActivity a = open(MainActivity.class);
        // Signing in and opening the main screen both start activities. Dropping them keeps
        // startedClass and nextStarted from returning those instead of the one a test's click
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    private static RecyclerView list(MainActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** Scrolls the row into view (binding it) and returns it. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and settle must come first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog d, String message) {
        assertEquals(message, text(d.getWindow().getDecorView(), android.R.id.message));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static String startedClass() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void headerShowsUserAndCountsAndListShowsFirstPage() {
        MainActivity a = home();
        assertEquals(USER, text(a, R.id.user_name));
        assertEquals("12", text(a, R.id.order_today_qty));
        assertEquals("15", text(a, R.id.order_no_delivery_qty));
        assertEquals("8", text(a, R.id.order_delivery_qty));
        RecyclerView rv = list(a);
        assertEquals(10, rows(rv));
        assertEquals("SO100001", text(row(rv, 0), R.id.order_no));
        assertEquals("李四", text(row(rv, 0), R.id.customer));
        assertEquals("SO100006", text(row(rv, 5), R.id.order_no));
    }

    @Test
    public void loadMoreAppendsUntilLastPageAndPullRefreshGoesBackToPageOne() throws Exception {
        MainActivity a = home();
        RecyclerView rv = list(a);
        // Binding row 9, the last row of page one, requests page two. The settle waits for that
        // answer, after which five more rows make fifteen, so page two is the last page.
        assertEquals("SO100010", text(row(rv, 9), R.id.order_no));
        settle();
        assertEquals(15, rows(rv));
        assertEquals("SO100015", text(row(rv, 14), R.id.order_no));
        // the last page ended paging: binding the last row again asks for no page 3 (which would come back empty and hide the list)
        settle();
        assertEquals(15, rows(rv));
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.no_data).getVisibility());

        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh);
        // A pull goes back to page one, so the fifteen rows drop to ten and the spinner stops once
        // the answer is handled.
        pull(swipe);
        assertEquals(10, rows(rv));
        assertFalse(swipe.isRefreshing());
        assertEquals("SO100001", text(row(rv, 0), R.id.order_no));
    }

    /**
     * startPull only begins the request; settle waits until it is answered and handled.
     */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        startPull(swipe);
        settle();
    }

    @Test
    public void rowActionsTakeTheRowShownWhileRefreshesOverlap() {
        MainActivity a = home();
        RecyclerView rv = list(a);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh);
        // Holding the server's lock keeps both refreshes unanswered while the row is clicked. The
        // dialog must therefore show the order in the row on screen, not data from a reply that is
        // still pending.
        synchronized (server) {
            startPull(swipe);
            startPull(swipe);
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_order_no).performClick();
            assertEquals("SO100001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.order_no));
        }
        // After the lock is released, both refreshes answer. Scrolling to row 9 then loads page
        // two, and row 12's dialog must name SO100013, the order shown at that position.
        settle();
        row(rv, 9);
        assertEquals("SO100011", text(row(rv, 10), R.id.order_no));
        row(rv, 12).findViewById(R.id.rl_order_no).performClick();
        assertEquals("SO100013", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.order_no));
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndFailedPageIsAskedAgain() {
        MainActivity a = home();
        RecyclerView rv = list(a);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh);
        // The pull's call is cut the way a dropped network cuts it, and the spinner must still
        // stop.
        failCalls(() -> startPull(swipe));
        assertFalse(swipe.isRefreshing());
        // Scrolling to the last row of page one starts the page-two request. That request is cut,
        // so the list stays at ten rows.
        failCalls(() -> rv.scrollToPosition(9));
        assertEquals(10, rows(rv));
        // binding the last row again asks for a page again: the one that failed
        rv.getAdapter().notifyItemChanged(9);
        settle();
        assertEquals(15, rows(rv));
        assertEquals("SO100011", text(row(rv, 10), R.id.order_no));
    }

    @Test
    public void menuAndDrawerRowsOpenTheirScreens() {
        MainActivity a = home();
        // The toolbar item opens the messages screen. The drawer rows are then clicked in the
        // order of ids, and each is paired with the screen at the same index in screens.
        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals(MsgActivity.class.getName(), startedClass());
        int[] ids = {R.id.ll_order_today, R.id.ll_no_delivery, R.id.ll_delivery, R.id.rl_history_order, R.id.rl_about};
        Class<?>[] screens = {TMSTodayActivity.class, TMSDeliveringActivity.class, TMSDeliveredActivity.class, ListHistoryActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), startedClass());
        }
        a.findViewById(R.id.rl_voice).performClick();
        assertEquals("语音开关", toast());
    }

    @Test
    public void pickUpMovesTheOrderOnAndReloadsTheList() {
        MainActivity a = home();
        row(list(a), 0).findViewById(R.id.get).performClick();
        // Confirming the pick-up dialog sends the change: the server's order 1, shown in the first
        // row, moves to status 13, and the reloaded first row shows the new status label.
        confirm(dialog(), "确认提货？");
        assertEquals(13, server.orderStatus("1"));
        assertEquals("待发车", text(row(list(a), 0), R.id.tv_status));
    }

    @Test
    public void departMovesTheOrderOnAndReloadsTheList() {
        MainActivity a = home();
        // Row 5 is order 6, whose pick-up button is disabled. Departing moves it to status 30,
        // after which the reloaded row shows its sign button.
        row(list(a), 5).findViewById(R.id.delivery).performClick();
        confirm(dialog(), "确认发车？");
        assertEquals(30, server.orderStatus("6"));
        View row = row(list(a), 5);
        assertEquals("配送中", text(row, R.id.tv_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.sign).getVisibility());
    }

    @Test
    public void orderNumberOpensGoodsSheet() {
        MainActivity a = home();
        row(list(a), 0).findViewById(R.id.rl_order_no).performClick();
        // The sheet is captured right after the click. settle then lets the goods request answer
        // before the sheet's two rows are read.
        Dialog sheet = ShadowDialog.getLatestDialog();
        settle();
        assertTrue(sheet.isShowing());
        assertEquals("SO100001", text(sheet.getWindow().getDecorView(), R.id.order_no));
        RecyclerView goods = sheet.findViewById(R.id.recycler_view);
        assertEquals(2, rows(goods));
        // texts joins every visible text view with a bar, so this string is the two goods rows'
        // names, units, prices and quantities in order.
        assertEquals("农夫山泉 550ml×24|箱|¥ 28.8|数量：2|金龙鱼大豆油 5L|桶|¥ 59.9|数量：1|", texts(goods));
    }

    @Test
    public void callingWithPermissionConfirmsTheNumberThenCalls() {
        // Granting CALL_PHONE first lets the click go straight to the confirm dialog instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity a = home();
        a.findViewById(R.id.rl_customer).performClick();
        // The header's customer row asks about a fixed number and is dismissed with the negative
        // button. The row's own phone button then confirms and starts ACTION_CALL with the
        // customer's number.
        assertEquals("是否拨打0000 - 0000 0000？", text(dialog().getWindow().getDecorView(), android.R.id.message));
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        row(list(a), 0).findViewById(R.id.phone).performClick();
        confirm(dialog(), "是否拨打13900000001？");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("13900000001", call.getData().getSchemeSpecificPart().trim());
    }

    @Test
    public void callingDeniedToasts() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        MainActivity a = home();
        Dialog before = ShadowDialog.getLatestDialog();
        row(list(a), 0).findViewById(R.id.phone).performClick();
        // With the permission denied, the click asks for it. The test feeds a denial back through
        // onRequestPermissionsResult, and only the toast may follow, with no new dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("请前往设置中心授予权限", toast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void addressOpensTheRouteMap() {
        MainActivity a = home();
        // The route map is built from the very intent the click started. It must draw three
        // overlays, and the first is the route line, whose first and last points are checked to
        // within 1e-9 degrees.
        row(list(a), 0).findViewById(R.id.location_start).performClick();
        Intent intent = nextStarted();
        assertEquals(BaiduMapActivity.class.getName(), intent.getComponent().getClassName());
        BaiduMapActivity map = open(BaiduMapActivity.class, intent);
        assertEquals("江苏省苏州市星湖街328号仓库", text(map.findViewById(android.R.id.content), R.id.add_start));
        assertEquals("江苏省苏州市人民路1001号", text(map.findViewById(android.R.id.content), R.id.add_end));
        List<Overlay> overlays = ((MapView) map.findViewById(R.id.map_view)).getMap().getOverlays();
        assertEquals(3, overlays.size());
        List<com.baidu.mapapi.model.LatLng> line = overlays.get(0).getPoints();
        assertEquals(31.3172, line.get(0).latitude, 1e-9);
        assertEquals(120.7312, line.get(0).longitude, 1e-9);
        assertEquals(31.3089, line.get(line.size() - 1).latitude, 1e-9);
        assertEquals(120.6194, line.get(line.size() - 1).longitude, 1e-9);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rowActionsAndIconFollowTheStatus() {
        MainActivity a = home();
        RecyclerView rv = list(a);
        // Each call gives the row, the expected icon resource, whether pick-up is enabled, and the
        // visibility of the action buttons and of the sign button. Row 0 can be picked up, row 5
        // shows its buttons with pick-up disabled, and row 9 hides them and shows sign.
        assertStatus(row(rv, 0), R.mipmap.ic_gray, true, View.VISIBLE, View.INVISIBLE);
        assertStatus(row(rv, 5), R.mipmap.ic_yellow, false, View.VISIBLE, View.INVISIBLE);
        assertStatus(row(rv, 9), R.mipmap.ic_red, true, View.GONE, View.VISIBLE);
        assertEquals("签收", text(row(rv, 9), R.id.sign));
        // a signed row: disabled "已签收"
        BaseQuickAdapter<MainBean.RowsBean, ?> adapter = (BaseQuickAdapter<MainBean.RowsBean, ?>) rv.getAdapter();
        MainBean.RowsBean toSign = adapter.getData().get(9), toPickUp = adapter.getData().get(0);
        // A bean parsed from only status 88 and its description makes a signed row. That row must
        // show a disabled sign label and hide the action buttons.
        adapter.getData().set(9, new Gson().fromJson("{\"status\":88,\"statusDesc\":\"已签收\"}", MainBean.RowsBean.class));
        rv.setItemAnimator(null); // a changed row is bound again in the same view, as a recycled one is
        adapter.notifyItemChanged(9);
        View r88 = row(rv, 9);
        assertEquals("已签收", text(r88, R.id.sign));
        assertEquals(View.VISIBLE, r88.findViewById(R.id.sign).getVisibility());
        assertFalse(r88.findViewById(R.id.sign).isEnabled());
        assertEquals(View.GONE, r88.findViewById(R.id.ll_get_delivery).getVisibility());
        // the same view bound again to orders to sign and to pick up shows their actions enabled
        adapter.getData().set(9, toSign);
        adapter.notifyItemChanged(9);
        assertSame(r88, row(rv, 9));
        assertTrue(r88.findViewById(R.id.sign).isEnabled());
        adapter.getData().set(9, toPickUp);
        adapter.notifyItemChanged(9);
        assertStatus(row(rv, 9), R.mipmap.ic_gray, true, View.VISIBLE, View.INVISIBLE);
        assertTrue(r88.findViewById(R.id.cd_content).isEnabled());
        assertTrue(r88.findViewById(R.id.over_map).isEnabled());
    }

    private static void assertStatus(View row, int icon, boolean getEnabled, int buttons, int sign) {
        ImageView image = row.findViewById(R.id.img_status);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(getEnabled, row.findViewById(R.id.get).isEnabled());
        assertEquals(buttons, row.findViewById(R.id.ll_get_delivery).getVisibility());
        assertEquals(sign, row.findViewById(R.id.sign).getVisibility());
    }

    @Test
    public void listWithoutSessionOpensLogin() {
        // Without a signed-in session the list stays empty and the screen sends the driver to
        // login with the "main" extra.
        MainActivity a = open(MainActivity.class);
        assertEquals(0, rows(list(a)));
        Intent intent = nextStarted();
        if (intent != null && intent.getComponent() == null) {
            intent = nextStarted(); // after the permission request made at start
        }
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("main", intent.getStringExtra("class"));
    }
}
