package shared.mobile.app.common.model;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.main.R;

/**
 * One bottom tab: its code, title, page address, icon (selected state included) and title colours.
 * The icon is the app's own for iconKey ("shouye", "dating", "xiaoxi", "wode") until the menu's
 * icons are loaded (MenuItemMapper); colours left empty are the app's own.
 */
public class MenuDataModel {
    public boolean isDefault;
    public String menuCode;
    public String indexCode;
    public int nodeId;
    public String title;
    public String url;
    public String iconUrl;
    public String selectedIconUrl;
    public Drawable icon;
    public ColorStateList textColor;

    public MenuDataModel(boolean isDefault, String menuCode, int nodeId, String title, String iconKey,
                         String iconUrl, String selectedIconUrl, String textColor, String selectedTextColor) {
        this.isDefault = isDefault;
        this.menuCode = menuCode;
        this.indexCode = menuCode;
        this.nodeId = nodeId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.selectedIconUrl = selectedIconUrl;
        int iconRes = "shouye".equals(iconKey) ? R.drawable.main_tab_shouye
                : "dating".equals(iconKey) ? R.drawable.main_tab_dating
                : "xiaoxi".equals(iconKey) ? R.drawable.main_tab_xiaoxi
                : "wode".equals(iconKey) ? R.drawable.main_tab_wode : 0;
        if (iconRes != 0) {
            icon = ContextCompat.getDrawable(Utils.getApp(), iconRes);
        }
        int normal = TextUtils.isEmpty(textColor) ? ContextCompat.getColor(Utils.getApp(), R.color.main_tab_text) : Color.parseColor(textColor);
        int selected = TextUtils.isEmpty(selectedTextColor) ? ContextCompat.getColor(Utils.getApp(), R.color.main_tab_text_selected) : Color.parseColor(selectedTextColor);
        this.textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }
}
