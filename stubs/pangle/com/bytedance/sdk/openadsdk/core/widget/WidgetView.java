// Stand-in for the Pangle SDK's own missing internals: a widget of a reward dialog's template, the
// type that a reward mode's click hook (RewardBaseMode.onWidgetClick) receives; no caller uses a member.
package com.bytedance.sdk.openadsdk.core.widget;

public class WidgetView {
}
