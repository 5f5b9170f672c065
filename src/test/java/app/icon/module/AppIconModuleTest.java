package app.icon.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.icon.loader.StringPair;
import app.icon.loader.ZipEntryLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIconModuleTest {

    @Test
    public void glideTakesTheModuleFromTheManifestAndItsZipLoaderStreamsTheEntry() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File zip = new File(app.getCacheDir(), "icons.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("res/icon.txt"));
            out.write("icon-bytes".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        StringPair model = StringPair.of(zip.getPath(), "res/icon.txt");

        List<ModelLoader<StringPair, ?>> loaders = Glide.get(app).getRegistry().getModelLoaders(model);
        assertEquals(1, loaders.size());
        assertTrue(loaders.get(0) instanceof ZipEntryLoader);

        @SuppressWarnings("unchecked")
        ModelLoader<StringPair, InputStream> loader = (ModelLoader<StringPair, InputStream>) loaders.get(0);
        DataFetcher<InputStream> fetcher = loader.buildLoadData(model, 10, 10, new Options()).fetcher;
        final String[] read = new String[1];
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override public void onDataReady(InputStream data) {
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[64];
                    for (int n; (n = data.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                    read[0] = bytes.toString("UTF-8");
                } catch (Exception e) {
                    read[0] = "error " + e;
                }
            }
            @Override public void onLoadFailed(Exception e) {
                read[0] = "failed " + e;
            }
        });
        fetcher.cleanup();
        assertEquals("icon-bytes", read[0]);
    }
}
