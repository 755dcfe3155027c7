/*
 * Shows the signed-in user's card header (avatar, name, number, card type, background and logo)
 * and a tappable icon that opens a name-plate popup anchored under it. Each constructor calls
 * initViews, which inflates the layout, looks up the child views, builds the popup and then calls
 * updateUserInfo, so the public view fields are set before any refresh. updateUserInfo reads the
 * session's user record and preferences each time it runs. It first resets the avatar and
 * background to defaults, then lays remote images over them through Glide. The click listener
 * reads toolbarAction when tapped, so the action can be set after construction.
 */
package com.brameza.mobilegroup.main_home.pageruniversal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.hms.util.HmsUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.core.common.base.service.AccountService;
import app.shared.core.common.bean.ToolbarAction;
import app.common.session.AppSession;
import app.core.common.icon.IconDrawableIds;
import app.core.common.icon.config.ScanIconConfig;
import app.core.common.home.ZjuDrawableIds;
import app.core.common.home.ZjuLayoutIds;
import app.core.common.home.ZjuViewIds;

import com.lxj.xpopup.XPopup;
import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import com.brameza.mobilegroup.lib_main_home_personnameplate.PersonNamePlatePopView;
import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * 用户头部信息呈现控件
 */

public class ZjuTopTitleView extends FrameLayout {

    // 当前用户头像
    public ImageView avatarView;
    // 当前用户姓名
    public TextView nameText;
    // 学工号
    public TextView numberText;
    // 绑定应用入口
    public ImageView bindedAppIcon;
    // 当前用户卡类型
    public TextView cardTypeText;
    // 当前用户卡背景
    public ImageView cardBackView;
    // 当前用户卡背景上的Logo
    public ImageView cardLogoView;

    // 名片弹出框
    public PersonNamePlatePopView namePlatePopView;
    // 点击入口时传给名片弹出框的动作
    public ToolbarAction toolbarAction;

    /**
     * All three constructors run initViews after the super call, because inflation needs the
     * context that FrameLayout has just stored.
     */
    public ZjuTopTitleView(Context context) {
        super(context);
        initViews();
    }

    public ZjuTopTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZjuTopTitleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // 控件初始化加载
        LayoutInflater.from(getContext())
                .inflate(ZjuLayoutIds.layout_zju_top_title_view, this);
        // Each lookup expects the id to exist in the inflated layout; a missing id leaves the
        // field null, and updateUserInfo then fails when it touches that view.
        avatarView = findViewById(ZjuViewIds.layerOne_Avatar);
        nameText = findViewById(ZjuViewIds.layerOne_name);
        numberText = findViewById(ZjuViewIds.layerOne_number);
        cardTypeText = findViewById(ZjuViewIds.layerOne_cardType);
        bindedAppIcon = findViewById(ZjuViewIds.bindedApp);
        cardBackView = findViewById(ZjuViewIds.imag_cardback);
        cardLogoView = findViewById(ZjuViewIds.imag_cardlogo);
        // 弹框参数配置
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .atView(bindedAppIcon)
                .isCenterHorizontal(true)
                .offsetY(-HmsUtils.dpToPx(2f))
                .isClickThrough(false);
        // The builder anchors the popup to bindedAppIcon, centres it horizontally, shifts it up by
        // 2 dp through the negative offset and uses no dimmed background; asCustom applies these
        // settings to popView on the next line.
        PersonNamePlatePopView popView = new PersonNamePlatePopView(getContext());
        namePlatePopView = (PersonNamePlatePopView) builder.asCustom(popView);
        // 更新UI信息
        updateUserInfo();
        // 注册账户监听
        AccountService accountService = HmsUtils.loadService(AccountService.class);
        // The listener is registered only when the service lookup returns an instance; a null
        // service just skips registration.
        if (accountService != null) {
            accountService.addListener(new AccountService.AccountListener() {
            });
        }
    }

    /**
     * 更新用户卡信息
     */
    public void updateUserInfo() {
        // 获取用户信息
        CommonBaseResponse<UserInfoBean.DataBean> mUserInfo = AppSession.getInstance().getUserInfo();
        // 获取公共资源地址
        String baseUrl = AppSession
                .getInstance()
                .preferences
                .getString("user_avar_publicresource_url", "");

        // 先显示默认头像
        Glide.with(avatarView.getContext())
                    .load(ZjuDrawableIds.ic_base_placeholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(avatarView);

        // 重置卡背景
        cardBackView.setImageResource(ZjuDrawableIds.zju_home_bg);
        // 有用户信息时使用用户数据
        if (null != mUserInfo && null != mUserInfo.data && null != mUserInfo.data.user) {
            // name
            nameText.setText(mUserInfo.data.user.name);
            // sno
            numberText.setText(mUserInfo.data.user.sno);

            // 卡类型、卡背景、卡Logo更新
            cardTypeText.setText(AppSession.getInstance().getCardType(mUserInfo.data.user.name));

            // 加载头像
            if (mUserInfo.data.user.avatar != null && !mUserInfo.data.user.avatar.isEmpty()) {
                // A non-empty user avatar URL comes first; the placeholder shows while it loads,
                // and the bitmap gets the same circle crop as the default shown above.
                Glide.with(avatarView)
                        .load(mUserInfo.data.user.avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(ZjuDrawableIds.ic_base_placeholder)
                        .into(avatarView);
            } else if (baseUrl != null && !baseUrl.isEmpty()) {
                // With no user avatar, the code loads the default image under the public resource
                // base, e.g. base "/res" gives "/res/public/others/avatar-default.png".
                Glide.with(avatarView)
                        .load(baseUrl + "/public/others/avatar-default.png")
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(ZjuDrawableIds.ic_base_placeholder)
                        .into(avatarView);
            } else {
                // With neither source, the placeholder is set directly, without the circle crop
                // used on the Glide paths.
                avatarView.setImageResource(ZjuDrawableIds.ic_base_placeholder);
            }

            // 加载卡背景
           String bgPath = AppSession.getInstance().getBgPath(mUserInfo.data.user.name);
            // Background and logo paths are appended to baseUrl; a null or empty path keeps the
            // default background set earlier, and the logo view keeps whatever image it already
            // had.
            if (bgPath != null && !bgPath.isEmpty()) {
                Glide
                        .with(cardBackView)
                        .load(baseUrl + bgPath)
                        .placeholder(ZjuDrawableIds.zju_home_bg)
                        .into(cardBackView);
            }

            // 加载卡Logo
           String logoPath =  AppSession.getInstance().getLogoPath(mUserInfo.data.user.name);
            if (logoPath != null && !logoPath.isEmpty()) {
                // placeholder(0) means no placeholder drawable is shown while the logo loads.
                Glide
                        .with(cardLogoView)
                        .load(baseUrl + logoPath)
                        .placeholder(0)
                        .into(cardLogoView);
            }
        } else { // 无用户信息时使用默认文字
            // name
            nameText.setText("姓    名：");
            // sno
            numberText.setText("学工号：");
        }

        // 设置扫一扫图标
        ScanIconConfig scanIconConfig = new ScanIconConfig();
        // Picks the scan icon from ScanIconConfig under the key "scan", using -1 when the key is
        // absent.
        int drawId;
        if (scanIconConfig.drawIds.containsKey("scan")) {
            drawId = scanIconConfig.drawIds.get("scan");
        } else {
            drawId = -1;
        }
        // -1 maps to the launcher icon, e.g. no "scan" key → -1 → IconDrawableIds.ic_launcher; a
        // stored value of -1 ends the same way.
        drawId = drawId == -1 ? IconDrawableIds.ic_launcher : drawId;
        HmsUtils.loadImageRes(bindedAppIcon, drawId);
        // A view holds one click listener, so each updateUserInfo call replaces the previous
        // listener instead of adding another.
        bindedAppIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 未设置动作时直接弹出名片框
                        if (toolbarAction == null) {
                            // With no action, the popup is shown as built; namePlatePopView is
                            // assigned in initViews before updateUserInfo first installs this
                            // listener.
                            namePlatePopView.show();
                        } else {
                            if(namePlatePopView != null){
                                // The current action is pushed into the popup on every tap, so a
                                // later change to toolbarAction takes effect on the next tap.
                                namePlatePopView.setToolbarAction(toolbarAction);
                                namePlatePopView.show();

                            }
                        }
                    }
                });
    }
}
