/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets, layout tree and expression evaluator call; written from those callers. */
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.animation.ApiFunction;
import com.bytedance.adsdk.ugeno.animation.base.DelegateFactory;
import com.bytedance.adsdk.ugeno.animation.timer.TickerFactory;
import com.bytedance.adsdk.ugeno.expression.ExpressionTable;
import com.bytedance.adsdk.ugeno.image.ImageCallback;

/** The engine's shared services: the table of compiled template expressions, the image loader, and the
 * host's ticker and delegate factories (none unless the host sets them). */
public final class ExpressionRegistry {
    private static final ExpressionRegistry INSTANCE = new ExpressionRegistry();
    private final ExpressionTable expressionTable = new ExpressionTable();
    private volatile TickerFactory tickerFactory;
    private volatile DelegateFactory delegateFactory;
    private final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadImage(ApiFunction host, String url, ImageCallback callback) {
            if (host != null) {
                host.loadImage(url, callback);
            } else if (callback != null) {
                callback.onBitmapLoaded(null);
            }
        }
    };

    /** Loads a widget's image through the template's host loader; without one the image is missing. */
    public interface ImageLoader {
        void loadImage(ApiFunction host, String url, ImageCallback callback);
    }

    private ExpressionRegistry() {
    }

    public static ExpressionRegistry getInstance() {
        return INSTANCE;
    }

    public ExpressionTable getExpressionTable() {
        return expressionTable;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public TickerFactory getTickerFactory() {
        return tickerFactory;
    }

    public DelegateFactory getDelegateFactory() {
        return delegateFactory;
    }
}
