package app.ui.tabs.registry.entry;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: its title, icons and page. The tab host
 * (TabPagerLayout, HandlerRegistry, TabStateStore) reads these members.
 */
public abstract class TabEntry {

    /** 0: always shown, 1: hidden when the device check fails, 2: hidden unless it fails. */
    private final int loginRequirement;

    private Fragment fragment;

    public TabEntry() {
        this(0);
    }

    public TabEntry(int loginRequirement) {
        this.loginRequirement = loginRequirement;
    }

    public int getLoginRequirement() {
        return loginRequirement;
    }

    public abstract int getId();

    public abstract String getTitle();

    public abstract int getIconRes();

    public int getSelectedIconRes() {
        return getIconRes();
    }

    public int getBadgeCount() {
        return 0;
    }

    public boolean isAvailable() {
        return true;
    }

    public abstract Fragment createFragment();

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
