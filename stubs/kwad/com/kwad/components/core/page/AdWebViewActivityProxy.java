/*
 * Stands for the Kuaishou ad SDK's landing page screen (com.kwad.components.core.page.AdWebViewActivityProxy),
 * an SDK internal not in this tree: an activity (in the manifest's kwad block) holding the SDK's ad web view,
 * on which the SDK's WebPagePresenter loads the ad's H5 page with its script bridge.
 */
package com.kwad.components.core.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.kwad.components.core.page.recycle.PageRecycleParams;
import com.kwad.components.core.page.webpage.WebPagePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdWebViewActivityProxy extends Activity {
    private static final String EXTRA_PAGE = "page";
    private static final SparseArray<AdTemplate> PAGES = new SparseArray<>();
    private static int nextPage;

    private final WebPagePresenter presenter = new WebPagePresenter();

    public static void launch(Context context, AdTemplate adTemplate) {
        if (context == null || adTemplate == null) {
            return;
        }
        int page;
        synchronized (PAGES) {
            page = ++nextPage;
            PAGES.put(page, adTemplate);
        }
        Intent intent = new Intent(context, AdWebViewActivityProxy.class).putExtra(EXTRA_PAGE, page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageRecycleParams params = new PageRecycleParams();
        synchronized (PAGES) {
            int page = getIntent().getIntExtra(EXTRA_PAGE, 0);
            params.adTemplate = PAGES.get(page);
            PAGES.remove(page);
        }
        if (params.adTemplate == null) {
            finish();
            return;
        }
        setContentView(R.layout.ksad_activity_ad_webview);
        View root = findViewById(android.R.id.content);
        presenter.create(root);
        presenter.bind(params);
    }

    @Override
    protected void onDestroy() {
        if (presenter.getRootView() != null) {
            presenter.unbind();
            presenter.destroy();
        }
        super.onDestroy();
    }
}
