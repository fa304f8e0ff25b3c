/*
 * Binds UserCareFriend entries into friend rows and acts as the rows' data-binding presenter, so
 * row taps, setting taps and the add button all call back into this adapter. The user's own entry
 * is recognised by an empty user name and gets its own background, a "my track" button and an add
 * button that is shown only when other entries exist. Other entries show the remark name or user
 * name, the address or a VIP prompt, and a relative status time. Each click handler records an
 * analytics event and then forwards to the CareFriendListener given through setListener; with no
 * listener, a click only records the event.
 */
package app.adapter;

import app.analytics.EventTracker;
import app.base.AbstractListAdapter;
import app.databinding.CareFriendItemBinding;
import app.listener.CareFriendListener;
import app.presenter.CareFriendPresenter;
import app.util.ImageLoader;
import app.util.TimeFormat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.application.IApplication;
import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

public class CareFriendAdapter extends AbstractListAdapter<UserCareFriend, CareFriendItemBinding> implements
        CareFriendPresenter {
    public Context context;
    public CareFriendListener listener;

    public CareFriendAdapter(Context context) {
        super(context);
        this.context = context;
    }


    // Online marker, time elapsed since the last location, or offline marker
    public final String formatLocationStatus(int isOnline, long locationTime){
        // Example with isOnline 0 and a fix 90 minutes old: diffTime is 5,400,000 ms, which is not
        // under one hour (3,600,000) but is under one day, so 5,400,000/1000/60/60 = 1 gives
        // "1小时前". The day branch only covers 24 to 48 hours, so it always yields "1天前"; anything
        // older is shown as a full date. All the limits fit in an int, the largest being
        // 172,800,000.
        String result = "";
        if (isOnline == 1){
            result = "[在线]";
        }else if (locationTime > 0){
            long diffTime = System.currentTimeMillis() - locationTime;
            if (diffTime < 1000 * 60 * 60){
                diffTime = diffTime / 1000 / 60;
                result = diffTime + "分钟前";
            }else if (diffTime < 1000 * 60 * 60 * 24){
                diffTime = diffTime / 1000 / 60 / 60;
                result = diffTime + "小时前";
            }else if (diffTime < 1000 * 60 * 60 * 24 * 2){
                diffTime = diffTime / 1000 / 60 / 60 / 24;
                result = diffTime + "天前";
            }else {
                result = TimeFormat.formatDateTime(locationTime);
            }
        }else{
            result = "[离线]";
        }
        return result;
    }

    @Override
    public void onItemClick(UserCareFriend friend) {
        // The position comes from indexOf, which uses equals. Only the first row fires the "me"
        // event. A friend that is not in the list gives -1 and is tracked as a friend click.
        // convert, by contrast, picks the own row by its empty user name.
        int index = items.indexOf(friend);
        if (index == 0){
            EventTracker.onEvent("act_main_fragment_care_list_me");
        }else{
            EventTracker.onEvent("act_main_fragment_care_list_friend");
        }
        if (null != listener) {
            listener.onFriendClicked(friend);
        }
    }

    @Override
    public void convert(CareFriendItemBinding binding, UserCareFriend friend) {
        binding.setPresenter(this);
        binding.setFriend(friend);

        ImageLoader.loadImage(friend.getAvatar(), binding.ivAvatar);

        // Own-row layout; every branch sets tvAdd visibility, background and track-button style,
        // because the same row view is reused for other entries.
        if (TextUtils.isEmpty(friend.getUser_name())){
            binding.rootLayout.setBackgroundResource(R.drawable.f8f8f8_10corner_shape);
            binding.tvName.setText("我自己");
            binding.tvLocation.setText(TextUtils.isEmpty(friend.getLocation_address()) ? "位置获取中" : friend.getLocation_address());
            // On the own row a location time of 0 shows the online marker; any other value is
            // shown as a full date rather than relative time.
            binding.tvTime.setText(friend.getLocation_time() == 0? "[在线]" : TimeFormat.formatDateTime(friend.getLocation_time()));
            binding.tvTrack.setBackgroundResource(R.drawable.shape_12_ffbf35);
            binding.tvTrack.setTextColor(mContext.getResources().getColor(R.color.color_333336));
            binding.tvTrack.setText("我的轨迹");
            // tvAdd is shown on the own row only when other entries follow it.
            if (getItems().size() > 1){
                binding.tvAdd.setVisibility(View.VISIBLE);
            }else{
                binding.tvAdd.setVisibility(View.GONE);
            }
        }else{
            binding.rootLayout.setBackgroundResource(R.drawable.fff3f3_10corner_shape);
            binding.tvName.setText(TextUtils.isEmpty(friend.getRemark_name())? friend.getUser_name() :friend.getRemark_name());
            int imgId = R.mipmap.ic_friends_location_n;
            String name = TextUtils.isEmpty(friend.getLocation_address()) ? "位置获取中" : friend.getLocation_address();
            // The VIP prompt replaces the friend's address when no user is logged in, or when the
            // user has VIP level 0 and no VIP end date. A user with level 0 but a stored end date
            // still sees addresses.
            if (IApplication.getInstance().getUserInfor() == null || (IApplication.getInstance().getUserInfor().getVip_level()==0
                    && TextUtils.isEmpty(IApplication.getInstance().getUserInfor().getVip_end()))){
                imgId = R.mipmap.vipicon;
                name = "开通VIP可定位目标轨迹";
            }
            binding.ivLocation.setImageResource(imgId);
            binding.tvLocation.setText(name);
            binding.tvTime.setText(formatLocationStatus(friend.getIs_online(), friend.getLocation_time()));
            binding.tvTrack.setBackgroundResource(R.drawable.shape_12_2c87ff);
            binding.tvTrack.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.tvTrack.setText("查看轨迹");
            // setFlags replaces every paint flag with the underline flag, which is why
            // anti-aliasing is turned back on in the next line.
            binding.tvSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tvSetting.getPaint().setAntiAlias(true);
            binding.tvSetting.setText("设置");
            binding.tvAdd.setVisibility(View.GONE);
        }

        // Applies the presenter and friend variables immediately rather than on the next frame, so
        // a recycled row shows this item's values before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_friend_item;
    }

    public void setListener(CareFriendListener listener) {
        this.listener = listener;
    }

    @Override
    public void openAddFriend() {
        // Starts the add-friend screen with the Context passed to the constructor.
        context.startActivity(new Intent(context, AddNewFriendActivity.class));
    }

    @Override
    public void onSettingClick(UserCareFriend friend) {
        EventTracker.onEvent("act_main_fragment_care_list_friend_setting");
        if (null != listener){
            listener.showFriendActionDialog(friend);
        }
    }
}
