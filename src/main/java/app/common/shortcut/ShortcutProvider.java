package app.common.shortcut;

import com.brameza.mobilegroup.lib_shortcut.ShortcutsCreator;

import org.greenrobot.eventbus.EventBus;

/**
 * The desktop shortcuts: the bus their changes are posted on, and the creator holding the last set.
 */
public interface ShortcutProvider {
    EventBus get();

    ShortcutsCreator getData();
}
