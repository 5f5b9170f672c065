// Stand-in for the Pangle SDK's own missing internals: the base of a report sent on an ad's click or
// exposure (written from its subclasses in core/viewcheck/report); a check that reports.
package com.bytedance.sdk.openadsdk.core.viewcheck.report;

import com.bytedance.sdk.openadsdk.core.viewcheck.BaseChecker;

public abstract class BaseReporter extends BaseChecker {
}
