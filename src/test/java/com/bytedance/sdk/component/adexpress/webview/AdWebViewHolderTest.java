package com.bytedance.sdk.component.adexpress.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.render.Renderer;
import com.bytedance.sdk.component.adexpress.render.SizeParams;
import com.bytedance.sdk.component.adexpress.render.TimeoutController;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The web template holder loads the template page in its web view and, once the page reports its size, sizes the view
 * and answers the ad; a render without a page or with a bad timeout ends with its error code. */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewHolderTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> answers = new ArrayList<>();

    private final RenderCallback callback = new RenderCallback() {
        @Override
        public void onSuccess(View view, SizeParams size) {
            answers.add("success:" + size.getWidth());
        }

        @Override
        public void onError(int code, String message) {
            answers.add("error:" + code);
        }

        @Override
        public void onFailure(int code) {
            answers.add("failure:" + code);
        }
    };

    private AdWebViewHolder holder(RenderRequest request) {
        return new AdWebViewHolder(context, request, new ThemeStatusBroadcastReceiver()) {
            @Override
            public void onDetach() {
            }

            @Override
            public void onStateChanged(int state) {
                answers.add("state:" + state);
            }

            @Override
            public void onRenderResult(RenderResult result) {
            }

            @Override
            public void onItemClick(View view, int type, ClickInfo clickInfo) {
            }

            @Override
            public void onItemClickWithIndex(View view, int type, ClickInfo clickInfo, int index) {
            }
        };
    }

    @Test
    public void thePageIsLoadedAndItsSizeAnswersTheAd() throws Exception {
        AdWebViewHolder holder = holder(new RenderRequest("web", 0, true).setTemplate("tpl-1", false));
        holder.materialMeta = new JSONObject().put("", "ad-1");
        holder.setUrl("https://template.invalid/index.html");

        holder.render(callback);
        assertEquals("https://template.invalid/index.html", shadowOf(holder.getWebView().getWebView()).getLastLoadedUrl());

        holder.onSizeChanged(new SizeParams(320, 180, 320, 180, true));
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(320 * density), holder.getWebView().getLayoutParams().width);
        assertEquals("state:8", answers.get(0));
        assertEquals("success:320", answers.get(1));
        assertSame(holder.getWebView(), holder.getView());
    }

    @Test
    public void aFailedSizeReportFailsTheRender() throws Exception {
        AdWebViewHolder holder = holder(new RenderRequest("web", 0, true).setTemplate("tpl-1", false));
        holder.materialMeta = new JSONObject().put("", "ad-1");
        holder.setUrl("https://template.invalid/index.html");
        holder.render(callback);

        holder.onSizeChanged(new SizeParams(320, 180, 320, 180, false));
        assertEquals("[error:105]", answers.toString());
    }

    @Test
    public void aRenderWithoutAPageFails() {
        AdWebViewHolder holder = holder(new RenderRequest("web", 0, true).setTemplate("tpl-1", false));
        holder.render(callback);
        assertEquals("error:102", answers.get(0));
    }

    @Test
    public void aNegativeTimeoutFailsTheWebRender() {
        RenderRequest request = new RenderRequest("web", 0, true).setTemplate("tpl-1", false).setTimeout(-1);
        AdWebViewHolder holder = holder(request);
        final boolean[] handled = {false};
        TimeoutController controller = new TimeoutController(context, request, holder, null);
        controller.start(new Renderer.Chain() {
            @Override
            public boolean isHandled() {
                return handled[0];
            }

            @Override
            public void setHandled(boolean h) {
                handled[0] = h;
            }

            @Override
            public RenderCallback getCallback() {
                return callback;
            }

            @Override
            public boolean hasNext(Renderer current) {
                return false;
            }

            @Override
            public void proceed(Renderer current) {
            }
        });
        assertEquals("failure:107", answers.get(0));
        assertNotNull(controller.getInteraction());
    }
}
