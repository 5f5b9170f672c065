/*
 * Turns a JSON template plus a JSON data object into a tree of widgets and keeps that tree up to
 * date. parseTemplate builds a LayoutTree, creates widgets through the recursive createView, and
 * then walks the result with applyProperties, which evaluates attributes, attaches listeners, sets
 * layout params and renders. updateData and refreshProperties later re-evaluate the same tree
 * against new data. dataJson is shared by every expression evaluation, and rootView holds the last
 * built tree. Listeners and hooks must be set before a parse or update, because applyProperties
 * copies them into each widget as it renders.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.m.base.AbstractDelegate;
import com.bytedance.adsdk.ugeno.animation.base.DelegateFactory;
import com.bytedance.adsdk.ugeno.core.page.PageLoader;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.layout.GroupView;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ViewTreeBuilder {
    private DataProvider dataSource;
    private LayoutTree templateTree;
    private String templateId;
    private Context context;
    private PageLoader pageLoader;
    private RenderCallback dataBinder;
    private float widthRatio;
    private float heightRatio;
    private ApiFunction imageLoader;
    private boolean autoBind = true;
    private boolean forceRefresh = false;
    private BaseWidget<View> rootView;
    private JSONObject dataJson;
    private JSONObject extraData;
    private ViewStateHolder lifecycleListener;
    private Callback2 interceptor;
    private TrackCounter eventTracker;
    private RenderHook renderHook;
    private EventBinder eventBinder;
    private ReportGate visibilityHook;
    private List<String> missingTemplates;
    private boolean hasMissingTemplate;

    public ViewTreeBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each group binds the model before its children, which come from applyTransform; a null
     * target ends that branch.
     */
    public void bindDataRecursive(BaseWidget target, JSONObject model) {
        if (target == null) {
            return;
        }

        if (target instanceof GroupView) {
            target.bindData(model);
            List<BaseWidget> childList = ((GroupView) target).applyTransform();
            if (childList != null && !childList.isEmpty()) {
                Iterator<BaseWidget> iter = childList.iterator();
                while (iter.hasNext()) {
                    BaseWidget w = iter.next();
                    bindDataRecursive(w, model);
                }
            }
        } else {
            target.bindData(model);
        }
    }

    public BaseWidget<View> createView(LayoutTree.Node2 node, BaseWidget<View> parent) {

        // A node without content yields null, and the parent loop then skips it.
        if (!LayoutTree.hasContent(node)) {
            return null;
        }


        if (visibilityHook != null) {
            // The hook is called for every node with content, before the type lookup, so it also
            // sees types that have no factory.
            visibilityHook.onCreateNode(node);
        }


        String templateName = node.getText();
        WidgetFactory factory = WidgetRegistry.getFactory(templateName);
        // An unknown type is added to missingTemplates (duplicates included) and sets
        // hasMissingTemplate. The node's text is then rewritten and a factory is looked up under a
        // fallback name. If that lookup also fails, the node yields null.
        if (factory == null) {
            hasMissingTemplate = true;
            if (missingTemplates == null) {
                missingTemplates = new ArrayList<String>();
            }
            missingTemplates.add(templateName);
            templateName = StringDecodeKt.decodeString(new byte[]{}, 100);
            node.setText(templateName);
            factory = WidgetRegistry.getFactory(StringDecodeKt.decodeString(new byte[]{}, 248));
            if (factory == null) {
                return null;
            }
        }

        BaseWidget<View> view = factory.create(context);
        if (view == null) {
            return null;
        }

        GroupView.Params params = null;
        JSONObject attrs = node.getContent();
        // The node id is evaluated as an expression against dataJson to get the widget's content
        // text.
        view.setContentText(ExpressionEvaluator.evaluate(node.getNodeId(), dataJson));
            view.setId(templateName);
        view.setDynamicData(attrs);
        view.setNodeInfo(node);
        view.setRawData(dataJson);
        // With no templateTree, every widget counts as a root container; otherwise the tree's
        // isDynamic flag decides. saveViewData later uses this flag.
        if (templateTree == null) {
            view.setRootContainer(true);
        } else {
            view.setRootContainer(templateTree.isDynamic());
        }
        view.setDataProvider(dataSource);
        view.setPageLoader(pageLoader);

        Iterator<String> keys = attrs.keys();
        // Params exist only when the parent is a GroupView, so each attribute is also parsed into
        // layout params of the parent's kind. Root widgets have none.
        if (parent instanceof GroupView) {
            params = ((GroupView) parent).initComponents();
            view.setParentProvider((GroupView) parent);
        }

        while (keys.hasNext()) {
            String key = keys.next();
            // Each raw attribute is evaluated against dataJson before use. The tracker counts
            // matching pairs here, which is why computeThreshold has to run after the build.
            String value = ExpressionEvaluator.evaluate(attrs.optString(key), dataJson);
            view.setAttribute(key, value);
            if (eventTracker != null) {
                eventTracker.recordTrackEvent(key, value);
            }
            if (params != null) {
                params.parseAttribute(context, key, value);
            }
        }

        if (params != null) {
            view.setLayoutParams(params.toLayoutParams());
        }

        if (view instanceof GroupView) {
            List<LayoutTree.Node2> children = node.getChildren();
            if (children != null && children.size() > 0) {

                // A container with this id expects exactly one child. Any other count is only
                // logged, and building continues.
                if (TextUtils.equals(view.getId(), StringDecodeKt.decodeString(new byte[]{}, 250)) && children.size() != 1) {
                    LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 191), StringDecodeKt.decodeString(new byte[]{}, 148));
                }

                try {
                    // The template's own child list is sorted in place by integers read from each
                    // child's content, with 0 when a value is absent. Any failure while sorting is
                    // swallowed and leaves the order as it was.
                    Collections.sort(children, new Comparator<LayoutTree.Node2>() {
                        @Override
                        public int compare(LayoutTree.Node2 o1, LayoutTree.Node2 o2) {
                            return o1.getContent().optInt(NativeStringDecoder.decodeString(new byte[]{}, 95), 0) - o2.getContent().optInt(NativeStringDecoder.decodeString(new byte[]{}, 61), 0);
                        }
                    });
                } catch (Throwable e) {
                }

                for (Iterator<LayoutTree.Node2> it = children.iterator(); it.hasNext(); ) {
                    LayoutTree.Node2 child = it.next();
                    // Children are built depth first. Null or gone children are skipped, and the
                    // others are added with the layout params from their own attribute pass.
                    BaseWidget<View> childView = createView(child, view);
                    if (childView != null && !childView.isGone()) {
                        ((GroupView) view).addChild(childView, childView.getLayoutParams());
                    }

                }
            } else {
                // A container with no children of its own and this id takes the template tree's
                // top-level children instead. This branch returns early and does not update
                // rootView.
                if (TextUtils.equals(view.getId(), NativeStringDecoder.decodeString(new byte[]{}, 187))) {
                    List<LayoutTree.Node2> children1 = templateTree.getChildren();
                    if (children1 != null && children1.size() > 0) {
                        for (Iterator<LayoutTree.Node2> it = children1.iterator(); it.hasNext(); ) {
                            LayoutTree.Node2 child = it.next();
                            BaseWidget<View> childView = createView(child, view);
                            if (childView != null && !childView.isGone()) {
                                ((GroupView) view).addChild(childView);
                            }
                        }
                    }
                }
                return view;
            }
        }

        // Each call that reaches here overwrites rootView. The outermost call finishes last, so
        // after a full build rootView holds the root, and parseTemplate assigns it again to cover
        // early returns.
        rootView = view;
        return view;
    }

    public BaseWidget<View> parseTemplate(JSONObject templateJson, JSONObject dataJson, JSONObject extraData) {
        // dataJson is stored first because every expression evaluated during the build reads it.
        this.dataJson = dataJson;
        if (renderHook != null) {
            renderHook.onParseStart();
        }
        // A fresh LayoutTree and PageLoader are made on each parse. Every widget built in this
        // pass shares that PageLoader.
        templateTree = new LayoutTree(templateJson, dataJson, extraData);
        templateTree.setSize(widthRatio, heightRatio);
        pageLoader = new PageLoader();
        if (interceptor instanceof AbstractDelegate) {
            ((AbstractDelegate)interceptor).setKey(templateTree.getType());
        }
        LayoutTree.Node2 root = templateTree.build();
        BaseWidget<View> view = createView(root, null);
        rootView = view;
        // The threshold is computed only after createView has fed the tracker. The data binder is
        // handed over only when the threshold is positive.
        if (eventTracker != null){
            eventTracker.computeThreshold();
            if (eventTracker.hasPendingEvents()){
                eventTracker.setEventBinder(dataBinder);
            }
            eventTracker.setRenderHook(renderHook);
        }
        // Hook order is onParseStart, onTreeBuilt, onBeforeBind, then applyProperties, then a
        // code-0 render event for the root.
        if (renderHook != null) {
            renderHook.onTreeBuilt();
            if (rootView != null) {
                rootView.setRenderHook(renderHook);
            }
            renderHook.onBeforeBind();
        }
        applyProperties(rootView);
        if (renderHook != null) {
            RenderEvent event = new RenderEvent();
            event.setCode(0);
            event.setWidget(rootView);
            renderHook.onRenderEvent(event);
        }
        return rootView;

    }

    /**
     * A variant of createView used by parseTemplateNode and the single-argument createView. An
     * unknown type yields null with no fallback, children keep their template order, and the
     * tracker is not fed. Raw data, root-container flag and page loader are not set here.
     */
    public BaseWidget<View> buildChildView(LayoutTree.Node2 node, BaseWidget<View> parent) {
        if (!LayoutTree.hasContent(node)) {
            return null;
        }
        if (visibilityHook != null) {
            visibilityHook.onBuildNode(node);
        }
        String templateName = node.getText();
        WidgetFactory factory = WidgetRegistry.getFactory(templateName);
        if (factory == null) {
            hasMissingTemplate = true;
            if (missingTemplates == null) {
                missingTemplates = new ArrayList<String>();
            }
            missingTemplates.add(templateName);
            return null;
        }

        BaseWidget<View> view = factory.create(context);
        if (view == null) {
            return null;
        }

        view.setContentText(ExpressionEvaluator.evaluate(node.getNodeId(), dataJson));
        view.setId(templateName);
        view.setDynamicData(node.getContent());
        view.setNodeInfo(node);
        view.setDataProvider(dataSource);
        GroupView.Params params = null;
        if (parent instanceof GroupView) {
            view.setParentProvider((GroupView) parent);
            params = ((GroupView) parent).initComponents();
        }
        Iterator<String> keys = node.getContent().keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ExpressionEvaluator.evaluate(node.getContent().optString(key), dataJson);
            view.setAttribute(key, value);
            if (params != null) {
                params.parseAttribute(context, key, value);
            }

        }
        if (view instanceof GroupView) {
            List<LayoutTree.Node2> childViews = node.getChildren();
            if (childViews != null && childViews.size() > 0) {
                if (TextUtils.equals(view.getId(), StringDecodeKt.decodeString(new byte[]{}, 217)) && childViews.size() != 1) {
                    LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 155), StringDecodeKt.decodeString(new byte[]{}, 11));
                }

                for (Iterator<LayoutTree.Node2> it = childViews.iterator(); it.hasNext(); ) {
                    LayoutTree.Node2 child = it.next();
                    BaseWidget<View> childView = buildChildView(child, view);
                    // Children are added without layout params. A child's own layout params are
                    // set at the end of its own call, and only on the path that does not return
                    // early.
                    if (childView != null && !childView.isGone()) {
                        ((GroupView) view).addChild(childView);
                    }

                }

            } else {
                // Like createView, an empty container with this id adopts templateTree's children.
                // This assumes a tree is already built, as in parseTemplateNode.
                if (TextUtils.equals(view.getId(), NativeStringDecoder.decodeString(new byte[]{}, 190))) {
                    List<LayoutTree.Node2> children1 = templateTree.getChildren();
                    if (children1 != null && children1.size() > 0) {
                        for (Iterator<LayoutTree.Node2> it = children1.iterator(); it.hasNext(); ) {
                            LayoutTree.Node2 child = it.next();
                            BaseWidget<View> childView = buildChildView(child, view);
                            if (childView != null && !childView.isGone()) {
                                ((GroupView) view).addChild(childView);
                            }
                        }
                    }
                }
                return view;
            }
        }
        // Layout params are applied after the children are attached, so a group's params come from
        // the attributes its parent parsed.
        if (params != null) {
            view.setLayoutParams(params.toLayoutParams());
        }

        rootView = view;
        return view;
    }

    public List<String> getMissingTemplates() {
        return missingTemplates;
    }

    /**
     * Re-evaluates attributes against the current dataJson without rendering. A widget with no
     * parent provider, such as the root, keeps its attributes and params, but its children are
     * still walked.
     */
    public void refreshProperties(BaseWidget node) {
        if (node == null) {
            return;
        }

        GroupView parentView = node.getParentProvider();
        GroupView.Params params = null;
        if (parentView != null) {
            params = parentView.initComponents();
            JSONObject attrs = node.getDynamicData();

            Iterator<String> keys = attrs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = ExpressionEvaluator.evaluate(attrs.optString(key), dataJson);
                node.setAttribute(key, value);
                params.parseAttribute(context, key, value);
            }
            node.setLayoutParams(params.toLayoutParams());
        }
        if (node instanceof GroupView) {
            List<BaseWidget> childs = ((GroupView) node).applyTransform();
            if (childs != null && childs.size() > 0) {
                Iterator<BaseWidget> iterator = childs.iterator();
                while (iterator.hasNext()) {
                    BaseWidget widget = iterator.next();
                    refreshProperties(widget);
                }
            }
        }
    }

    /**
     * Children are processed before the parent's layout params are set and before it renders. In a
     * root with two leaves, both leaves render first and the root renders last.
     */
    private void applyProperties(BaseWidget node) {
        if (node == null) {
            return;
        }

        JSONObject attrs = node.getDynamicData();
        Iterator<String> keys = attrs.keys();
        GroupView parentView = node.getParentProvider();
        GroupView.Params params = null;
        if (parentView != null) {
            params = parentView.initComponents();
        }
        // saveViewData runs before this widget's attributes are evaluated, so its expressions can
        // already read what it puts into dataJson.
        saveViewData(node);
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ExpressionEvaluator.evaluate(attrs.optString(key), dataJson);
            node.setAttribute(key, value);
            if (params != null) {
                params.parseAttribute(context, key, value);
            }
        }
        // Each widget gets the listeners currently held by the builder. Setting a listener later
        // has no effect until the next applyProperties pass.
        node.setStateHolder(lifecycleListener);
        node.setEventListener(interceptor);
        node.setTouchListener(touchListener);
        node.setApiFunction(imageLoader);
        if (eventTracker != null) {
            node.setImageLoadListener(eventTracker);
        }
        if (eventBinder != null) {
            node.setEventBinder(eventBinder);
        }
        if (node instanceof GroupView) {
            List<BaseWidget> childs = ((GroupView) node).applyTransform();
            if (childs != null && childs.size() > 0) {
                Iterator<BaseWidget> iterator = childs.iterator();
                while (iterator.hasNext()) {
                    BaseWidget widget = iterator.next();
                    applyProperties(widget);
                }
            }
        }
        if (params != null) {
            node.setLayoutParams(params.toLayoutParams());
        }
        node.render();
    }

    /**
     * Notifies widgets in pre-order: a group hears the call before its children. A null node ends
     * that branch.
     */
    public void dispatchEvent(BaseWidget node, String functionName, Object ... args) {
        if (node == null) {
            return;
        }

        node.notifyComponents(functionName, args);

        if (node instanceof GroupView) {
            List<BaseWidget> childs = ((GroupView) node).applyTransform();
            if (childs != null && !childs.isEmpty()) {
                for (BaseWidget n : childs) {
                    dispatchEvent(n, functionName, args);
                }
            }
        }

    }

    /**
     * Needs a tree from an earlier parse. With no rootView, both walks return at once, but the
     * hooks still fire and dataJson is still replaced.
     */
    public void updateData(JSONObject data) {
        if (renderHook != null) {
            renderHook.onBeforeBind();
        }
        this.dataJson = data;
        bindDataRecursive(rootView, data);
        applyProperties(rootView);
        if (renderHook != null) {
            RenderEvent event = new RenderEvent();
            event.setCode(0);
            event.setWidget(rootView);
            renderHook.onRenderEvent(event);
        }
    }

    /**
     * Builds from the existing dataJson, set by setTemplate or an earlier parse. Unlike
     * parseTemplate, it stops after building: no properties are applied, no threshold is computed
     * and no render event is sent.
     */
    public BaseWidget<View> parseTemplateNode(JSONObject node) {
        if (renderHook != null) {
            renderHook.onParseStart();
        }
        templateTree = new LayoutTree(node, dataJson);
        if (interceptor instanceof AbstractDelegate) {
            ((AbstractDelegate) interceptor).setKey(templateTree.getType());
        }
        rootView = buildChildView(templateTree.build(), null);
        if (renderHook != null) {
            renderHook.onTreeBuilt();
            if (rootView != null) {
                rootView.setRenderHook(renderHook);
            }

        }
        return rootView;
    }

    public void setLifecycleListener(ViewStateHolder lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public void setInterceptor(Callback2 interceptor) {
        // The interceptor is wrapped in a delegate when the registry has a factory that returns
        // one; otherwise it is stored as given.
        DelegateFactory delegateFactory = ExpressionRegistry.getInstance().getDelegateFactory();
        if (delegateFactory == null) {
            this.interceptor = interceptor;
            return;
        }
        AbstractDelegate delegate = delegateFactory.createDelegate(interceptor);

        if (delegate == null) {
            this.interceptor = interceptor;
            return;
        }
        // The delegate gets extraData, autoBind (true by default), forceRefresh (false by default)
        // and, if a tree is already built, its type as key. Otherwise parseTemplate sets the key
        // later.
        delegate.setJson(extraData);
        delegate.setEnabled(autoBind);
        delegate.setReady(forceRefresh);
        if (templateTree != null) {
            delegate.setKey(templateTree.getType());
        }
        this.interceptor = delegate;
    }

    public void setTemplate(String path, DataProvider dataSource) {
        this.dataSource = dataSource;
        this.templateId = path;
        if (dataSource != null) {
            // A null provider leaves dataJson as it was.
            this.dataJson = dataSource.getData();
        }
    }

    public void setImageLoader(ApiFunction interceptor) {
        this.imageLoader = interceptor;
    }

    public BaseWidget<View> createView(LayoutTree.Node2 node) {
        // Builds with buildChildView and no parent, so the resulting widget gets no layout params.
        rootView = buildChildView(node, null);
        return rootView;
    }

    /**
     * 检查是否缺少模板
     * @return true 如果缺少模板，false 如果所有模板都存在
     */
    public boolean hasMissingTemplates() {
        return hasMissingTemplate;
    }

    public void setVisibilityHook(ReportGate hook) {
        this.visibilityHook = hook;
    }

    private void saveViewData(BaseWidget<View> view) {
        try {
            // Only a root container that holds extra data writes anything. The extra data is
            // wrapped in a new object, and that object is stored in the shared dataJson, changing
            // it for all later evaluations. Any exception, including one from a null dataJson, is
            // swallowed, and nothing is stored.
            if (view.isRootContainer() && view.getExtraData() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 1), view.getExtraData());
                JSONObject dataJson = this.dataJson;
                dataJson.put(StringDecodeKt.decodeString(new byte[]{}, 9), jsonObject);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Passed to every widget by applyProperties.
     */
    private WidgetTouchListener touchListener;

    public void setTouchListener(WidgetTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    // the host's context and values that a page host hands the builder under a name (core.ugeno.ei.vf); no widget reads them here
    public void setHostConfig(String name, g config) {
    }
}
