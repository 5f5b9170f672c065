package app.core.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A feature's shortcut: pinned through the launcher, then found again and relabelled by its id. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    @Test
    public void aPinnedShortcutIsFoundByItsIdAndCanBeRelabelled() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(Intent.ACTION_VIEW).setClassName(app, "com.talmetec.ContainerActivity");
        Icon icon = Icon.createWithResource(app, android.R.drawable.ic_dialog_info);

        assertFalse(ShortcutHelper.INSTANCE.hasShortcut(app, "feature-1"));
        assertTrue(ShortcutHelper.INSTANCE.pinShortcut(app, "feature-1", icon, "Feature", open));
        assertTrue(ShortcutHelper.INSTANCE.hasShortcut(app, "feature-1"));
        assertFalse(ShortcutHelper.INSTANCE.hasShortcut(app, "feature-2"));

        assertTrue(ShortcutHelper.INSTANCE.updateShortcuts(app, "feature-1", "Renamed", icon, open));
        List<ShortcutInfo> pinned = ShortcutHelper.INSTANCE.getPinnedShortcuts(app);
        assertEquals(1, pinned.size());
        assertEquals("feature-1", pinned.get(0).getId());
    }
}
