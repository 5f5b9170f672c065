/*
 * Hosts a floating list panel of RiskInfo records: an ItemAdapter feeds a RecyclerView, and an
 * adapter observer refreshes the count, status and summary labels and switches between the list
 * and the empty view. Records arrive through addItemData, which may be called off the main thread
 * and then scrolls to the newest row when auto-scroll is on and no scroll is in progress. Five
 * control views send ACTION_DOWN touches through onTouch to close, copy all, toggle auto-scroll,
 * clear, or jump between top and bottom. The panel is sized from screen size and orientation after
 * each layout call or configuration change, and it removes its PopupRegistry entry when detached.
 */
package app.clipboard.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.List;

import app.assets.config.AppLog2;
import app.assets.config.MainThread2;
import app.codec.builder.DecodedAppender;
import app.codec.strings.StringDecodeKt;
import app.fenmenix.popup.PanelRecords.RiskInfo;
import app.fenmenix.popup.PopupRegistry;
import app.fenmenix.popup.PopupUtil;
import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.listadapter.ItemAdapter;
import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util.CommonUtils;
import oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util.DisplayUtils;

/**
 * Acts as its own touch listener for the control views, so every button press is dispatched by
 * view id in onTouch rather than by separate click handlers.
 */
public class ClipboardPanel extends FrameLayout implements RecordListPanel<RiskInfo>, PanelActionViews, View.OnTouchListener {

    private RecyclerView recycleView;
    private TextView autoScrollView;
    private TextView searchInput;
    private TextView copyAllView;
    private TextView clearView;
    private TextView toTopView;

    private ItemAdapter adapter;
    private View emptyView;
    private TextView statusText;
    private TextView summaryText;
    private TextView positionText;

    private ImageView closeView;
    private TextView countText;


    /**
     * Item count seen by the previous onChanged call, used to tell whether the list has grown
     * since then.
     */
    private int lastItemCount;
    /**
     * Becomes true on the first scroll-change callback and is never reset here, so only that first
     * callback skips the position checks.
     */
    private boolean userScrolling; // 用户是否手动滚动过
    /**
     * Mirrors the RecyclerView scroll state; while true, addItemData does not force a jump to the
     * last row.
     */
    private boolean scrolling;    //是否正在滚动
    /**
     * Set by the scroll-change listener when the last row is fully visible, and cleared by the
     * observer once new items arrive.
     */
    private boolean atBottom;     // 是否在底部
    /**
     * Starts enabled; toggled by the auto-scroll view and forced off by the top/bottom view.
     */
    private boolean autoScroll = true;
    /**
     * Decides which end the top/bottom view jumps to next; it flips after every press, so presses
     * alternate top, bottom, top.
     */
    private boolean scrollToTop = true;

    public ClipboardPanel(@NonNull Context context) {
        super(context);
        init(context);
    }


    public ClipboardPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ClipboardPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors funnel here; views must be bound before the RecyclerView setup,
     * because the adapter observer and the listeners use those fields.
     */
    private void init(Context context) {
        // 加载布局
        bindViews(context);
        //初始化列表
        setupRecyclerView();
    }


    private void bindViews(Context context) {
        // Inflating with this as the root attaches the layout to the panel itself, so the lookups
        // below search the panel's own children.
        View popupView = LayoutInflater.from(context).inflate(R.layout.fdd, this);
        closeView = popupView.findViewById(R.id.u8q);
        recycleView = popupView.findViewById(R.id.zel);
        searchInput = popupView.findViewById(R.id.nhl);
        positionText = popupView.findViewById(R.id.doi);
        copyAllView = popupView.findViewById(R.id.faw);
        countText = popupView.findViewById(R.id.xu);
        statusText = popupView.findViewById(R.id.t3k);
        summaryText = popupView.findViewById(R.id.lde);
        autoScrollView = popupView.findViewById(R.id.yah);
        emptyView = popupView.findViewById(R.id.phn);
        clearView = popupView.findViewById(R.id.nu9);
        toTopView = popupView.findViewById(R.id.ri9);
        closeView.setOnTouchListener(this);
        copyAllView.setOnTouchListener(this);
        autoScrollView.setOnTouchListener(this);
        clearView.setOnTouchListener(this);
        toTopView.setOnTouchListener(this);

    }


    private void setupRecyclerView() {
        adapter = new ItemAdapter();
        // The observer is registered before setAdapter, so it is already in place when the
        // RecyclerView starts observing the adapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only the full-change callback is overridden, so the labels update only when the
                // adapter reports a whole-data change.
                super.onChanged();
                int count = adapter.getItemCount();
                // Reset happens only when the list grew while the user sat at the bottom; for
                // example going from 10 to 12 items with atBottom true clears the search text and
                // drops atBottom until the next scroll.
                if (count > lastItemCount && atBottom) {
                    //重置搜索框
                    searchInput.setText("");
                    atBottom = false;
                }
                lastItemCount = count;
                countText.setText(StringDecodeKt.decodeString(new byte[]{}, 30) + count);
                statusText.setText(NativeStringDecoder.decodeString(new byte[]{}, 49) + adapter.countItemsByKey(StringDecodeKt.decodeString(new byte[]{}, 201)));
                summaryText.setText(StringDecodeKt.decodeString(new byte[]{}, 45) + adapter.countItemsByKey(NativeStringDecoder.decodeString(new byte[]{}, 111)));
                // An empty adapter hides the list and shows the empty view, so the two views are
                // never both visible after a change.
                if (count > 0) {
                    emptyView.setVisibility(GONE);
                    recycleView.setVisibility(VISIBLE);
                } else {
                    emptyView.setVisibility(VISIBLE);
                    recycleView.setVisibility(GONE);
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.kvh));
        recycleView.addItemDecoration(itemDecoration);
        recycleView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 第一次回调时确认已有滚动行为
                if (!userScrolling) {
                    userScrolling = true;
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                // With no fully visible row this returns RecyclerView.NO_POSITION (-1), which
                // equals getItemCount() - 1 on an empty list, so an empty list counts as being at
                // the bottom.
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                atBottom = (lastPosition == adapter.getItemCount() - 1);
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                boolean atTopNow = firstPosition == 0;
                // Labels are left unchanged only when the first and last rows are both fully
                // visible, i.e. the whole list fits on screen; otherwise each label is set or
                // blanked from the top and bottom flags.
                if (!atTopNow || !atBottom) {
                    searchInput.setText(atBottom ? NativeStringDecoder.decodeString(new byte[]{}, 199) : "");
                    positionText.setText(atTopNow ? StringDecodeKt.decodeString(new byte[]{}, 154) : "");
                }

            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than 0 (SCROLL_STATE_IDLE), whether dragging or settling, counts
                // as scrolling.
                scrolling = newState != 0;
            }
        });
    }

    private void resizeOnLayout(View rootView) {
        if (rootView == null) return;
        // Posting defers the sizing until the view's message queue runs it, after the current
        // layout call returns; the view needs non-null layout params by then.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // 竖屏取屏宽一半、屏高五分之二；横屏取屏宽四分之一、屏高三分之二
                int width = (int) (DisplayUtils.getScreenWidth(getContext()) / 5.0 * 2.5);
                int height = DisplayUtils.getScreenHeight(getContext()) / 5 * 2;
                if (CommonUtils.isLandscape(getContext())) {
                    // In landscape, a 2400 by 1080 screen gives width 2400 / 4.0 = 600 and height
                    // 1080 / 3 * 2 = 720.
                    width = (int) (DisplayUtils.getScreenWidth(getContext()) / 4.0);
                    height = DisplayUtils.getScreenHeight(getContext()) / 3 * 2;
                }
                // The chosen width and height are written into one builder and logged before the
                // params are applied.
                StringBuilder builder = new StringBuilder();
                DecodedAppender.appendDecoded(new byte[]{}, 175, builder, width);
                String sizeText = DecodedAppender.appendDecodedToString(new byte[]{}, 16, builder, height);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 143), sizeText);
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.width = width;
                params.height = height;
                rootView.setLayoutParams(params);
                // The panel becomes visible only after it has been sized, so it never shows at its
                // inflated size.
                setVisibility(VISIBLE);
            }
        });

    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching clears this panel's registry entry, so a later lookup will not find a view
        // that is gone.
        PopupRegistry.instance.remove(StringDecodeKt.decodeString(new byte[]{}, 24));
    }

    @Override
    public View getAutoScrollView() {
        return autoScrollView;
    }

    @Override
    public View getClearView() {
        return clearView;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getCopyAllView() {
        return copyAllView;
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }

    @Override
    public RecyclerView getRecycleView() {
        return this.recycleView;
    }

    @Override
    public View getToTopView() {
        return toTopView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeOnLayout(this);
    }

    @Override
    public void onLayout() {
        resizeOnLayout(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press-down event is handled; every other action returns false and falls through
        // to the view's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int viewId = v.getId();
            if (viewId == R.id.u8q) {
                //移除弹窗
                PopupUtil.hide(StringDecodeKt.decodeString(new byte[]{}, 80));
                return true;
            }

            if (viewId == R.id.faw) {
                //复制全部
                copyAllToClipboard(getContext());
                return true;
            }

            if (viewId == R.id.yah) {
                // The background drawable is switched along with the flag so the view shows which
                // mode is active.
                autoScroll = !autoScroll;
                if (autoScroll) {
                    autoScrollView.setBackgroundResource(R.drawable.ppg);
                    CommonUtils.showToast(v.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 156));
                } else {
                    autoScrollView.setBackgroundResource(R.drawable.m40);
                    CommonUtils.showToast(v.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 239));
                }
                return true;
            }

            if (viewId == R.id.nu9) {
                // Clearing the adapter leaves lastItemCount alone; the observer updates it and the
                // labels if the adapter reports the change.
                adapter.clearItems();
                CommonUtils.showToast(v.getContext(), StringDecodeKt.decodeString(new byte[]{}, 39));
                return true;
            }

            if (viewId == R.id.ri9) {
                //取消自动滚动
                autoScroll = false;
                autoScrollView.setBackgroundResource(R.drawable.m40);
                if (scrollToTop) {
                    toTopView.setText(NativeStringDecoder.decodeString(new byte[]{}, 3));
                    recycleView.scrollToPosition(0);
                    CommonUtils.showToast(v.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 15));
                } else {
                    toTopView.setText(NativeStringDecoder.decodeString(new byte[]{}, 80));
                    // Jumps to the last row by index, the same target that addItemData uses.
                    recycleView.scrollToPosition(adapter.getItemCount() - 1);
                    CommonUtils.showToast(v.getContext(), StringDecodeKt.decodeString(new byte[]{}, 50));
                }
                scrollToTop = !scrollToTop;
                return true;
            }

        }
        return false;
    }


    private void copyAllToClipboard(Context context) {
        StringBuilder builder = new StringBuilder();
        List<RiskInfo> items = adapter.getItems();
        // A null or empty item list appends nothing, so the builder stays empty and the copy and
        // toast below are skipped.
        if (items != null && !items.isEmpty()) {
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 77)).append(items.size()).append(StringDecodeKt.decodeString(new byte[]{}, 227));
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 86));
            // The header totals come from the adapter's per-key counts, so they are recomputed on
            // every copy rather than taken from the labels.
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 181)).append(adapter.countItemsByKey(NativeStringDecoder.decodeString(new byte[]{}, 3))).append(NativeStringDecoder.decodeString(new byte[]{}, 245));
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 172)).append(StringDecodeKt.decodeString(new byte[]{}, 111)).append(adapter.countItemsByKey(NativeStringDecoder.decodeString(new byte[]{}, 179))).append(NativeStringDecoder.decodeString(new byte[]{}, 156));
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 115));
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 186));
            builder.append(StringDecodeKt.decodeString(new byte[]{}, 80));
            // Each record adds one block holding its user agent, device id, IP address, MAC
            // address and a formatted timestamp, followed by a trailing separator.
            for (RiskInfo item : items) {
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 176) + item.userAgent + StringDecodeKt.decodeString(new byte[]{}, 106)
                        + StringDecodeKt.decodeString(new byte[]{}, 77) + StringDecodeKt.decodeString(new byte[]{}, 203) + item.deviceId
                        + StringDecodeKt.decodeString(new byte[]{}, 179) + NativeStringDecoder.decodeString(new byte[]{}, 2) + StringDecodeKt.decodeString(new byte[]{}, 249) + item.ipAddress + NativeStringDecoder.decodeString(new byte[]{}, 169) + NativeStringDecoder.decodeString(new byte[]{}, 197)
                        + StringDecodeKt.decodeString(new byte[]{}, 27) + item.macAddress + StringDecodeKt.decodeString(new byte[]{}, 201) + CommonUtils.formatTimeDefault(item.timestamp) + StringDecodeKt.decodeString(new byte[]{},
                        237));
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 205));
            }

        }
        // The builder is non-empty only when at least one record was present, since the header
        // always appends the item count.
        if (!TextUtils.isEmpty(builder.toString())) {
            CommonUtils.copyToClipboard(getContext(), builder.toString());
            CommonUtils.showToast(context, NativeStringDecoder.decodeString(new byte[]{}, 26));
        }
    }

    @Override
    public void addItemData(RiskInfo data) {
        // Null records are dropped before reaching the adapter.
        if (data == null) return;
        adapter.addItem(data);
        // 如果当前线程是主线程，即主线程发送的消息
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // The check is made after the add, so a freshly added first item already yields a
            // count above zero and the last index is count - 1.
            if (autoScroll && !scrolling && adapter.getItemCount() > 0) {
                recycleView.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            // Off the main thread the same check is wrapped in a Runnable for MainThread2.post2,
            // so autoScroll and scrolling are read when that Runnable runs, not when the item was
            // added.
            MainThread2.post2(new Runnable() {
                @Override
                public void run() {
                    if (autoScroll && !scrolling && adapter.getItemCount() > 0) {
                        recycleView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            });
        }
    }


}
