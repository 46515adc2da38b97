package com.cyvatix.uled.switches.superswitch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvatix.uled.R;
import com.cyvatix.uled.base.TelinkBaseActivity;
import com.cyvatix.uled.databinding.ActivitySuperSwitchBtnSettingBinding;
import com.cyvatix.uled.model.dbModel.DBUtils;
import com.cyvatix.uled.model.dbModel.DbSuperSwitch;
import com.cyvatix.uled.switches.superswitch.adapter.SuperViewPagerAdapter;
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions;
import com.cyvatix.uled.switches.superswitch.bean.TempItem;
import com.cyvatix.uled.switches.superswitch.fragment.SuperGroupFragment;
import com.cyvatix.uled.switches.superswitch.fragment.SuperLogoFragment;
import com.cyvatix.uled.switches.superswitch.fragment.SuperSceneFragment;
import com.cyvatix.uled.switches.superswitch.util.DecodeUtils;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One key of a super switch. Its pages bind the key to a group (SuperGroupFragment) or to a scene
 * (SuperSceneFragment), with a background picture and tracks, and set the switch's logo
 * (SuperLogoFragment). The page shown builds the key's action: confirm sends message 1 to its
 * handler and its callback brings the action back, returned as "actions". "change" tells that a
 * deleted picture or track made the pages rewrite every key in the database (this key's action is
 * written there too). Files go up and away through mService; a cropped picture comes back here
 * from uCrop and goes up as TempItem names it.
 * Extras: macAddr, KEY_ID (the key's index), actions (its action as JSON), capacity (MB left).
 */
public class SuperSwitchBtnSetting extends TelinkBaseActivity implements SuperGroupFragment.Callback, SuperSceneFragment.Callback {

    private static final int PAGE_GROUP = 0;
    private static final int PAGE_SCENE = 1;
    private static final int PAGE_LOGO = 2;

    /** The handler of the page that builds the key's action. */
    public Handler handler;
    /** Storage left on the switch, in MB. */
    public long mCapacity;
    public SuperSwitchStorageService mService;
    public SuperSwitchActions mSuperSwitchAction;

    private ActivitySuperSwitchBtnSettingBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();
    private String macAddr;
    private int keyId;
    private boolean change;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySuperSwitchBtnSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        macAddr = getIntent().getStringExtra("macAddr");
        keyId = getIntent().getIntExtra("KEY_ID", 0);
        mCapacity = getIntent().getIntExtra("capacity", 0);
        String actions = getIntent().getStringExtra("actions");
        mSuperSwitchAction = decode(actions);
        TempItem.Companion.setKeyMusics(new ArrayList<>());
        mService = new SuperSwitchStorageService(this, () -> {
            change = true;
            return null;
        }, () -> {
            hideLoadingDialog();
            ToastUtils.showShort(R.string.upload_data_failed);
            return null;
        });

        binding.topView.toolbar.setNavigationIcon(R.drawable.icon_return);
        binding.topView.toolbar.setNavigationOnClickListener(v -> finish());
        binding.topView.toolbarTv.setText(getString(R.string.super_switch));
        binding.topView.tvFunction1.setText(R.string.confirm);
        binding.topView.tvFunction1.setVisibility(View.VISIBLE);
        binding.topView.tvFunction1.setOnClickListener(v -> {
            if (handler != null) handler.sendEmptyMessage(1);
        });

        // the scene page restores the key's pictures and music when this is 0, the group page when 1
        int sceneOrGroup = mSuperSwitchAction.getKeyType() == 1 ? 0 : 1;
        fragments.addAll(Arrays.asList(new SuperGroupFragment(), new SuperSceneFragment(), new SuperLogoFragment()));
        for (Fragment f : fragments) {
            Bundle args = new Bundle();
            args.putString("macAddr", macAddr);
            args.putString("actions", actions);
            args.putInt("SCENEORGROUP", sceneOrGroup);
            f.setArguments(args);
        }
        binding.superViewPager.setOffscreenPageLimit(2);
        binding.superViewPager.setAdapter(new SuperViewPagerAdapter(getSupportFragmentManager(), fragments));
        binding.superViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.superBtnGroupImg.setOnClickListener(v -> binding.superViewPager.setCurrentItem(PAGE_GROUP));
        binding.setTitleGroup.setOnClickListener(v -> binding.superViewPager.setCurrentItem(PAGE_GROUP));
        binding.superBtnSceneImg.setOnClickListener(v -> binding.superViewPager.setCurrentItem(PAGE_SCENE));
        binding.setTitleScene.setOnClickListener(v -> binding.superViewPager.setCurrentItem(PAGE_SCENE));
        binding.superBtnLogoImg.setOnClickListener(v -> binding.superViewPager.setCurrentItem(PAGE_LOGO));
        binding.setTitleLogo.setOnClickListener(v -> binding.superViewPager.setCurrentItem(PAGE_LOGO));
        binding.superViewPager.setCurrentItem(sceneOrGroup == 0 ? PAGE_SCENE : PAGE_GROUP, false);
        binding.superViewPager.post(() -> showPage(binding.superViewPager.getCurrentItem()));
    }

    /** The key's action as DecodeUtils reads it (names synced with the database); the defaults if it has none. */
    private static SuperSwitchActions decode(String actions) {
        try {
            List<SuperSwitchActions> decoded = DecodeUtils.INSTANCE.decodeKeys(new JSONArray().put(new JSONObject(actions)));
            if (!decoded.isEmpty()) return decoded.get(0);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return new SuperSwitchActions();
    }

    /** The page shown re-reads the switch and takes the handler: its action is the one confirm returns. */
    private void showPage(int position) {
        binding.superBtnGroupImg.setSelected(position == PAGE_GROUP);
        binding.superBtnSceneImg.setSelected(position == PAGE_SCENE);
        binding.superBtnLogoImg.setSelected(position == PAGE_LOGO);
        Fragment page = fragments.get(position);
        if (page.getView() == null) return;
        if (page instanceof SuperGroupFragment) ((SuperGroupFragment) page).refresh();
        else if (page instanceof SuperSceneFragment) ((SuperSceneFragment) page).refresh();
    }

    @Override
    public void getSuperGroupData(String data) {
        returnAction(data);
    }

    @Override
    public void getSuperSceneData(String data) {
        returnAction(data);
    }

    private void returnAction(String actions) {
        if (change) {
            DbSuperSwitch superSwitch = DBUtils.INSTANCE.getSuperSwitchByMac(macAddr);
            try {
                if (superSwitch != null) {
                    JSONArray keys = new JSONArray(superSwitch.getKeys());
                    keys.put(keyId, new JSONObject(actions));
                    superSwitch.setKeys(keys.toString());
                    DBUtils.INSTANCE.saveSuperSwitch(superSwitch);
                }
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("actions", actions).putExtra("change", change));
        finish();
    }

    /** A picture cropped for a page (TempItem.type: 1 scene, 2 group, 3 logo) goes up to the storage. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UCrop.REQUEST_CROP || resultCode != RESULT_OK || data == null) return;
        Uri cropped = UCrop.getOutput(data);
        if (cropped == null || cropped.getPath() == null) return;
        int type = TempItem.Companion.getType();
        List<String> objectNames = type == 3
                ? Collections.singletonList("multiSwitch/" + macAddr + "/logo/logo.jpg")
                : Arrays.asList(TempItem.Companion.getObjName(), TempItem.Companion.getObjName2());
        showLoadingDialog(getString(R.string.please_wait));
        mService.asyncPutImage(objectNames, cropped.getPath(), type);
    }
}
