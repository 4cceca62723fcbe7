/*
 * Shows a paged, pull-to-refresh list of waybills fetched from TMS_DELIVERING with type 1, inside
 * a navigation drawer whose header carries the user's name, avatar and three order counts. Each
 * onResume starts the data flow: it calls getUserInfo, initData(true) and the three count
 * requests. initData adjusts page and hands off to tmsOrder, which fills MainAdapter and binds the
 * row buttons. Those buttons lead to confirm dialogs, and from there to tmsGet, tmsDis,
 * SignActivity, a call, the map screen or a goods bottom sheet filled by showGoodsList. page,
 * totalPage, mainList, mainBean and progressDialog are shared by these callbacks. A server status
 * of 403 in the list, action and goods responses opens LoginActivity.
 */
package com.calretec.apps.qrf.feature.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calretec.apps.qrf.R;
import com.calretec.apps.qrf.common.ApiStores;
import com.calretec.apps.qrf.data.bean.DetailBean;
import com.calretec.apps.qrf.data.bean.LoginBean;
import com.calretec.apps.qrf.data.bean.home.MainBean;
import com.calretec.apps.qrf.feature.home.history.ListHistoryActivity;
import com.calretec.apps.qrf.feature.home.map.BaiduMapActivity;
import com.calretec.apps.qrf.feature.home.notification.MsgActivity;
import com.calretec.apps.qrf.feature.home.personal.AboutActivity;
import com.calretec.apps.qrf.feature.home.personal.LoginActivity;
import com.calretec.apps.qrf.feature.home.personal.UserInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered with navView in onCreate, so drawer menu taps arrive at onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.drawer) DrawerLayout drawer;
    @BindView(R.id.nav_view) NavigationView navView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.no_data) TextView noData;
    @BindView(R.id.server_error) TextView serverError;
    @BindView(R.id.net_error) TextView netError;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Header view of the navigation drawer, set in onCreate; network callbacks look up the name,
     * avatar and count text views through it.
     */
    View view;

    /**
     * Replaced by a new sheet each time an order number is tapped; the close button and the 201
     * branch of showGoodsList use whichever sheet is current.
     */
    BottomSheetDialog bottomSheetDialog = null;
    MainAdapter mainAdapter;
    /**
     * Created fresh with each bottom sheet; showGoodsList fills whatever adapter this holds when
     * its response arrives.
     */
    GoodsAdapter goodsAdapter;

    /**
     * One-based page index, sent to the server as "offset". initData sets it to 1 on refresh or
     * adds 1 for load-more, and a failed load-more takes the 1 back.
     */
    protected int page = 1;
    /**
     * Page count derived from the server's total at 10 rows per page, recomputed on every
     * successful non-empty page.
     */
    protected int totalPage;
    /**
     * Holds the rows from every page loaded since the last refresh. Item clicks read their row from
     * the adapter, which holds exactly the rows shown.
     */
    List<MainBean.RowsBean> mainList = new ArrayList<>();

    /**
     * Created in onCreate and reused by callPhone for the CALL_PHONE request.
     */
    private RxPermissions rxPermissions;

    /**
     * Last user info parsed by getUserInfo; the header's user-info click passes its rows object
     * on.
     */
    LoginBean loginBean;
    /**
     * Overwritten by tmsOrder and by all three count requests, so it holds whichever of those
     * responses was parsed last.
     */
    MainBean mainBean;

    /**
     * Holds only the dialog from the most recent showProgressDialog call; closeProgressDialog
     * dismisses that one.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of the annotated views, including the toolbar passed on
        // the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        //获取权限
        rxPermissions = new RxPermissions(this);
        // All five permissions are requested together once per creation; the subscriber ignores
        // the result, and callPhone asks for CALL_PHONE separately.
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                });

        //DrawerToggle事件，将drawer与toolbar结合起来
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Adding the toggle as a listener lets the toolbar icon follow the drawer's slide;
        // syncState sets it to the drawer's current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //添加监听事件
        navView.setNavigationItemSelectedListener(this);
        // Index 0 is the only header the following lookups rely on; every header row, the profile
        // image and the count text views are found inside it.
        view = navView.getHeaderView(0);

        //初始化事件
        view.findViewById(R.id.ll_order_today).setOnClickListener(v -> {
            ActivityUtils.startActivity(TMSTodayActivity.class);
            closeDrawer();
        });

        view.findViewById(R.id.ll_no_delivery).setOnClickListener(v -> {
            ActivityUtils.startActivity(TMSDeliveringActivity.class);
            closeDrawer();
        });

        view.findViewById(R.id.ll_delivery).setOnClickListener(v -> {
            ActivityUtils.startActivity(TMSDeliveredActivity.class);
            closeDrawer();
        });

        view.findViewById(R.id.rl_history_order).setOnClickListener(v -> {
            ActivityUtils.startActivity(ListHistoryActivity.class);
            closeDrawer();
        });

        // Only shows a toast; no setting is stored.
        view.findViewById(R.id.rl_voice).setOnClickListener(v -> {
            ToastUtils.showShort("语音开关");
            closeDrawer();
        });

        // Goes through callPhone, which asks for CALL_PHONE and confirms before dialling; this row
        // leaves the drawer open.
        view.findViewById(R.id.rl_customer).setOnClickListener(v -> callPhone("0000 - 0000 0000"));

        view.findViewById(R.id.rl_about).setOnClickListener(v -> {
            ActivityUtils.startActivity(AboutActivity.class);
            closeDrawer();
        });

        //logo加载
        CircleImageView imageView = view.findViewById(R.id.profile_image);
        // Gray is shown while loading, on error and for a null URL. With DiskCacheStrategy.NONE,
        // this early logo from SPUtils is not written to Glide's disk cache; getUserInfo later
        // replaces it with the server's logo.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fallback(R.color.colorGray);
        Glide.with(this).load(SPUtils.getInstance().getString("logo")).apply(options).into(imageView);

        //设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts empty; tmsOrder fills it once the first page returns.
        mainAdapter = new MainAdapter();
        recyclerView.setAdapter(mainAdapter);

        //设置列表刷新，颜色
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the user info and the first page only; the three drawer counts
                // refresh only in onResume.
                getUserInfo();
                initData(true);
            }
        });

        //上拉加载
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        },recyclerView);

        // Sends the stored push client id once per creation, not on each resume.
        updateClientId();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing when the drawer is already closed, so header handlers can call it
     * unconditionally.
     */
    final void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings action opens the message screen; other items fall through to the default
        // handling.
        if (id == R.id.action_settings) {
            ActivityUtils.startActivity(MsgActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rl_history_order) {
            ToastUtils.showShort("历史订单");
        } else if (id == R.id.rl_voice) {
            ToastUtils.showShort("语音开关");
        } else if (id == R.id.rl_customer) {
            ToastUtils.showShort("联系客服");
        } else if (id == R.id.rl_about) {
            ToastUtils.showShort("关于我们");
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and every return to this screen, for example after SignActivity or
        // LoginActivity. The five requests run in parallel, so their responses can arrive in any
        // order while all of them write mainBean.
        getUserInfo();
        initData(true);
        getTodayDelivery();
        getDeliveryFinish();
        getNoDelivery();
    }

    //在途运单
    private void tmsOrder(final boolean isRefresh, int page) {
        OkGo.<String>get(ApiStores.TMS_DELIVERING)
                .params("type", 1)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=====response=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body that is not JSON, or lacks status or rows, throws into the
                            // catch below.
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 200:
                                    // An empty first page hides the list and shows the no-data
                                    // text; an empty later page only ends loading. mainList and the
                                    // adapter keep whatever they already hold.
                                    if (jsonObject.getJSONArray("rows").length() == 0) {
                                        if (isRefresh) {
                                            recyclerView.setVisibility(View.GONE);
                                            noData.setVisibility(View.VISIBLE);
                                        }
                                        mainAdapter.loadMoreEnd();
                                    } else {
                                        // The body is parsed again into MainBean so rows and total
                                        // come from the same object.
                                        mainBean = new Gson().fromJson(response.body()
                                                , MainBean.class);
                                        if (mainBean.getRows().size() > 0) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            noData.setVisibility(View.GONE);

                                            // mainList grows with each page; only initData(true)
                                            // empties it.
                                            mainList.addAll(mainBean.getRows());

                                            // Ceiling of total divided by 10. A total of 23 gives
                                            // 23 % 10 = 3, so 23 / 10 + 1 = 3 pages; a total of 20
                                            // gives exactly 2.
                                            if (mainBean.getTotal() % 10 == 0) {
                                                totalPage = mainBean.getTotal() / 10;
                                            } else {
                                                totalPage = mainBean.getTotal() / 10 + 1;
                                            }

                                            // A single-page result or a refresh replaces the
                                            // adapter's rows; any later page is appended. With
                                            // three pages, page 1 replaces, and pages 2 and 3
                                            // append.
                                            if (totalPage == 1) {
                                                mainAdapter.setNewData(mainBean.getRows());
                                            } else if (isRefresh) {
                                                mainAdapter.setNewData(mainBean.getRows());
                                            } else {
                                                mainAdapter.addData(mainBean.getRows());
                                            }

                                            // With a total of 23, page 1 returns 10 rows; page 1
                                            // is not totalPage 3, so loading continues. Page 3
                                            // returns 3 rows, fewer than 10, so loading ends. With
                                            // a total of 20, page 2 returns 10 rows and page
                                            // equals totalPage 2, so loading ends.
                                            if (mainBean.getTotal() > 10 && mainBean.getRows().size() >= 10) {
                                                if (mainBean.getRows().size() % 10 == 0 && MainActivity.this.page == totalPage) {
                                                    //加载完成
                                                    mainAdapter.loadMoreEnd();
                                                } else {
                                                    //完成本次请求
                                                    mainAdapter.loadMoreComplete();
                                                }
                                            } else {
                                                mainAdapter.loadMoreEnd();
                                            }
                                            // Redraws the whole list after the adapter's own
                                            // insert notifications.
                                            mainAdapter.notifyDataSetChanged();

                                            // This is set again on every successful page, and each
                                            // call replaces the previous listener. The position it
                                            // receives is an index into the adapter's rows, which
                                            // this local mainList names: the field can run ahead of
                                            // or behind them while a refresh is in flight.
                                            mainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                                List<MainBean.RowsBean> mainList = mainAdapter.getData();
                                                // The switch is on the id of the tapped child view
                                                // inside the row.
                                                switch (view.getId()) {
                                                    // Nothing is sent until the user confirms; tmsGet
                                                    // then posts the row id and reloads the first page
                                                    // on success.
                                                    case R.id.get:
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                                        builder.setIcon(R.mipmap.ic_launcher);
                                                        builder.setMessage("确认提货？");
                                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                tmsGet(mainList.get(position).getId());
                                                            }
                                                        });
                                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        });
                                                        // setCancelable(false) keeps back presses and
                                                        // outside taps from dismissing the dialog, so it
                                                        // ends only through one of the two buttons; show
                                                        // builds and displays it.
                                                        builder.setCancelable(false).create();
                                                        builder.show();
                                                        break;
                                                    // After confirmation, tmsDis sends the row id and
                                                    // reloads the first page on success.
                                                    case R.id.delivery:
                                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
                                                        builder2.setIcon(R.mipmap.ic_launcher);
                                                        builder2.setMessage("确认发车？");
                                                        builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                tmsDis(mainList.get(position).getId());
                                                            }
                                                        });
                                                        builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        });
                                                        builder2.setCancelable(false).create();
                                                        builder2.show();
                                                        break;
                                                    // Confirmation makes no request here; the row id
                                                    // goes to SignActivity under "id", and onResume
                                                    // reloads the list on return.
                                                    case R.id.sign:
                                                        AlertDialog.Builder builder3 = new AlertDialog.Builder(MainActivity.this);
                                                        builder3.setIcon(R.mipmap.ic_launcher);
                                                        builder3.setMessage("确认签收？");
                                                        builder3.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                Intent intent = new Intent(MainActivity.this, SignActivity.class);
                                                                intent.putExtra("id", mainList.get(position).getId());
                                                                ActivityUtils.startActivity(intent);
                                                            }
                                                        });
                                                        builder3.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        });
                                                        builder3.setCancelable(false).create();
                                                        builder3.show();
                                                        break;
                                                    // Calls the row's receiver number through the same
                                                    // permission and confirmation path as the drawer's
                                                    // customer row.
                                                    case R.id.phone:
                                                        callPhone(mainList.get(position).getReceiveMobile());
                                                        break;
                                                    // Both location buttons open the same screen with
                                                    // the same start and end data. City strings join
                                                    // province and city with no separator, and
                                                    // coordinates travel as strings.
                                                    case R.id.location_end:
                                                    case R.id.location_start:
                                                        Intent intent = new Intent(MainActivity.this, BaiduMapActivity.class);
                                                        intent.putExtra("mobile", mainList.get(position).getReceiveMobile());
                                                        intent.putExtra("cityStart", mainList.get(position).getProvince() + mainList.get(position).getCity());
                                                        intent.putExtra("addStart", mainList.get(position).getAddress());
                                                        intent.putExtra("cityEnd", mainList.get(position).getReceiveProvince() + mainList.get(position).getReceiveCity());
                                                        intent.putExtra("addEnd", mainList.get(position).getReceiveAddress());
                                                        intent.putExtra("latStart", String.valueOf(mainList.get(position).getLatitude()));
                                                        intent.putExtra("lonStart", String.valueOf(mainList.get(position).getLongitude()));
                                                        intent.putExtra("receiveLatEnd", String.valueOf(mainList.get(position).getReceiveLatitude()));
                                                        intent.putExtra("receiveLonEnd", String.valueOf(mainList.get(position).getReceiveLongitude()));
                                                        startActivity(intent);
                                                        break;
                                                    case R.id.rl_order_no:
                                                        // A new sheet and goods adapter are built on every
                                                        // tap. The order number is shown at once, and the
                                                        // goods list fills when showGoodsList returns.
                                                        bottomSheetDialog = new BottomSheetDialog(MainActivity.this);
                                                        bottomSheetDialog.setContentView(R.layout.bottom_sheet_list);

                                                        // This local variable hides the activity's
                                                        // recyclerView field; it is the list inside the
                                                        // sheet.
                                                        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recycler_view);
                                                        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
                                                        goodsAdapter = new GoodsAdapter();
                                                        recyclerView.setAdapter(goodsAdapter);

                                                        TextView orderNo = bottomSheetDialog.findViewById(R.id.order_no);
                                                        orderNo.setText(mainList.get(position).getRecordNo());
                                                        showGoodsList(mainList.get(position).getId());
                                                        bottomSheetDialog.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Dismisses the sheet held by the field, which is
                                                                // the sheet most recently opened.
                                                                bottomSheetDialog.dismiss();
                                                            }
                                                        });
                                                        bottomSheetDialog.show();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            });
                                        }
                                    }
                                    break;
                                case 201:
                                    // Sets the error text but does not change which views are
                                    // visible.
                                    serverError.setText("未知异常，请稍后重试");
                                    break;
                                case 403:
                                    // A 403 sends the user to log in, with "class" set to "main"
                                    // for the login screen.
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    intent.putExtra("class", "main");
                                    ActivityUtils.startActivity(intent);
                                    break;
                                default:
                                    break;
                            }

                            // Runs after any handled status, so a pull-to-refresh spinner stops
                            // whether the page loaded, was empty or failed.
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The spinner stops, and a failed next page is asked for again, not
                        // skipped.
                        swipeRefresh.setRefreshing(false);
                        if (!isRefresh) {
                            // If loading page 3 fails, page goes back to 2, so the next load-more
                            // asks for page 3 again.
                            MainActivity.this.page -= 1;
                            mainAdapter.loadMoreFail();
                        }
                    }
                });
    }

    //提货
    final void tmsGet(String id) {
        // The dialog opens before the request and closes as soon as either callback runs. The id
        // is appended to the path, and the stored "uid" is sent as the Authorization header.
        showProgressDialog();
        OkGo.<String>get(ApiStores.TMS_GET + id)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDialog();
                        Logger.d("=====提货=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    // A successful pickup reloads from page 1, so the changed row
                                    // is shown with its new state.
                                    initData(true);
                                    break;
                                case 201:
                                    serverError.setText("未知异常，请稍后重试");
                                    break;
                                case 403:
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    intent.putExtra("class", "main");
                                    ActivityUtils.startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

    //发车
    final void tmsDis(String id) {
        // The id is appended to the path. The progress dialog closes after the switch and any
        // catch, so it also closes on a parse error.
        showProgressDialog();
        OkGo.<String>get(ApiStores.TMS_DIS + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=====发车=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    // A successful dispatch reloads from page 1, as a pickup does.
                                    initData(true);
                                    break;
                                case 403:
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    intent.putExtra("class", "main");
                                    ActivityUtils.startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

    //获取用户信息
    private void getUserInfo() {
        // Fills the drawer header with the user's name and avatar. Any status other than 200, and
        // any error, leaves the header unchanged.
        OkGo.<String>get(ApiStores.USER_INFO)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("==用户信息===" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    loginBean = new Gson().fromJson(response.body()
                                            , LoginBean.class);
                                    // getRows here is a single user object, not a list.
                                    TextView name = view.findViewById(R.id.user_name);
                                    name.setText(loginBean.getRows().getName());

                                    // Unlike the logo in onCreate, this avatar uses
                                    // DiskCacheStrategy.ALL, so Glide can serve it from disk on
                                    // later loads.
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.color.colorGray)
                                            .error(R.color.colorGray)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .fallback(R.color.colorGray);
                                    CircleImageView imageView = view.findViewById(R.id.profile_image);
                                    Glide.with(MainActivity.this)
                                            .load(loginBean.getRows().getLogo())
                                            .apply(options)
                                            .into(imageView);

                                    // Re-bound on every successful load, so the user-info screen
                                    // always receives the latest parsed rows.
                                    view.findViewById(R.id.ll_user_info).setOnClickListener(v -> {
                                        Intent intent = new Intent(MainActivity.this, UserInfoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("loginBean", loginBean.getRows());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        closeDrawer();
                                    });
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //今日到货量
    private void getTodayDelivery() {
        // Updates only the header's today count. It closes the current progress dialog on success
        // and on error, even though it opened none.
        OkGo.<String>get(ApiStores.DELIVERY_TODAY)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDialog();
                        Logger.d("=====今日订单=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    // The count changes only when rows is non-empty, so a server
                                    // total of zero leaves the previous text shown.
                                    if (jsonObject.getJSONArray("rows").length() > 0) {
                                        mainBean = new Gson().fromJson(response.body()
                                                , MainBean.class);
                                        TextView todayQty = view.findViewById(R.id.order_today_qty);
                                        todayQty.setText(String.valueOf(mainBean.getTotal()));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

    //已配送运单
    private void getDeliveryFinish() {
        // Same pattern as the today count, with type 0, writing the delivered count.
        OkGo.<String>get(ApiStores.DELIVERY_FINISH)
                .params("type", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDialog();
                        Logger.d("=====已配送订单=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    if (jsonObject.getJSONArray("rows").length() > 0) {
                                        mainBean = new Gson().fromJson(response.body()
                                                , MainBean.class);
                                        TextView textView = view.findViewById(R.id.order_delivery_qty);
                                        textView.setText(String.valueOf(mainBean.getTotal()));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

    //在途运单&未配送订单
    private void getNoDelivery() {
        // Same endpoint and type as tmsOrder but with no offset; only the total is used, for the
        // header's count.
        OkGo.<String>get(ApiStores.TMS_DELIVERING)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        closeProgressDialog();
                        Logger.d("=====在途运单&未配送订单=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    if (jsonObject.getJSONArray("rows").length() > 0) {
                                        mainBean = new Gson().fromJson(response.body()
                                                , MainBean.class);
                                        TextView qty = view.findViewById(R.id.order_no_delivery_qty);
                                        qty.setText(String.valueOf(mainBean.getTotal()));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

    /**
     * A refresh empties mainList and resets page to 1; otherwise page moves up by one. From page
     * 2, a load-more requests page 3, while a refresh requests page 1.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            clearList();
            page = 1;
        } else {
            page += 1;
        }
        tmsOrder(isRefresh, page);
    }

    private void clearList() {
        // mainList starts non-null, so in practice this clears it on every refresh.
        if (mainList != null && !mainList.equals("")) {
            mainList.clear();
        }
    }

    //展示商品列表
    final void showGoodsList(String id) {
        // Shows a progress dialog while loading and sends the stored "uid" as Authorization. A 201
        // writes its message into the current bottom sheet's error view.
        showProgressDialog();
        OkGo.<String>get(ApiStores.TMS_DETAIL + id)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=====detail=====" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            switch (jsonObject.getInt("status")) {
                                case 200:
                                    DetailBean detailBean = new Gson().fromJson(response.body(), DetailBean.class);
                                    // Fills whichever goods adapter is current when the response
                                    // arrives.
                                    goodsAdapter.setNewData(detailBean.getRows().getDetailVoList());
                                    break;
                                case 201:
                                    TextView textView = bottomSheetDialog.findViewById(R.id.server_error);
                                    textView.setText("未知异常，请稍后重试。");
                                    break;
                                case 403:
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    intent.putExtra("class", "main");
                                    ActivityUtils.startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after every handled status and after a parse error, so the
                        // dialog always closes once a response arrives.
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeProgressDialog();
                    }
                });
    }

    //拨打电话
    final void callPhone(final String phone){
        // Asks for CALL_PHONE on each call, then asks the user to confirm the number before
        // dialling.
        String[] params = {Manifest.permission.CALL_PHONE};
        rxPermissions
                .request(params)
                .subscribe(granted -> {
                    if (granted) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setMessage("是否拨打" + phone + "？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL starts the call directly instead of opening the
                                // dialer, which is why CALL_PHONE was required above.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + phone));
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setCancelable(false).create();
                        builder.show();
                    } else {
                        // When the permission is refused, only a toast is shown, pointing the user
                        // to system settings.
                        ToastUtils.showShort("请前往设置中心授予权限");
                    }
                });
    }

    public TextView showProgressDialog() {
        // Each call builds a new non-cancelable dialog and stores it in progressDialog, replacing
        // any reference to an earlier one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_loading, null);
        builder.setView(view);
        ProgressBar rotateLoading = view.findViewById(R.id.pb_loading);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        // setIndeterminateTintList needs API 21, so older devices keep the default spinner color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rotateLoading.setIndeterminateTintList(ContextCompat.getColorStateList(this, android.R.color.white));
        }
        progressDialog = builder.create();
        progressDialog.show();
        // Returns the hint text view so a caller can change the loading message.
        return tvHint;
    }

    public void closeProgressDialog() {
        try {
            // The null check covers calls made before any dialog was shown; the catch swallows any
            // exception from dismiss.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateClientId() {
        // Sends the stored client id as a "name" query parameter, joined straight into the URL
        // without encoding. Success and failure are only logged.
        OkGo.<String>put(ApiStores.UPDATE_PUSH + "?name=" + SPUtils.getInstance().getString("clientId"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("success=response" + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d("error=response" + response);
                    }
                });
    }
}
