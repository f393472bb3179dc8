/*
 * Shows the home screen: a rotating banner fed by BannerPresenter and seven tool buttons that open
 * video features. On setup it asks the presenter for banners, prompts for storage access and loads
 * the user's coin count into V_Cache. The count comes from the server when a login token exists,
 * and is a fixed 1 otherwise. Each tool click checks the cached coin string; if it isn't "0", the
 * click either starts extraction directly or stores an edit type and opens the system video
 * picker. onActivityResult then turns the picked Uri into a file path and hands it, with the
 * stored edit type, to the cover or video-view screen.
 */
package com.misatix.sikeplus.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatix.mylib.util.FileChooseUtil;
import com.misatix.mylib.util.StringUtils;
import com.misatix.mylib.view.BannerView;
import com.misatix.mylib.view.CycleIndexView;
import com.misatix.sikeplus.R;
import com.misatix.sikeplus.base.BaseFragment;
import com.misatix.sikeplus.bean.BannerEntity;
import com.misatix.sikeplus.bean.EventInfEntity;
import com.misatix.sikeplus.bean.JinBiEntity;
import com.misatix.sikeplus.cache.V_Cache;
import com.misatix.sikeplus.presenter.banner.BannerContract;
import com.misatix.sikeplus.presenter.banner.BannerPresenter;
import com.misatix.sikeplus.rxjava.RetrofitUtil;
import com.misatix.sikeplus.rxjava.basenet.BaseObserver;
import com.misatix.sikeplus.rxjava.utlinet.ToastUtil;
import com.misatix.sikeplus.ui.activity.home.ExtractVideoActivity;
import com.misatix.sikeplus.ui.activity.videoedit.CoverActivity;
import com.misatix.sikeplus.ui.activity.videoedit.ViedoViewActivty;
import com.misatix.sikeplus.ui.adapter.BannerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class HomeFragment extends BaseFragment implements BannerContract.View {

    /**
     * Each of these LinearLayouts is bound and wired to onViewClicked by HomeFragment_ViewBinding;
     * the fields are null after unbind.
     */
    @BindView(R.id.bt_ti_shipin)
    LinearLayout btTiShipin;
    @BindView(R.id.bt_jian_shipin)
    LinearLayout btJianShipin;
    @BindView(R.id.bt_jian_shichang)
    LinearLayout btJianShichang;
    @BindView(R.id.bt_dao_shipin)
    LinearLayout btDaoShipin;
    @BindView(R.id.bt_bian_shipin)
    LinearLayout btBianShipin;
    @BindView(R.id.bt_yasuo_shipin)
    LinearLayout btYasuoShipin;
    //拉取到的轮播图数据
    @BindView(R.id.banner_view)
    BannerView mBanner;
    /**
     * Page indicator that follows mBanner only once setBanner links it; it stays unlinked while no
     * banner list has arrived.
     */
    @BindView(R.id.home_banner_index)
    CycleIndexView homeBannerIndex;
    private View mView;
    /**
     * Created in createView, and initView relies on it being set before it calls getBanner;
     * results come back through setBanner.
     */
    private BannerPresenter mPresenter;
    @BindView(R.id.bt_fengmian)
    LinearLayout bt_fengmian;
    //视频文件
    public static final int REQUEST_CHOOSEFILE = 77;
    //读写文件权限
    public static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 1;

    @Override
    public View createView() {
        mPresenter = new BannerPresenter(mContext, this);
        mView = mInflater.inflate(R.layout.fragment_home, mContainer, false);
        return mView;
    }

    @Override
    protected void initView() {
        // Banner loading, the storage prompt and the coin load run in this order; the coin branch
        // depends on whether the cached agent has a non-blank login_token.
        mPresenter.getBanner();
        verifyStoragePermissions((Activity) mContext);
        if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
            initJb();
        } else {
            // Without a login token the count is forced to 1 and cached as the string "1", which
            // is not "0", so every tool button stays usable.
            jinbi = 1;
            V_Cache.setJinBi(jinbi + "", mContext);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initJb() {
        // Fetches the coin balance on the io scheduler and delivers it on the main thread, so the
        // field and cache are updated from the UI thread.
        RetrofitUtil.getInstance().initRetrofit()
                .getJb()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JinBiEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(JinBiEntity entity) throws Exception {
                        // Only a ret of 200 changes anything; any other code leaves the cached
                        // coin value as it was.
                        if (200 == entity.getRet()) {
                            if (!StringUtils.isBlankString(entity.getData().getCoin())) {
                                // The coin arrives as a string: "25" gives jinbi 25 and caches
                                // "25"; a non-numeric string makes parseInt throw
                                // NumberFormatException before the cache is written.
                                jinbi = Integer.parseInt(entity.getData().getCoin());
                                V_Cache.setJinBi(entity.getData().getCoin(), mContext);
                            } else {
                                // A blank coin from the server counts as 0 and caches "0", which
                                // blocks every tool button.
                                jinbi = 0;
                                V_Cache.setJinBi(jinbi + "", mContext);
                            }
                        }
                    }

                    // Failures are ignored, so the last cached coin value stays in force.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setBanner(BannerEntity.DataBean data) {
        // Only a non-empty list builds the adapter, links the indicator and starts auto-scroll; a
        // null or empty list leaves the banner untouched.
        if (data.getList() != null && data.getList().size() > 0) {
            BannerAdapter mBa = new BannerAdapter(data.getList());
            mBanner.setAdapter(mBa);
            homeBannerIndex.setViewPager(mBanner);
            mBanner.startTimer();
        }
    }

    /**
     * Written by the click handler just before the picker opens and read back in onActivityResult
     * to choose the target screen, so it must be set before openAssignFolder runs.
     */
    private String editeType = "";
    /**
     * Holds the coin count as an int; the click checks read V_Cache.getJinBi() rather than this
     * field.
     */
    private int jinbi = 0;

    @OnClick({R.id.bt_ti_shipin, R.id.bt_jian_shipin, R.id.bt_jian_shichang, R.id.bt_dao_shipin, R.id.bt_bian_shipin, R.id.bt_yasuo_shipin, R.id.bt_fengmian})
    public void onViewClicked(View view) {
        // Every case gates on the cached coin string being anything but exactly "0", so a null
        // value also passes; when it is "0" the same toast string is shown and nothing else
        // happens.
        switch (view.getId()) {
            //提取视频
            case R.id.bt_ti_shipin:
                // Extraction starts its activity directly and does not go through the file picker
                // or editeType.
                if (!"0".equals(V_Cache.getJinBi())) {
                    startActivity(new Intent(mContext, ExtractVideoActivity.class));
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
            //剪辑视频（简单剪辑）
            case R.id.bt_jian_shipin:
                if (!"0".equals(V_Cache.getJinBi())) {
                    editeType = "caiJIAN";
                    openAssignFolder();
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
            case R.id.bt_fengmian:
                if (!"0".equals(V_Cache.getJinBi())) {
                    // fengmian is the one type onActivityResult routes to CoverActivity; every
                    // other type goes to ViedoViewActivty.
                    editeType = "fengmian";
                    openAssignFolder();
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
            //剪辑视频（专业剪辑）
            case R.id.bt_jian_shichang:
                if (!"0".equals(V_Cache.getJinBi())) {
                    editeType = "jiancai";
                    openAssignFolder();
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
            //倒放视频
            case R.id.bt_dao_shipin:
                if (!"0".equals(V_Cache.getJinBi())) {
                    editeType = "daofang";
                    openAssignFolder();
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
            //变速视频
            case R.id.bt_bian_shipin:
                if (!"0".equals(V_Cache.getJinBi())) {
                    editeType = "biansu";
                    openAssignFolder();
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
            //压缩视频
            case R.id.bt_yasuo_shipin:
                if (!"0".equals(V_Cache.getJinBi())) {
                    editeType = "yasuo";
                    openAssignFolder();
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.toast_str));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here; a denial shows a toast, and a grant does not reopen
        // the picker, so the user has to click the button again.
        if (requestCode == REQUEST_CODE_READ_EXTERNAL_STORAGE) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(mContext, "You denied the permission.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openAssignFolder() {// 权限判断
        // When read access is missing, the permission is requested only if no rationale is due,
        // and otherwise the call does nothing; the picker opens only when the permission is
        // already held.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(((Activity) mContext),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_READ_EXTERNAL_STORAGE);
            }

        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CHOOSEFILE);
        }
    }

    /**
     * Path of the last picked video; it is kept after the result is handled.
     */
    String filepath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled picker just logs the result code.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CHOOSEFILE:
                    Uri uri = data.getData();
                    // FileChooseUtil turns the content Uri into a file system path; the File is
                    // built only to log its length and name.
                    filepath = FileChooseUtil.getInstance(mContext).getChooseFileResultPath(uri);
                    File f = new File(filepath);
                    Log.e("视频uri", "onActivityResult: uri=" + uri);
                    Log.e("视频filepath", "onActivityResult: filepath=" + filepath);
                    Log.e("视频", "onActivityResult: file size=" + f.length()
                            + ", file name=" + f.getName());
                    // Cover edits pass only the path under VideoFilePath; every other edit type
                    // also passes editeType under the key editType.
                    if ("fengmian".equals(editeType)) {
                        Intent intent = new Intent(mContext, CoverActivity.class);
                        intent.putExtra("VideoFilePath", filepath);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ViedoViewActivty.class);
                        intent.putExtra("editType", editeType);
                        intent.putExtra("VideoFilePath", filepath);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        } else {
            Log.e("视频failed", "onActivityResult failed: resultCode=" + resultCode);
        }
        // The superclass call runs after the handling, for every request code and result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Read and write storage are requested together, with request code 1, the same value as
     * REQUEST_CODE_READ_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            // Only write access is checked, but when it is missing both permissions in
            // PERMISSIONS_STORAGE are requested; any exception is printed and swallowed, so a
            // failed check never stops initView.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventMainThread(EventInfEntity entity) {
        // Only the refresh_home event reloads coins: with a login token it refetches from the
        // server, and otherwise it sets jinbi to 1 without writing V_Cache, so the click checks
        // keep using whatever string is cached.
        if (entity.id == R.id.refresh_home) {
            if (!StringUtils.isBlankString(V_Cache.getAgent().login_token)) {
                initJb();
            } else {
                jinbi = 1;
            }
        }
    }

}
