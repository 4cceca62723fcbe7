/*
 * Robolectric tests for the driver's paged lists: today's, delivering and delivered orders,
 * messages, and the signed and returned history tabs. Each test signs in, opens a screen and reads
 * its RecyclerView rows as text, counting rows after scrolls, pulls and failed calls. The counts
 * show pages of ten rows: binding the last row of a full page asks for the next page, and a
 * shorter page ends the list. The `call` helper changes server state as the signed-in driver,
 * which changes what the message and history lists hold.
 */
package com.calretec.apps.qrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.qrf.feature.home.TMSDeliveredActivity;
import com.calretec.apps.qrf.feature.home.TMSDeliveringActivity;
import com.calretec.apps.qrf.feature.home.TMSTodayActivity;
import com.calretec.apps.qrf.feature.home.history.HistoryReturnActivity;
import com.calretec.apps.qrf.feature.home.history.HistorySignActivity;
import com.calretec.apps.qrf.feature.home.history.ListHistoryActivity;
import com.calretec.apps.qrf.feature.home.notification.MsgActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OrderListTest extends AppTestBase {

    /**
     * Takes any root, so it serves both an activity's decor view and a tab fragment's view.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /** Scrolls to the last row, as a driver does; binding it asks for the next page. */
    private static void toEnd(RecyclerView rv) {
        // With 10 rows this scrolls to position 9. The settle lets the bind and the page request
        // it starts finish before the caller counts rows.
        rv.scrollToPosition(rows(rv) - 1);
        settle();
    }

    private static String row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        settle();
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The loop drains every started intent left from earlier clicks, so the intent returned is the
     * one this row's click started, or null if it started none.
     */
    private static Intent tap(RecyclerView rv, int position) {
        while (nextStarted() != null) continue;
        row(rv, position);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted();
    }

    /** What a pull at the top of the list does: the layout's refresh listener runs. */
    private static void pull(Activity activity, RecyclerView rv) throws Exception {
        rv.scrollToPosition(0);
        settle();
        // After the settle the refreshed first page replaces the rows. The today test sees 12 rows
        // drop back to 10.
        startPull(activity.findViewById(R.id.swipe_refresh));
        settle();
    }

    /** A failed second page leaves the first as it was; binding the last row again asks for that page again. */
    private static void failedPageIsAskedAgain(RecyclerView rv, int total) {
        // Precondition: the list holds exactly one full page of 10 rows, so position 9 is its last
        // row. Binding that row asks for page two, and failCalls makes that request fail, so the
        // count stays 10.
        failCalls(() -> rv.scrollToPosition(9));
        assertEquals(10, rows(rv));
        // Rebinding row 9 repeats the page-two request, which now succeeds. For today's list the
        // count goes 10 → 12.
        rv.getAdapter().notifyItemChanged(9);
        settle();
        assertEquals(total, rows(rv));
    }

    @Test
    public void failedOrderListLoadsStopTheSpinnerAndAskForTheFailedPageAgain() {
        signIn();
        // Indexed together with totals: today has 12 orders, delivering 15 and delivered 8.
        Class<?>[] screens = {TMSTodayActivity.class, TMSDeliveringActivity.class, TMSDeliveredActivity.class};
        int[] totals = {12, 15, 8};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns Class<?> into Class<? extends Activity> for open.
            Activity a = open(screens[i].asSubclass(Activity.class));
            // A refresh whose request fails must still clear the spinner. The next line checks
            // this.
            failCalls(() -> startPull(a.findViewById(R.id.swipe_refresh)));
            assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipe_refresh)).isRefreshing());
            // Delivered has 8 orders, all on page one, so there is no second page to fail; only
            // today (12) and delivering (15) are paged again.
            if (totals[i] > 10) failedPageIsAskedAgain(list(a.getWindow().getDecorView()), totals[i]);
        }
    }

    @Test
    public void failedNextPagesOfMessagesAndHistoryAreAskedAgain() throws Exception {
        signIn();
        // Six signings and seven returns add 13 messages. Signed history goes 8 → 14, returned
        // history 4 → 11; these are the totals checked below.
        for (int id = 10; id <= 15; id++) call("tms/sign/" + id);
        for (int id = 1; id <= 7; id++) call("tms/return/" + id);
        failedPageIsAskedAgain(list(open(MsgActivity.class).getWindow().getDecorView()), 13);
        ListHistoryActivity history = open(ListHistoryActivity.class);
        List<Fragment> tabs = history.getSupportFragmentManager().getFragments();
        failedPageIsAskedAgain(list(tabs.get(0).getView()), 14);
        // Switches the pager to the returned tab, as the history test checks, before that tab's
        // list is paged.
        history.findViewById(R.id.wait_return_list).performClick();
        settle();
        failedPageIsAskedAgain(list(tabs.get(1).getView()), 11);
    }

    /** Calls the server as the signed-in driver, e.g. "tms/get/1", making state changes (and messages). */
    private static void call(String path) throws Exception {
        // signIn must run first; its uid is sent as the Authorization header.
        String uid = SPUtils.getInstance().getString("uid");
        // A separate OkHttpClient, not the app's OkGo one, so failCalls and cancelAll on the app's
        // client don't touch it. execute is synchronous, so the state change is done before the
        // next call, and close frees the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", uid).build()).execute().close();
    }

    @Test
    public void todayListPagesAndRefreshStartsOver() throws Exception {
        signIn();
        TMSTodayActivity today = open(TMSTodayActivity.class);
        RecyclerView rv = list(today.getWindow().getDecorView());
        // First page only: 10 of today's 12 orders.
        assertEquals(10, rows(rv));
        assertEquals("SO100001|李四|13900000001|江苏省苏州市工业园区星湖街328号仓库|江苏省苏州市姑苏区人民路1001号|",
                row(rv, 0));
        toEnd(rv);
        // Page two added the last 2 rows (10 + 2).
        assertEquals(12, rows(rv));
        assertTrue(row(rv, 11).startsWith("SO100027|赵六|13900000003|江苏省苏州市吴中区东吴北路99号仓库|江苏省无锡市梁溪区中山路200号"));
        toEnd(rv);
        // Page two held fewer than 10 rows, so binding its last row again loads nothing.
        assertEquals(12, rows(rv));
        assertEquals(View.VISIBLE, rv.getVisibility());
        pull(today, rv);
        // The refresh starts over from page one, not appending, so the count falls back to 10 and
        // paging works again.
        assertEquals(10, rows(rv));
        toEnd(rv);
        assertEquals(12, rows(rv));
    }

    @Test
    public void deliveringAndDeliveredListsShowTheirOwnOrders() {
        signIn();
        RecyclerView delivering = list(open(TMSDeliveringActivity.class).getWindow().getDecorView());
        assertEquals(10, rows(delivering));
        // Rows follow order-number order: position 3 shows the fourth order, and position 14 (10 +
        // 5) the fifteenth.
        assertTrue(row(delivering, 3).startsWith("SO100004|孙七|"));
        toEnd(delivering);
        assertEquals(15, rows(delivering));
        assertTrue(row(delivering, 14).startsWith("SO100015|李四|"));
        RecyclerView delivered = list(open(TMSDeliveredActivity.class).getWindow().getDecorView());
        // 8 rows, fewer than a page, so the scroll further down adds nothing.
        assertEquals(8, rows(delivered));
        assertTrue(row(delivered, 0).startsWith("SO100016|王五|"));
        assertTrue(row(delivered, 7).startsWith("SO100023|孙七|"));
        toEnd(delivered);
        assertEquals(8, rows(delivered));
        assertEquals(View.VISIBLE, delivered.getVisibility());
    }

    @Test
    public void historyTabsListSignedAndReturnedAndOpenTheirDetail() {
        signIn();
        ListHistoryActivity history = open(ListHistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.view_pager);
        List<Fragment> tabs = history.getSupportFragmentManager().getFragments();
        RecyclerView signed = list(tabs.get(0).getView()), returned = list(tabs.get(1).getView());
        assertEquals(8, rows(signed));
        assertEquals("SO100018|孙七|13900000004|江苏省苏州市工业园区星湖街328号仓库|上海市上海市青浦区华志路12号|",
                row(signed, 2));
        assertEquals(4, rows(returned));
        // Once both tabs have loaded, no dialog is still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        history.findViewById(R.id.wait_return_list).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        // The returned tab was shown and the row read before tapping, so tap gets a bound holder.
        assertTrue(row(returned, 3).startsWith("SO100027|赵六|"));
        Intent open = tap(returned, 3);
        assertEquals(HistoryReturnActivity.class.getName(), open.getComponent().getClassName());
        // The detail gets the numeric order id: row SO100027 gives "27".
        assertEquals("27", open.getStringExtra("id"));
        history.findViewById(R.id.pay_list).performClick();
        settle();
        assertEquals(0, pager.getCurrentItem());
        open = tap(signed, 2);
        assertEquals(HistorySignActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("18", open.getStringExtra("id"));
    }

    @Test
    public void messagesPageNewestFirstAndStopAtAFullLastPage() throws Exception {
        signIn();
        // 5 + 9 + 6 calls give 20 messages, exactly two full pages.
        for (int id = 1; id <= 5; id++) call("tms/get/" + id);
        for (int id = 1; id <= 9; id++) call("tms/dis/" + id);
        for (int id = 10; id <= 15; id++) call("tms/sign/" + id);
        MsgActivity msg = open(MsgActivity.class);
        RecyclerView rv = list(msg.getWindow().getDecorView());
        assertEquals(10, rows(rv));
        // Newest first: the six signings, made last, fill positions 0–5, the nine dispatches 6–14
        // and the five pickups 15–19. So row 10 is a dispatch and row 19 a pickup.
        assertTrue(row(rv, 0).startsWith("已签收|收货人：李四|联系电话：13900000001|配送时间："));
        toEnd(rv);
        assertEquals(20, rows(rv));
        assertTrue(row(rv, 10).startsWith("配送中|收货人：周八|"));
        assertTrue(row(rv, 19).startsWith("待发车|收货人：李四|"));
        toEnd(rv);
        // The second page was full, so a third is asked for. The count stays 20 and the list stays
        // visible.
        assertEquals(20, rows(rv));
        assertEquals(View.VISIBLE, rv.getVisibility());
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        signIn();
        MsgActivity msg = open(MsgActivity.class);
        // With no messages the placeholder shows, the list is hidden and the spinner is off.
        assertEquals(View.VISIBLE, msg.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, list(msg.getWindow().getDecorView()).getVisibility());
        assertFalse(((SwipeRefreshLayout) msg.findViewById(R.id.swipe_refresh)).isRefreshing());
        // Returning orders 1–15 empties the delivering list, which otherwise shows 15 orders.
        for (int id = 1; id <= 15; id++) call("tms/return/" + id);
        TMSDeliveringActivity delivering = open(TMSDeliveringActivity.class);
        assertEquals(View.VISIBLE, delivering.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, list(delivering.getWindow().getDecorView()).getVisibility());
    }

    @Test
    public void networkFailureClosesTheLoadingIndicators() {
        signIn();
        // The stub server answers under its own lock: holding it keeps the calls in flight until cancelled.
        synchronized (server) {
            TMSTodayActivity today = Robolectric.buildActivity(TMSTodayActivity.class).setup().get();
            MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
            SwipeRefreshLayout swipe = msg.findViewById(R.id.swipe_refresh);
            // The requests are still held by the lock, so the loading dialog and the message
            // spinner are both still up.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(swipe.isRefreshing());
            // Cancelling the app's held calls makes them fail while the lock is still held.
            OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
            // Waits for the failure callback to clear the spinner. The settle then runs the
            // main-thread work left over, such as closing the dialog.
            waitFor(() -> !swipe.isRefreshing());
            settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The failed load leaves today's list empty.
            assertEquals(0, rows(list(today.getWindow().getDecorView())));
        }
    }
}
