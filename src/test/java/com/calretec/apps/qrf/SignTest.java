/*
 * Robolectric tests of signing an order: the sign detail screen, normal and exception signing with
 * photos, a whole-order return, registering exceptions, and the result screen. Each test signs in,
 * opens a screen with intent extras such as "id", "waybillOrderId" and "totalAmount", and clicks
 * its buttons. It then checks the UI (toasts, finishing, started intents) and the server's record
 * of the order. The pick helper drives the image picker: it writes photo files, opens the picker
 * with the intent the grid started, ticks files and feeds the result back. The started and
 * lastStarted helpers read the queue of started intents, draining it so each check sees only the
 * newest start.
 */
package com.calretec.apps.qrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretec.apps.qrf.feature.home.ResultActivity;
import com.calretec.apps.qrf.feature.home.SignActivity;
import com.calretec.apps.qrf.feature.home.SignNormalActivity;
import com.calretec.apps.qrf.feature.home.SignReturnActivity;
import com.calretec.apps.qrf.feature.home.exc.AddExceptionActivity;
import com.calretec.apps.qrf.feature.home.exc.ListExceptionActivity;
import com.calretec.apps.qrf.feature.home.exc.SignExceptionActivity;
import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

public class SignTest extends AppTestBase {

    @Test
    public void signDetailShowsOrderAndOpensItsScreens() {
        signIn();
        SignActivity a = open(SignActivity.class, new Intent().putExtra("id", "15"));
        RecyclerView goods = a.findViewById(R.id.recycler_view);
        // The goods rows load after the screen opens, so the count is awaited before it is
        // asserted.
        waitFor(() -> rows(goods) > 0);
        assertEquals(3, rows(goods));
        String seen = texts(a.getWindow().getDecorView());
        assertTrue(seen, seen.contains("李四|13900000001|江苏省苏州市姑苏区人民路1001号|") && seen.contains("农夫山泉"));
        String total = ((TextView) a.findViewById(R.id.total_amount)).getText().toString();
        Intent normal = started(a, R.id.sign_normal, SignNormalActivity.class);
        assertEquals("15", normal.getStringExtra("id"));
        // The screen shows the amount with a "¥ " prefix, while SignNormalActivity receives the
        // bare number.
        assertEquals(total, "¥ " + normal.getStringExtra("totalAmount"));
        Intent exc = started(a, R.id.sign_exception, ListExceptionActivity.class);
        // The exception list gets the order id and its waybill number together.
        assertEquals("15|YD800015", exc.getStringExtra("id") + "|" + exc.getStringExtra("waybillOrderId"));
        assertEquals("15", started(a, R.id.more, SignReturnActivity.class).getStringExtra("id"));
    }

    @Test
    public void normalSignUploadsPhotosThenSignsTheOrder() throws Exception {
        signIn();
        SignNormalActivity a = open(SignNormalActivity.class, new Intent().putExtra("id", "10").putExtra("totalAmount", "57.6"));
        a.findViewById(R.id.credit_pay).performClick();
        // The ".png" suffix ticks both written files, so two photos are added.
        pick(a);
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.nine_grid_view)).getChildCount()); // two photos, the add cell
        a.findViewById(R.id.signed).performClick();
        waitFor(a::isFinishing);
        // Signing sets the order's status to 88. The credit-pay button is recorded as pay type
        // "1"; cash gives "0" in the exception test.
        assertEquals(88, server.orderStatus("10"));
        assertEquals("1", server.orderPayType("10"));
        // The server keeps a URL to the uploaded photos. What read fetches begins with the
        // "photo-" text pick wrote into the files.
        assertTrue(read(server.orderPhotos("10")).startsWith("photo-"));
        // The result screen is started with class "signNormal", which the result test shows as the
        // sign-success text.
        assertEquals("signNormal", lastStarted().getStringExtra("class"));
    }

    @Test
    public void resultShowsOutcomeAndFinishClosesSignScreen() {
        signIn();
        // Opened first, so the test can check that the result screen's finish button also finishes
        // the sign screen.
        SignActivity sign = open(SignActivity.class, new Intent().putExtra("id", "10"));
        ResultActivity returned = open(ResultActivity.class, new Intent().putExtra("class", "signReturn"));
        assertTrue(texts(returned.getWindow().getDecorView()).contains("退货成功"));
        ResultActivity signed = open(ResultActivity.class, new Intent().putExtra("class", "signNormal"));
        String seen = texts(signed.getWindow().getDecorView());
        assertTrue(seen, seen.contains("签收结果") && seen.contains("签收成功"));
        signed.findViewById(R.id.finish).performClick();
        assertTrue(signed.isFinishing());
        assertTrue(sign.isFinishing());
    }

    @Test
    public void exceptionListShowsBothTabsAndOpensSignAndAdd() {
        signIn();
        Intent in = new Intent().putExtra("id", "15").putExtra("waybillOrderId", "YD800015").putExtra("totalAmount", "57.6");
        open(AddExceptionActivity.class, in).findViewById(R.id.btn2).performClick();
        // The exception list below counts this entry, so the test waits for the server to hold it.
        waitFor(() -> server.exceptionCount("15") == 1);
        ListExceptionActivity a = open(ListExceptionActivity.class, in);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        RecyclerView received = tabs.get(0).requireView().findViewById(R.id.recycler_view);
        RecyclerView exceptions = tabs.get(1).requireView().findViewById(R.id.recycler_view);
        // The received-goods tab shows 2 rows and the exception tab shows the 1 entry just posted.
        waitFor(() -> rows(received) == 2 && rows(exceptions) == 1);
        assertEquals("15", started(a, R.id.sign_pay, SignNormalActivity.class).getStringExtra("id"));
        // Granted before the add button is clicked; that button opens the screen that scans codes
        // with the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent add = started(a, R.id.add_sign_exception, AddExceptionActivity.class);
        assertEquals("15|YD800015", add.getStringExtra("id") + "|" + add.getStringExtra("waybillOrderId"));
    }

    @Test
    public void addExceptionScansClearsOnNextAndPostsOnDone() throws Exception {
        signIn();
        // Built through a controller, not open, because c.newIntent below must deliver the next
        // intent to this same instance.
        ActivityController<AddExceptionActivity> c = Robolectric.buildActivity(AddExceptionActivity.class,
                new Intent().putExtra("id", "15").putExtra("waybillOrderId", "YD800015")).setup();
        // Lets the reason tags load; five are expected.
        settle();
        AddExceptionActivity a = c.get();
        ViewGroup tags = a.findViewById(R.id.flow_layout);
        assertEquals(5, tags.getChildCount());
        assertTrue(texts(tags).startsWith("客户拒收|商品破损|"));
        ((ZBarView) a.findViewById(R.id.zbar_view)).onPreviewDecoded("CODE");
        // A decoded code is shown in the title.
        assertEquals("扫描结果为：CODE", a.getTitle().toString());
        EditText barcode = a.findViewById(R.id.barcode), qty = a.findViewById(R.id.qty);
        barcode.setText("6901234");
        qty.setText("2");
        // Tags 1 and 3 are picked, and their texts are sent joined in that order with no
        // separator, as the JSON reason below shows.
        tags.getChildAt(1).performClick();
        tags.getChildAt(3).performClick();
        // "下一笔" posts this entry as shown, then opens a fresh one
        Intent next = started(a, R.id.btn1, AddExceptionActivity.class);
        // The screen is single-top, so the "next" intent goes to the running instance through
        // onNewIntent instead of stacking a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, a.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        c.newIntent(next);
        // After the new intent both fields are empty. Joining them checks both in one assertion.
        assertEquals("", barcode.getText().toString() + qty.getText());
        // The "next" button posted one entry before clearing.
        assertEquals(1, server.exceptionCount("15"));
        assertEquals("{\"id\":\"15\",\"waybillOrderId\":\"YD800015\",\"reason\":\"商品破损联系不上收货人\",\"barcode\":\"6901234\",\"qty\":\"2\"}",
                server.lastException("15"));
        a.findViewById(R.id.btn2).performClick();
        waitFor(() -> server.exceptionCount("15") == 2);
        // The done button posts the second entry and then closes the screen.
        assertTrue(a.isFinishing());

        // an entry the server refuses says so, and the screen stays with it
        open(AddExceptionActivity.class, new Intent().putExtra("id", "11")).findViewById(R.id.btn2).performClick();
        settle();
        // The refusal comes on this second post for order 11, made after the first post just
        // above.
        AddExceptionActivity refused = open(AddExceptionActivity.class, new Intent().putExtra("id", "11"));
        refused.findViewById(R.id.btn2).performClick();
        settle();
        assertEquals("该订单已没有可登记的商品", toast());
        assertFalse(refused.isFinishing());
    }

    @Test
    public void wholeOrderReturnSendsSelectedReasons() {
        signIn();
        SignReturnActivity a = open(SignReturnActivity.class, new Intent().putExtra("id", "11"));
        ViewGroup tags = a.findViewById(R.id.flow_layout);
        // The same five tags as the exception screen. Picking tags 1 and 3 gives the same joined
        // reason.
        assertEquals(5, tags.getChildCount());
        tags.getChildAt(1).performClick();
        tags.getChildAt(3).performClick();
        a.findViewById(R.id.finish).performClick();
        waitFor(a::isFinishing);
        // A whole-order return sets the status to 0 and stores the joined reason.
        assertEquals(0, server.orderStatus("11"));
        assertEquals("商品破损联系不上收货人", server.orderReason("11"));
        assertEquals("signReturn", lastStarted().getStringExtra("class"));
    }

    @Test
    public void exceptionSignUploadsThePhotosLeftInTheGrid() throws Exception {
        signIn();
        SignExceptionActivity a = open(SignExceptionActivity.class, new Intent().putExtra("id", "12").putExtra("totalAmount", "1"));
        a.findViewById(R.id.cash_pay).performClick();
        pick(a, "a.png");
        // One file per pick, so the grid holds the a and b photos, then the add cell.
        pick(a, "b.png");
        ViewGroup grid = a.findViewById(R.id.nine_grid_view);
        ((NineGirdImageContainer) grid.getChildAt(0)).getDeleteView().performClick();
        a.findViewById(R.id.signed).performClick();
        waitFor(a::isFinishing);
        assertEquals(88, server.orderStatus("12"));
        // The cash-pay button is recorded as pay type "0".
        assertEquals("0", server.orderPayType("12"));
        assertEquals("photo-b.png", read(server.orderPhotos("12")));
        assertEquals("signNormal", lastStarted().getStringExtra("class"));
    }

    @Test
    public void signAndReturnRefuseMissingInputAndSignedOrders() throws Exception {
        signIn();
        SignNormalActivity empty = open(SignNormalActivity.class, new Intent().putExtra("id", "13"));
        empty.findViewById(R.id.credit_pay).performClick();
        empty.findViewById(R.id.signed).performClick();
        settle();
        // A pay type is set but no photo is added, so signing is refused on the screen.
        assertEquals("请添加签收图片", toast());
        SignReturnActivity none = open(SignReturnActivity.class, new Intent().putExtra("id", "13"));
        none.findViewById(R.id.finish).performClick();
        settle();
        assertEquals("请选择退货原因", toast());
        // Neither refused action reached the server: order 13 keeps status 30.
        assertEquals(30, server.orderStatus("13"));

        SignNormalActivity again = open(SignNormalActivity.class, new Intent().putExtra("id", "16"));
        pick(again);
        again.findViewById(R.id.signed).performClick();
        settle();
        // Photos are added but no pay type is chosen, so signing is refused before any request.
        assertEquals("请选择支付方式", toast());
        again.findViewById(R.id.cash_pay).performClick();
        again.findViewById(R.id.signed).performClick();
        // Order 16 is already signed, so the server refuses and the screen stays open.
        waitFor(() -> "订单已签收，不能执行此操作".equals(toast()));
        assertFalse(again.isFinishing());
        // The refused signing recorded no pay type.
        assertNull(server.orderPayType("16"));
        SignReturnActivity signed = open(SignReturnActivity.class, new Intent().putExtra("id", "16"));
        ((ViewGroup) signed.findViewById(R.id.flow_layout)).getChildAt(0).performClick();
        signed.findViewById(R.id.finish).performClick();
        waitFor(() -> "该订单不能退货".equals(toast()));
        // The refused return leaves the status at 88.
        assertEquals(88, server.orderStatus("16"));
    }

    private static void pick(Activity a) throws Exception {
        // ".png" matches both written file names, so both photos are ticked.
        pick(a, ".png");
    }

    /** Taps the add cell, ticks the photos named with the suffix on the picker screen and hands its answer back. */
    private static void pick(Activity a, String suffix) throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            // Both files are rewritten on every call, whatever the suffix, with content
            // "photo-<name>". Later reads of the upload check against that content.
            Files.write(new File(Environment.getExternalStorageDirectory(), name).toPath(), ("photo-" + name).getBytes(StandardCharsets.UTF_8));
        }
        ViewGroup grid = a.findViewById(R.id.nine_grid_view);
        // The grid's last child is the add cell, which starts the picker for a result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The picker is opened with that same request intent, so its extras match what the grid
        // asked for.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = open(ImagePickerActivity.class, request);
        View root = picker.getWindow().getDecorView();
        tap(root, suffix);
        tap(root, "确定");
        // Hands the picker's result code and data to the signing screen as the answer to its
        // request, which fills the grid.
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Clicks every matching TextView in the tree, not just the first; that is how ".png" ticks
     * both files.
     */
    private static void tap(View v, String suffix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(suffix)) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i), suffix);
        }
    }

    private static Intent started(Activity a, int button, Class<?> screen) {
        // Drains earlier starts, so the intent read after the click comes from this button.
        lastStarted();
        a.findViewById(button).performClick();
        settle();
        Intent intent = lastStarted();
        // Fails the test if the button started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The most recently started screen's intent; forgets the older ones. */
    private static Intent lastStarted() {
        // Null when no screen was started.
        Intent last = nextStarted();
        while (nextStarted() != null) ;
        return last;
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter reads the whole stream as one token. An empty body makes next()
            // throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
