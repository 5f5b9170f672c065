package app.icon.loader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-icon loader that the manifest's Glide module registers: an app named by its package gives its icon. */
@RunWith(RobolectricTestRunner.class)
public class AppIconLoaderTest {

    private static Object[] load(Application app, AppInfoModel model) {
        List<ModelLoader<AppInfoModel, ?>> loaders = Glide.get(app).getRegistry().getModelLoaders(model);
        assertTrue(loaders.get(0) instanceof AppIconLoader);
        @SuppressWarnings("unchecked")
        ModelLoader<AppInfoModel, Drawable> loader = (ModelLoader<AppInfoModel, Drawable>) loaders.get(0);
        final Object[] result = new Object[2];
        loader.buildLoadData(model, 10, 10, new Options()).fetcher.loadData(Priority.NORMAL,
                new DataFetcher.DataCallback<Drawable>() {
                    @Override public void onDataReady(Drawable data) { result[0] = data; }
                    @Override public void onLoadFailed(Exception e) { result[1] = e; }
                });
        return result;
    }

    @Test
    public void anInstalledPackageGivesItsIconAndAnUnknownOneFails() {
        Application app = ApplicationProvider.getApplicationContext();

        Object[] own = load(app, AppInfoModel.ofLabel(app.getPackageName()));
        assertNotNull(own[0]);
        assertNull(own[1]);

        Object[] unknown = load(app, AppInfoModel.ofLabel("no.such.app"));
        assertNull(unknown[0]);
        assertNotNull(unknown[1]);
    }
}
